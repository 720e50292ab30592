/*
 * Stores one selected year id as a Realm object through the interface getter and setter. Only a
 * RealmObjectProxy instance gets its object context injected at construction.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.YearSelectionRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class YearSelection extends RealmObject implements YearSelectionRealmInterface {
    private int yearId;

    public YearSelection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getYearId() {
        return yearId;
    }

    @Override
    public void setYearId(int yearId) {
        this.yearId = yearId;
    }
}
