/*
 * Declares getter and setter pairs for a Realm model's name, number and code fields and its info
 * list of OfflineAudienceResponse records.
 */
package io.realm;

import app.model.OfflineAudienceResponse;

/**
 * Accessor contract for a Realm model carrying an OfflineAudienceResponse list.
 */
public interface InfoRecordRealmProxyInterface {
    public void realmSet$name(String value);
    public String realmGet$name();
    public int realmGet$number();
    public String realmGet$code();
    public void realmSet$number(int value);
    /**
     * The only list-typed accessor here; the other fields are plain strings and an int.
     */
    public RealmList<OfflineAudienceResponse> realmGet$info();
    public void realmSet$info(RealmList<OfflineAudienceResponse> value);
    public void realmSet$code(String value);
}
