// Stand-in for Realm Java's io.realm.RealmObjectSchema: the in-memory store reads columns from the model classes, so added fields need no storage change.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> addedFields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        addedFields.put(fieldName, fieldType);
        return this;
    }

    public boolean hasField(String fieldName) {
        return addedFields.containsKey(fieldName);
    }
}
