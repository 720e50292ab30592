/*
 * Declares getter and setter pairs in realmGet$ and realmSet$ form for a label, a number, year_id,
 * i_id and a RealmList of OfflineDepartmentResponse items, so code can reach these fields through
 * the interface.
 */
package io.realm;

import app.model.OfflineDepartmentResponse;

public interface InstituteYearRealmProxyInterface {
    public String realmGet$label();

    public void realmSet$items(RealmList<OfflineDepartmentResponse> departmentResponses);

    public RealmList<OfflineDepartmentResponse> realmGet$items();

    public void realmSet$label(String value);

    public void realmSet$number(int value);

    public int realmGet$number();

    public String realmGet$year_id();

    public void realmSet$year_id(String year_id);

    public String realmGet$i_id();

    public void realmSet$i_id(String id);

}
