// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of Realm's generated model subclasses (none are generated for the in-memory store).
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
