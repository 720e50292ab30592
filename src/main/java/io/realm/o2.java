/*
 * Abstract schema-object base that keeps the RealmSchema it was built with. Subclasses implement
 * the abstract members, and f resolves a field description using that schema together with the
 * subclass's table.
 */
package io.realm;

import io.realm.internal.Table;

public abstract class o2 {

    protected o2(RealmSchema realmsSchema) {
        this.a = realmsSchema;
    }

    abstract long d(String fieldName);

    abstract Table h();

    abstract o2 b(String columnName, RealmFieldType columnType, boolean isPrimaryKey, boolean isIndexed, boolean isRequired);

    abstract public o2 c(String columnName,  Class <?> columnType, c0... realmObjectItem);

    abstract o2 a(String columnName, RealmFieldType columnType, o2 realmObjectSchema);

    abstract public String e();

    private final RealmSchema a;

    /**
     * Builds a new SchemaConnector over the stored schema on each call.
     */
    private SchemaConnector g() {
        return new SchemaConnector(a);
    }

    // Resolves the given field description against this schema's table.
    protected final io.realm.internal.p.c_2 f(String className, RealmFieldType... fieldTypes) {
        return io.realm.internal.p.c_2.d(g(), h(), className, fieldTypes);
    }
}
