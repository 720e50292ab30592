/*
 * Binds the OfflineOwnerResponse model to a Realm table named class_OfflineOwnerResponse, which
 * has four integer columns and six string columns. The nested column-info class resolves each
 * column's index once. Every getter and setter of the proxy then reads or writes its bound row
 * through those indices and through the ProxyState that realm$injectObjectContext sets up, so that
 * method must run before any accessor is used. Static helpers declare the schema, check an
 * existing table against it, copy plain objects in, build objects from JSON and insert rows
 * directly through native setters. Equality and hashing use values read from ProxyState, not the
 * ten field values.
 */
package io.realm;

import app.model.OfflineOwnerResponse;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a proxy can stand wherever OfflineOwnerResponse is expected. Each accessor
 * is overridden and never calls super, so values live only in the bound row, not in the superclass
 * fields.
 */
public class OfflineOwnerResponseRealmProxy extends OfflineOwnerResponse
    implements RealmObjectProxy, OfflineOwnerResponseRealmProxyInterface {

    /**
     * Holds the column index of each of the ten fields for one table, so accessors do not look
     * columns up by name on every call.
     */
    static final class OfflineOwnerResponseColumnInfo extends ColumnInfo {
        /**
         * Each index is passed as the column argument to Row and Table calls for its field. All
         * ten are set either by lookup in the table constructor or by copying in c.
         */
        long roleIdIndex;
        long subroleIdIndex;
        long roleNameIndex;
        long idIndex;
        long instituteUserIdIndex;
        long nameIndex;
        long mobileIndex;
        long profilePicIndex;
        long emailIndex;
        long cityNameIndex;

        /**
         * super(10) matches the ten columns. Each field gets the result of a(table, name, type)
         * for its column name and declared type, so these names and types must match
         * createRealmObjectSchema and validateTable exactly.
         */
        OfflineOwnerResponseColumnInfo(SharedRealm sharedRealm, Table table) {
            super(10);
            this.roleIdIndex = this.a(table, "role_id", RealmFieldType.INTEGER);
            this.subroleIdIndex = this.a(table, "subrole_id", RealmFieldType.INTEGER);
            this.roleNameIndex = this.a(table, "role_name", RealmFieldType.STRING);
            this.idIndex = this.a(table, "id", RealmFieldType.INTEGER);
            this.instituteUserIdIndex = this.a(table, "institute_user_id", RealmFieldType.INTEGER);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
            this.mobileIndex = this.a(table, "mobile", RealmFieldType.STRING);
            this.profilePicIndex = this.a(table, "profile_pic", RealmFieldType.STRING);
            this.emailIndex = this.a(table, "email", RealmFieldType.STRING);
            this.cityNameIndex = this.a(table, "city_name", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of src by handing it to c. src must be an OfflineOwnerResponseColumnInfo,
         * or the cast inside c throws ClassCastException.
         */
        OfflineOwnerResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutableColumnInfo) {
            return new OfflineOwnerResponseColumnInfo(this, mutableColumnInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final OfflineOwnerResponseColumnInfo srcInfo = (OfflineOwnerResponseColumnInfo) src;
            final OfflineOwnerResponseColumnInfo dstInfo = (OfflineOwnerResponseColumnInfo) dst;
            dstInfo.roleIdIndex = srcInfo.roleIdIndex;
            dstInfo.subroleIdIndex = srcInfo.subroleIdIndex;
            dstInfo.roleNameIndex = srcInfo.roleNameIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.instituteUserIdIndex = srcInfo.instituteUserIdIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.mobileIndex = srcInfo.mobileIndex;
            dstInfo.profilePicIndex = srcInfo.profilePicIndex;
            dstInfo.emailIndex = srcInfo.emailIndex;
            dstInfo.cityNameIndex = srcInfo.cityNameIndex;
        }
    }

    // Builds the list of field names; the resulting unmodifiable list is not kept.
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("role_id");
        fieldNames.add("subrole_id");
        fieldNames.add("role_name");
        fieldNames.add("id");
        fieldNames.add("institute_user_id");
        fieldNames.add("name");
        fieldNames.add("mobile");
        fieldNames.add("profile_pic");
        fieldNames.add("email");
        fieldNames.add("city_name");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs. Every accessor, equals and hashCode
     * dereference them without a null check.
     */
    private OfflineOwnerResponseColumnInfo columnInfo;
    private ProxyState<OfflineOwnerResponse> proxyState;

    OfflineOwnerResponseRealmProxy() {
        this.proxyState.o();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext cacheEntry = BaseRealm.objectContext.get();
        this.columnInfo = (OfflineOwnerResponseColumnInfo) cacheEntry.c();
        this.proxyState = new ProxyState<OfflineOwnerResponse>(this);
        proxyState.q(cacheEntry.e());
        proxyState.r(cacheEntry.f());
        proxyState.n(cacheEntry.b());
        proxyState.p(cacheEntry.d());
    }

    @Override
    public int getRoleId() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.roleIdIndex);
    }

    @Override
    public void setRoleId(int value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            proxyState.f().q(columnInfo.roleIdIndex, value);
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            row.f().Q(columnInfo.roleIdIndex, row.E(), value, true);
        }
    }

    @Override
    public int getSubroleId() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.subroleIdIndex);
    }

    @Override
    public void setSubroleId(int value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            proxyState.f().q(columnInfo.subroleIdIndex, value);
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            row.f().Q(columnInfo.subroleIdIndex, row.E(), value, true);
        }
    }

    @Override
    public String getRoleName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.roleNameIndex);
    }

    @Override
    public void setRoleName(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.roleNameIndex);
            } else {
                proxyState.f().d(columnInfo.roleNameIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.roleNameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.roleNameIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public int getId3() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            proxyState.f().q(columnInfo.idIndex, value);
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            row.f().Q(columnInfo.idIndex, row.E(), value, true);
        }
    }

    @Override
    public int getInstituteUserId2() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.instituteUserIdIndex);
    }

    @Override
    public void setInstituteUserId(int value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            proxyState.f().q(columnInfo.instituteUserIdIndex, value);
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            row.f().Q(columnInfo.instituteUserIdIndex, row.E(), value, true);
        }
    }

    @Override
    public String getName3() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.nameIndex);
            } else {
                proxyState.f().d(columnInfo.nameIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.nameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.nameIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public String getMobile() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.mobileIndex);
    }

    @Override
    public void setMobile(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.mobileIndex);
            } else {
                proxyState.f().d(columnInfo.mobileIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.mobileIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.mobileIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public String getProfilePic() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.profilePicIndex);
    }

    @Override
    public void setProfilePic(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.profilePicIndex);
            } else {
                proxyState.f().d(columnInfo.profilePicIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.profilePicIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.profilePicIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public String getEmail() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.emailIndex);
            } else {
                proxyState.f().d(columnInfo.emailIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.emailIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.emailIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public String getCityName() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.cityNameIndex);
    }

    @Override
    public void setCityName(String value) {
        if (!proxyState.h()) {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.cityNameIndex);
            } else {
                proxyState.f().d(columnInfo.cityNameIndex, value);
            }
        } else if (proxyState.c()) {
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.cityNameIndex, row.E(), true);
            } else {
                row.f().T(columnInfo.cityNameIndex, row.E(), value, true);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Defines the class only if realmSchema.c reports it absent; otherwise the existing entry from
     * e is returned untouched. The last boolean passed to b is true for the four integer fields
     * and false for the six string fields, which is the same split validateTable enforces.
     */
    public static RealmObjectSchema createRealmObjectSchema(final RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineOwnerResponse")) {
            final RealmObjectSchema schemaBuilder = realmSchema.d("OfflineOwnerResponse");
            schemaBuilder.b("role_id", RealmFieldType.INTEGER, false, false, true);
            schemaBuilder.b("subrole_id", RealmFieldType.INTEGER, false, false, true);
            schemaBuilder.b("role_name", RealmFieldType.STRING, false, false, false);
            schemaBuilder.b("id", RealmFieldType.INTEGER, false, false, true);
            schemaBuilder.b("institute_user_id", RealmFieldType.INTEGER, false, false, true);
            schemaBuilder.b("name", RealmFieldType.STRING, false, false, false);
            schemaBuilder.b("mobile", RealmFieldType.STRING, false, false, false);
            schemaBuilder.b("profile_pic", RealmFieldType.STRING, false, false, false);
            schemaBuilder.b("email", RealmFieldType.STRING, false, false, false);
            schemaBuilder.b("city_name", RealmFieldType.STRING, false, false, false);
            return schemaBuilder;
        }
        return realmSchema.e("OfflineOwnerResponse");
    }

    /**
     * Fails with RealmMigrationNeededException on the first mismatch between the stored table and
     * this model. It returns the resolved column info only when all ten fields exist with the
     * expected type and null setting.
     */
    public static OfflineOwnerResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_OfflineOwnerResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineOwnerResponse' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.T("class_OfflineOwnerResponse");
        // The column count is checked before any field. Fewer than 10 always throws. More than 10
        // throws unless allowExtraColumns is set, in which case 12 columns, for example, are only
        // logged and checking goes on.
        final long columnCount = table.p();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its type over all columnCount columns, extras included, so
        // each later field check is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // The indices are resolved before any per-field check, so the returned object is the one
        // built here.
        final OfflineOwnerResponseColumnInfo columnInfo = new OfflineOwnerResponseColumnInfo(sharedRealm, table);

        // Any table where A() is true is rejected, and the message names the column found through
        // table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Each field takes three checks in order: presence, then type, then the E test. The
        // presence check comes first so the type comparison never sees a missing key.
        if (!columnTypes.containsKey("role_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'role_id' in existing Realm file.");
        }
        // For integer fields the table is rejected when E returns true for the column; for string
        // fields it is rejected when E returns false, as the role_name check below shows.
        if (table.E(columnInfo.roleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'role_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("subrole_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subrole_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subrole_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subrole_id' in existing Realm file.");
        }
        if (table.E(columnInfo.subroleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subrole_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'subrole_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("role_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'role_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("role_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'role_name' in existing Realm file.");
        }
        // The inverted test means a string column passes only when E returns true for it, the
        // opposite of the integer columns above.
        if (!table.E(columnInfo.roleNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'role_name' is required. Either set @Required to field 'role_name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("institute_user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'institute_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("institute_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'institute_user_id' in existing Realm file.");
        }
        if (table.E(columnInfo.instituteUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'institute_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_user_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.E(columnInfo.mobileIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("profile_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profile_pic' in existing Realm file.");
        }
        if (!table.E(columnInfo.profilePicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profile_pic' is required. Either set @Required to field 'profile_pic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("city_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_name' is required. Either set @Required to field 'city_name' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the same table name validateTable looks up: the model name prefixed with class_.
     */
    public static String getTableName() {
        return "class_OfflineOwnerResponse";
    }

    /**
     * A source already in cache returns its earlier copy, so copying one object twice through a
     * shared cache yields a single target.
     */
    public static OfflineOwnerResponse copy(Realm realm, OfflineOwnerResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineOwnerResponse) cachedRealmObject;
        }

        // The new object is registered in cache before its fields are copied, so a nested or
        // repeated call with the same source returns this copy rather than creating a second one.
        OfflineOwnerResponse realmObject = realm.P0(OfflineOwnerResponse.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        OfflineOwnerResponse realmObjectSource = newObject;
        OfflineOwnerResponse realmObjectCopy = realmObject;


        // All ten fields are copied through the public accessors. A source proxy is read through
        // its own row, and the new proxy is written through its own.
        realmObjectCopy.setRoleId(realmObjectSource.getRoleId());
        realmObjectCopy.setSubroleId(realmObjectSource.getSubroleId());
        realmObjectCopy.setRoleName(realmObjectSource.getRoleName());
        realmObjectCopy.setId(realmObjectSource.getId3());
        realmObjectCopy.setInstituteUserId(realmObjectSource.getInstituteUserId2());
        realmObjectCopy.setName(realmObjectSource.getName3());
        realmObjectCopy.setMobile(realmObjectSource.getMobile());
        realmObjectCopy.setProfilePic(realmObjectSource.getProfilePic());
        realmObjectCopy.setEmail(realmObjectSource.getEmail());
        realmObjectCopy.setCityName(realmObjectSource.getCityName());
        return realmObject;
    }

    /**
     * The order of checks matters. The object's e().b is compared against realm.b before the path
     * comparison, so an object from another instance is rejected even when its path matches.
     */
    public static OfflineOwnerResponse copyOrUpdate(Realm realm, OfflineOwnerResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean canUpdate = update;

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only proxies that return a non-null e() are checked. Plain model objects skip both
            // proxy checks and fall through to the cache and copy.
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                if (realmObjectProxy.realmGet$proxyState().e().b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e() != null) {
                // An object already held by a realm with the same path is returned unchanged, with
                // no copy and no cache entry.
                if (realmObjectProxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext cacheEntry = BaseRealm.objectContext.get();
        // A hit in cache returns the earlier copy; otherwise copy creates the row and fills it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineOwnerResponse) cachedRealmObject;
        }
        return copy(realm, object, canUpdate, cache);
    }

    /**
     * Always creates a new object with P0 and the flag true, then applies only the keys present in
     * json; absent keys keep whatever the new row starts with. For example,
     * {"role_id":3,"name":null} sets roleId to 3 and name to null and leaves the other eight
     * fields alone.
     */
    public static OfflineOwnerResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        OfflineOwnerResponse obj = realm.P0(OfflineOwnerResponse.class, true, Collections.emptyList());
        if (json.has("role_id")) {
            // A JSON null for any of the four integer keys throws IllegalArgumentException. A
            // value getInt cannot convert throws JSONException.
            if (json.isNull("role_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role_id' to null.");
            }
            obj.setRoleId(json.getInt("role_id"));
        }
        if (json.has("subrole_id")) {
            if (json.isNull("subrole_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subrole_id' to null.");
            }
            obj.setSubroleId(json.getInt("subrole_id"));
        }
        if (json.has("role_name")) {
            // String keys accept a JSON null and store null; otherwise the value comes from
            // getString.
            if (json.isNull("role_name")) {
                obj.setRoleName((String) null);
            } else {
                obj.setRoleName(json.getString("role_name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            obj.setId(json.getInt("id"));
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_user_id' to null.");
            }
            obj.setInstituteUserId(json.getInt("institute_user_id"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName((String) null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                obj.setMobile((String) null);
            } else {
                obj.setMobile(json.getString("mobile"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                obj.setProfilePic((String) null);
            } else {
                obj.setProfilePic(json.getString("profile_pic"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail((String) null);
            } else {
                obj.setEmail(json.getString("email"));
            }
        }
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                obj.setCityName((String) null);
            } else {
                obj.setCityName(json.getString("city_name"));
            }
        }
        return obj;
    }

    /**
     * Writes one object straight into the table through native setters and returns its row value.
     * A proxy whose ProxyState already points at a realm with this path is not inserted again; its
     * existing row's E() is returned.
     */
    public static long insert(Realm realm, OfflineOwnerResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // e() is tested for null before getPath, so an unbound proxy falls through to a fresh
            // insert.
            if (realmObjectProxy.realmGet$proxyState().e() != null && realmObjectProxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().f().E();
            }
        }
        Table table = realm.W0(OfflineOwnerResponse.class);
        long nativePtr = table.getNativePtr();
        OfflineOwnerResponseColumnInfo columnInfo = (OfflineOwnerResponseColumnInfo) realm.f.g(OfflineOwnerResponse.class);
        // The row created by OsObject.c is stored in cache against the object before any field is
        // written, and the same value is the row argument for every write below.
        long rowIndex2 = OsObject.c(realm.e, table);
        cache.put(object, rowIndex2);
        OfflineOwnerResponse offlineOwnerResponse = object;
        // Integer fields go through nativeSetLong with false as the final argument, as every write
        // in this method does. Getters on a plain model object return its own fields.
        Table.nativeSetLong(nativePtr, columnInfo.roleIdIndex, rowIndex2, offlineOwnerResponse.getRoleId(), false);
        Table.nativeSetLong(nativePtr, columnInfo.subroleIdIndex, rowIndex2, offlineOwnerResponse.getSubroleId(), false);
        // Each string is read once into a local so the null test and the write see the same value;
        // null is written with nativeSetNull instead of nativeSetString.
        String realmGet$roleName = offlineOwnerResponse.getRoleName();
        if (realmGet$roleName != null) {
            Table.nativeSetString(nativePtr, columnInfo.roleNameIndex, rowIndex2, realmGet$roleName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.roleNameIndex, rowIndex2, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.idIndex, rowIndex2, offlineOwnerResponse.getId3(), false);
        Table.nativeSetLong(nativePtr, columnInfo.instituteUserIdIndex, rowIndex2, offlineOwnerResponse.getInstituteUserId2(), false);
        String realmGet$name = offlineOwnerResponse.getName3();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, columnInfo.nameIndex, rowIndex2, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.nameIndex, rowIndex2, false);
        }
        String realmGet$mobile = offlineOwnerResponse.getMobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(nativePtr, columnInfo.mobileIndex, rowIndex2, realmGet$mobile, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.mobileIndex, rowIndex2, false);
        }
        String realmGet$profilePic = offlineOwnerResponse.getProfilePic();
        if (realmGet$profilePic != null) {
            Table.nativeSetString(nativePtr, columnInfo.profilePicIndex, rowIndex2, realmGet$profilePic, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.profilePicIndex, rowIndex2, false);
        }
        String realmGet$email = offlineOwnerResponse.getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(nativePtr, columnInfo.emailIndex, rowIndex2, realmGet$email, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.emailIndex, rowIndex2, false);
        }
        String realmGet$cityName = offlineOwnerResponse.getCityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(nativePtr, columnInfo.cityNameIndex, rowIndex2, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.cityNameIndex, rowIndex2, false);
        }
        return rowIndex2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OfflineOwnerResponseRealmProxy.class != o.getClass()) {
            return false;
        }
        OfflineOwnerResponseRealmProxy realmObject = (OfflineOwnerResponseRealmProxy) o;
        String path = this.proxyState.e().getPath();
        String path2 = realmObject.proxyState.e().getPath();
        // Treats two null strings as equal and a null and a non-null as different, so the
        // comparison never calls equals on null.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String tableName = this.proxyState.f().f().u();
        String tableName2 = realmObject.proxyState.f().f().u();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        // The final check compares the two row longs with ==.
        return this.proxyState.f().E() == realmObject.proxyState.f().E();
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.e().getPath();
        String tableName = this.proxyState.f().f().u();
        long index = this.proxyState.f().E();
        // Starts at 17 and multiplies by 31 before each part, with 0 for a null string. With both
        // strings null and row value 5, the steps are 527, 16337 and then 16337 * 31 + 5 = 506452.
        int result = 17;
        result = (result * 31) + (realmName != null ? realmName.hashCode() : 0);
        result = (result * 31) + (tableName != null ? tableName.hashCode() : 0);
        // The long row value is folded by XORing its high 32 bits into the low 32 bits before
        // narrowing. For 5 this gives 0 ^ 5 = 5.
        return (result * 31) + ((int) ((index >>> 32) ^ index));
    }
}
