// Stand-in for Realm Java's io.realm.DynamicRealm: the schema view a RealmMigration receives.
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    @Override
    public void close() {
        closed = true;
    }
}
