/*
 * Realm model tying an institute id and a year id to a label, a number and a list of
 * OfflineDepartmentResponse items. It has no public getters; every field is reached through
 * realmGet$/realmSet$ methods a managed proxy can override.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.InstituteYearRealmProxyInterface;

public class InstituteYear extends RealmObject implements InstituteYearRealmProxyInterface {
    private String instituteId;
    private String yearId;
    private String label;
    private int number;
    /**
     * Null on an unmanaged instance until realmSet$items stores a list; realmGet$items returns
     * that same reference.
     */
    private RealmList<OfflineDepartmentResponse> items;

    /**
     * Replaces the list reference; the raw RealmList type is required to match the InstituteYearRealmProxyInterface interface
     * signature.
     */
    @Override
    public void realmSet$items(RealmList items){
        this.items = items;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(int pos) {
        this.number = pos;
    }

    /**
     * Managed proxies get realm$injectObjectContext during construction; plain instances start
     * with number 0 and with null strings and list.
     */
    public InstituteYear(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$i_id() {
        return instituteId;
    }

    @Override
    public String realmGet$year_id() {
        return yearId;
    }

    /**
     * Stores the value realmGet$i_id returns, kept in the instituteId field.
     */
    @Override
    public void realmSet$i_id(String instituteId) {
        this.instituteId = instituteId;
    }

    @Override
    public void realmSet$year_id(String yearId) {
        this.yearId = yearId;
    }

    /**
     * Writes the label field, which realmGet$label() returns.
     */
    @Override
    public void realmSet$label(String code) {
        label = code;
    }

}
