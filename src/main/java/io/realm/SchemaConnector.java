/*
 * Adapts a RealmSchema to the interface io.realm.internal.p.c_2.a by forwarding each of its three
 * methods to one schema call; c returns the native pointer of schema.n's result.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

class SchemaConnector implements io.realm.internal.p.c_2.a {

    private final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }

    @Override
    public ColumnInfo a(String className) {
        return schema.h(className);
    }

    @Override
    public boolean b() {
        return schema.o();
    }

    @Override
    public long c(String tableName) {
        return schema.n(tableName).getNativePtr();
    }
}
