// Stand-in for Realm Java's io.realm.RealmList: a plain list that the in-memory store keeps as a model's to-many link.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        addAll(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> where() {
        return new RealmQuery(null, null, this);
    }
}
