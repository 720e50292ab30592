// Stand-in for Realm Java's io.realm.RealmSchema: the in-memory store takes its columns from the model classes, so schema edits only name classes.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(className);
    }
}
