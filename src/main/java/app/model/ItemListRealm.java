package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.p1;

/**
 * Realm wrapper that stores a list of YearMapping items as one object.
 */
public class ItemListRealm extends RealmObject implements p1 {

    @RealmField("offlineUserList")
    private RealmList<YearMapping> itemList;

    @Override
    public RealmList cc() {
        return itemList;
    }

    @Override
    public void n5(RealmList realmList) {
        this.itemList = realmList;
    }
}
