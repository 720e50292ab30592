/*
 * Realm entity wrapping one list of YearMapping objects. The field is stored under the name
 * offlineUserList, as set by @RealmField, and its two accessors work with the raw RealmList type.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.ItemListRealmRealmProxyInterface;

public class ItemListRealm extends RealmObject implements ItemListRealmRealmProxyInterface {

    @RealmField("offlineUserList")
    private RealmList<YearMapping> itemList;

    @Override
    public RealmList realmGet$itemList() {
        return itemList;
    }

    @Override
    public void realmSet$itemList(RealmList realmList) {
        this.itemList = realmList;
    }
}
