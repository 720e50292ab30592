/*
 * Declares the accessors for a record with an integer i_id, a string year_id and a RealmList of
 * OfflineDepartmentResponse. OfflineUserResponseRealmProxy implements it.
 */
package io.realm;

import app.model.OfflineDepartmentResponse;

public interface OfflineUserResponseInterface {
    void setDepartments(RealmList<OfflineDepartmentResponse> paramRealmList);

    RealmList<OfflineDepartmentResponse> getDepartments();

    void setI_id(int paramInt);

    int realmGet$i_id();

    String realmGet$year_id();

    void realmSet$year_id(String paramString);
}
