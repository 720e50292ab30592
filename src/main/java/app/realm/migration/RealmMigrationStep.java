package app.realm.migration;

import io.realm.k2;
import io.realm.o2;
import io.realm.r2;
import io.realm.u;

public class RealmMigrationStep implements k2 {

    @Override
    public void a(u realm, long oldVersion, long newVersion) {
        r2 schema = realm.Z();
        // Version 2 adds two string fields to InstituteResponseObj
        if (oldVersion == 2L) {
            // Only a database at version 2 gets these fields; other old versions pass through
            // unchanged.
            o2 builder = schema.e("InstituteResponseObj");
            builder.c("guest_student_classroom", String.class);
            builder.c("promotion_material", String.class);
        }
    }
}
