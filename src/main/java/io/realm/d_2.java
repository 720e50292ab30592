package io.realm;

import app.model.OfflineAudienceResponse;

/**
 * Accessor contract for a Realm model carrying an OfflineAudienceResponse list.
 */
public interface d_2 {
    public void Eb(String value);
    public String S();
    public int b();
    public String ca();
    public void f(int value);
    public RealmList<OfflineAudienceResponse> realmGet$info();
    public void realmSet$info(RealmList<OfflineAudienceResponse> value);
    public void z1(String value);
}
