package io.realm;

import app.model.OfflineDepartmentResponse;

/**
 * Accessors of a model with a list of OfflineDepartmentResponse, a string year_id, a string i_id
 * and an int field.
 */
public interface n1 {
    public String R();

    public void F(RealmList<OfflineDepartmentResponse> departmentResponses);

    public RealmList<OfflineDepartmentResponse> M();

    public void y(String value);

    public void f(int value);

    public int b();

    public String realmGet$year_id();

    public void realmSet$year_id(String year_id);

    public String realmGet$i_id();

    public void realmSet$i_id(String id);

}
