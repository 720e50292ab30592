/*
 * Realm model linking an int institute id and a string year id to a list of
 * OfflineDepartmentResponse entries. @RealmField gives the stored column names i_id, year_id and
 * departments.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.YearMappingRealmProxyInterface;

public class YearMapping extends RealmObject implements YearMappingRealmProxyInterface {

    @RealmField("i_id")
    private int instituteId;
    @RealmField("year_id")
    private String yearId;
    /**
     * Null on an unmanaged instance until realmSet$items stores a list.
     */
    @RealmField("departments")
    private RealmList<OfflineDepartmentResponse> items;

    /**
     * Realm-generated subclasses get realm$injectObjectContext during construction; plain instances start with
     * instituteId 0.
     */
    public YearMapping(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the list through realmGet$items, so on a managed proxy it is the persisted list
     * rather than the field.
     */
    public RealmList<OfflineDepartmentResponse> getItems() {
        return realmGet$items();
    }

    @Override
    public void realmSet$items(RealmList departments) {
        this.items = departments;
    }

    @Override
    public RealmList realmGet$items(){
        return items;
    }

    /**
     * Sets instituteId, the value realmGet$i_id returns.
     */
    @Override
    public void realmSet$i_id(int instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public int realmGet$i_id() {
        return instituteId;
    }

    @Override
    public String realmGet$year_id() {
        return yearId;
    }

    @Override
    public void realmSet$year_id(String year_id) {
        this.yearId = year_id;
    }
}
