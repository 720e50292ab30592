package app.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrationStep implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Version 2 adds two string fields to InstituteResponseObj
        if (oldVersion == 2L) {
            // Reached only when the old version is exactly 2; newVersion is never read, so other
            // versions leave the schema unchanged.
            RealmObjectSchema builder = schema.get("InstituteResponseObj");
            builder.addField("guest_student_classroom", String.class);
            builder.addField("promotion_material", String.class);
        }
    }
}
