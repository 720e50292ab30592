/*
 * Binds InstituteRealm objects to rows of a ten-column Realm table for the class
 * OfflineParentUserObj, with three int columns and seven string columns that accept null.
 * InstituteRealmColumnInfo looks up each column's index once, by name, and every getter and setter
 * then reads and writes through proxyState at those indices, so realm$injectObjectContext must run
 * before any accessor. The static helpers cover the rest of the mapping: createRealmObjectSchema
 * declares the columns, and validateTable checks an existing file against the same ten names and
 * types. createOrUpdateUsingJsonObject fills an object from JSON, while copyOrUpdate, copy and
 * insert move an object's values into a Realm, using a cache map so one source yields one result.
 */
package io.realm;

import app.model.InstituteRealm;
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
 * Each instance starts with proxyState and columnInfo unset, and realm$injectObjectContext sets
 * both. Every accessor dereferences them, so an accessor called before injection throws
 * NullPointerException.
 */
public class OfflineParentUserRealmProxy extends InstituteRealm
    implements RealmObjectProxy, OfflineParentUserRealmInterface {

  /**
   * Holds the column index of each of the ten fields, so accessors index by number instead of by
   * name. Adding a field means adding an index here and updating both constructors, copy, the
   * count given to super, createRealmObjectSchema, validateTable, the per-field code in the static
   * helpers, and toString.
   */
  static final class InstituteRealmColumnInfo extends ColumnInfo {
    long idIndex;
    long countryIdIndex;
    long mobileIndex;
    long displayNameIndex;
    long cityIdIndex;
    long activationKeyIndex;
    long statusIndex;
    long lastInstituteIdIndex;
    long createdAtIndex;
    long updatedAtIndex;

    /**
     * Resolves each index by the field's snake_case column name in table. The ten addColumnDetails
     * calls match the 10 passed to super.
     */
    InstituteRealmColumnInfo(SharedRealm realm, Table table) {
      super(10);
      this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
      this.countryIdIndex = addColumnDetails(table, "country_id", RealmFieldType.INTEGER);
      this.mobileIndex = addColumnDetails(table, "mobile", RealmFieldType.STRING);
      this.displayNameIndex = addColumnDetails(table, "display_name", RealmFieldType.STRING);
      this.cityIdIndex = addColumnDetails(table, "city_id", RealmFieldType.STRING);
      this.activationKeyIndex = addColumnDetails(table, "activation_key", RealmFieldType.STRING);
      this.statusIndex = addColumnDetails(table, "status", RealmFieldType.STRING);
      this.lastInstituteIdIndex = addColumnDetails(table, "last_institute_id", RealmFieldType.INTEGER);
      this.createdAtIndex = addColumnDetails(table, "created_at", RealmFieldType.STRING);
      this.updatedAtIndex = addColumnDetails(table, "updated_at", RealmFieldType.STRING);
    }

    /**
     * The base class copies src with the given mutable flag. copy(src, this) then carries over the
     * ten index fields, which are declared only in this subclass.
     */
    InstituteRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a fresh instance built by the copy constructor, so the result keeps all ten indices.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new InstituteRealmColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast to InstituteRealmColumnInfo, so any other ColumnInfo subtype
      // throws ClassCastException. The indices are then assigned one to one.
      final InstituteRealmColumnInfo src = (InstituteRealmColumnInfo) rawSrc;
      final InstituteRealmColumnInfo dst = (InstituteRealmColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.countryIdIndex = src.countryIdIndex;
      dst.mobileIndex = src.mobileIndex;
      dst.displayNameIndex = src.displayNameIndex;
      dst.cityIdIndex = src.cityIdIndex;
      dst.activationKeyIndex = src.activationKeyIndex;
      dst.statusIndex = src.statusIndex;
      dst.lastInstituteIdIndex = src.lastInstituteIdIndex;
      dst.createdAtIndex = src.createdAtIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
    }
  }

  /**
   * Set only by realm$injectObjectContext. Every accessor takes its column index from here.
   */
  private InstituteRealmColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs, and the null check there means injection
   * happens at most once.
   */
  private ProxyState<InstituteRealm> proxyState;
  static {
    // Lists the ten column names in schema order, the same order used by the column info, the
    // schema, validation, copying and toString.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("country_id");
    fieldNames.add("mobile");
    fieldNames.add("display_name");
    fieldNames.add("city_id");
    fieldNames.add("activation_key");
    fieldNames.add("status");
    fieldNames.add("last_institute_id");
    fieldNames.add("created_at");
    fieldNames.add("updated_at");
    Collections.unmodifiableList(fieldNames);
  }

  OfflineParentUserRealmProxy() {
    proxyState.o();
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    // Returns at once if proxyState is already set, so a second call keeps the values from the
    // first context.
    if (proxyState != null) {
      return;
    }

    // Reads the current object context. Its c() is cast to InstituteRealmColumnInfo, which throws
    // ClassCastException if the context carries column info for another class.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (InstituteRealmColumnInfo) context.c();
    this.proxyState = new ProxyState<InstituteRealm>(this);
    // Copies four values from the context into the new proxyState. After this, every accessor
    // reaches stored data only through proxyState.
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  @Override
  public void setCreatedAt(String value) {
    // Has two write paths. When proxyState.h() is true, the write happens only if c() is also
    // true; otherwise the call returns without changing anything. When h() is false,
    // proxyState.e().s() runs first and the value is written through the row itself.
    if (proxyState.h()) {
      if (proxyState.c()) {
        // This path writes through the row's table f(), passing the column index, the row's E()
        // value and true.
        Row row = this.proxyState.f();
        if (value == null) {
          // A null value goes to R and a non-null one to T. The column accepts null, which
          // validateTable requires of every string column.
          row.f().R(columnInfo.createdAtIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.createdAtIndex, row.E(), value, true);
        }
      }
    } else {
      // s() runs before any row access on this path, just as it does at the start of every getter.
      this.proxyState.e().s();
      if (value == null) {
        // Null is written with A and the method returns, so d only ever receives a non-null
        // string.
        this.proxyState.f().A(columnInfo.createdAtIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.createdAtIndex, value);
    }
  }

  @Override
  public String getCreatedAt() {
    // Like every getter, calls proxyState.e().s() before reading. J returns the stored string,
    // which may be null because the column accepts null.
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.createdAtIndex);
  }

  @Override
  public int getLastInstituteId() {
    this.proxyState.e().s();
    // n returns a long that is narrowed to int, which keeps only the low 32 bits. A stored
    // 4294967297 (2^32 + 1) would read back as 1. The other int getters narrow the same way.
    return (int) this.proxyState.f().n(columnInfo.lastInstituteIdIndex);
  }

  @Override
  public void setLastInstituteId(int value) {
    // Int columns have no null case, so both paths pass the value straight through, to Q on the
    // first path and to q on the second.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        row.f().Q(columnInfo.lastInstituteIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(columnInfo.lastInstituteIdIndex, value);
    }
  }

  @Override
  public void setActivationKey(String value) {
    // Differs from setCreatedAt only in the column index. A change to the write pattern has to be
    // made in all seven string setters alike.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.activationKeyIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.activationKeyIndex, row.E(), value, true);
        }
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.activationKeyIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.activationKeyIndex, value);
    }
  }

  @Override
  public void setCityId(String value) {
    // city_id is a string column, unlike id and country_id, so this setter takes the null-capable
    // string path.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.cityIdIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.cityIdIndex, row.E(), value, true);
        }
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.cityIdIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.cityIdIndex, value);
    }
  }

  @Override
  public String getActivationKey() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.activationKeyIndex);
  }

  @Override
  public void setCountryId(int value) {
    // Neither path checks the value, so zero, negatives and any other int are stored as given.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        row.f().Q(columnInfo.countryIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(columnInfo.countryIdIndex, value);
    }
  }

  @Override
  public String getDisplayName() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.displayNameIndex);
  }

  /**
   * Reads id exactly like the other int columns, with the same narrowing from n() to int.
   */
  @Override
  public int getId() {
    this.proxyState.e().s();
    return (int) this.proxyState.f().n(columnInfo.idIndex);
  }

  @Override
  public String getCityId() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.cityIdIndex);
  }

  @Override
  public String getStatus() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.statusIndex);
  }

  @Override
  public void setStatus(String value) {
    // Same two-path string write as the other string setters, on statusIndex.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.statusIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.statusIndex, row.E(), value, true);
        }
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.statusIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.statusIndex, value);
    }
  }

  @Override
  public void setId(int value) {
    // Nothing here compares the id with other rows. The value is stored through the same paths as
    // the other int setters.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        row.f().Q(columnInfo.idIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(columnInfo.idIndex, value);
    }
  }

  @Override
  public boolean equals(Object o) {
    // Field values are not compared. Two proxies are equal when e().getPath(), f().f().u() and
    // f().E() all match, even if their fields were changed between reads.
    if (this == o) return true;
    if (o == null) return false;
    // Requires an exact class match, so a plain InstituteRealm or any subclass is never equal to
    // this proxy.
    if (OfflineParentUserRealmProxy.class != o.getClass()) return false;

    OfflineParentUserRealmProxy aInstituteRealm = (OfflineParentUserRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aInstituteRealm.proxyState.e().getPath();
    // Null-safe comparison: two null paths count as equal, while one null and one non-null do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String realmName = proxyState.f().f().u();
    String otherRealmName = aInstituteRealm.proxyState.f().f().u();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    // The E() values are compared as primitive longs.
    if (proxyState.f().E() != aInstituteRealm.proxyState.f().E()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same three values that equals compares, so proxies that are equal under equals get
    // equal hashes.
    String realmName = proxyState.e().getPath();
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    // Uses the usual 17/31 combining, and a null string contributes 0.
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the long into an int by XORing its high and low halves. For 0x100000002 the halves are
    // 1 and 2, giving 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public void setMobile(String value) {
    // Same two-path string write as setCreatedAt, on mobileIndex.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.mobileIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.mobileIndex, row.E(), value, true);
        }
      }
    }  else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.mobileIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.mobileIndex, value);
    }
  }

  @Override
  public int getCountryId() {
    this.proxyState.e().s();
    return (int) this.proxyState.f().n(columnInfo.countryIdIndex);
  }

  @Override
  public String getMobile() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.mobileIndex);
  }

  @Override
  public String getUpdatedAt() {
    this.proxyState.e().s();
    return this.proxyState.f().J(columnInfo.updatedAtIndex);
  }

  @Override
  public void setDisplayName(String value) {
    // Same two-path string write, on displayNameIndex.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.displayNameIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.displayNameIndex, row.E(), value, true);
        }
      }
    }
    else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.displayNameIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.displayNameIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public static String getTableName() {
    // The stored table name is the class name with a class_ prefix. validateTable looks the table
    // up by this same string, while createRealmObjectSchema uses the bare class name.
    return "class_OfflineParentUserObj";
  }

  @SuppressWarnings("cast")
  public static InstituteRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // The object to fill comes from realm.P0, and each key below is applied to it in turn. For
    // example, {"id":5,"mobile":null} sets id to 5 and mobile to null and leaves the other eight
    // fields as obj already had them.
    InstituteRealm obj = realm.P0(InstituteRealm.class, true, Collections.<String>emptyList());
    // A missing key leaves its field untouched. A JSON null is refused with
    // IllegalArgumentException for the three int fields and written as null for the seven string
    // fields.
    if (json.has("id")) {
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      } else {
        // getInt throws JSONException when the value cannot be read as a number.
        obj.setId((int) json.getInt("id"));
      }
    }
    if (json.has("country_id")) {
      if (json.isNull("country_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'country_id' to null.");
      } else {
        obj.setCountryId((int) json.getInt("country_id"));
      }
    }
    // For string fields, a JSON null clears the field instead of throwing.
    if (json.has("mobile")) {
      if (json.isNull("mobile")) {
        obj.setMobile(null);
      } else {
        obj.setMobile((String) json.getString("mobile"));
      }
    }
    if (json.has("display_name")) {
      if (json.isNull("display_name")) {
        obj.setDisplayName(null);
      } else {
        obj.setDisplayName((String) json.getString("display_name"));
      }
    }
    if (json.has("city_id")) {
      if (json.isNull("city_id")) {
        obj.setCityId(null);
      } else {
        obj.setCityId((String) json.getString("city_id"));
      }
    }
    if (json.has("activation_key")) {
      if (json.isNull("activation_key")) {
        obj.setActivationKey(null);
      } else {
        obj.setActivationKey((String) json.getString("activation_key"));
      }
    }
    if (json.has("status")) {
      if (json.isNull("status")) {
        obj.setStatus(null);
      } else {
        obj.setStatus((String) json.getString("status"));
      }
    }
    // Keys are applied in schema order, so when a null here throws, id, country_id and any string
    // fields already read stay set on obj.
    if (json.has("last_institute_id")) {
      if (json.isNull("last_institute_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'last_institute_id' to null.");
      } else {
        obj.setLastInstituteId((int) json.getInt("last_institute_id"));
      }
    }
    if (json.has("created_at")) {
      if (json.isNull("created_at")) {
        obj.setCreatedAt(null);
      } else {
        obj.setCreatedAt((String) json.getString("created_at"));
      }
    }
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        obj.setUpdatedAt(null);
      } else {
        obj.setUpdatedAt((String) json.getString("updated_at"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    // Builds the schema entry only when c("OfflineParentUserObj") is false. Otherwise it returns
    // the existing entry from e() without checking its fields.
    if (!realmSchema.c("OfflineParentUserObj")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineParentUserObj");
      // The last argument of b is true for the three int columns and false for the seven string
      // columns. validateTable enforces the same split with E().
      realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("country_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("mobile", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("display_name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("city_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("activation_key", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("status", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("last_institute_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("created_at", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("updated_at", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.e("OfflineParentUserObj");
  }

  public static InstituteRealm copyOrUpdate(Realm realm, InstituteRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // An object whose Realm has a different b field from this realm's is refused. A proxy whose
    // e() is null passes this check.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().b != realm.b) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
    }
    // A proxy already held by a Realm at the same path is returned as it is, with no copy and no
    // cache entry.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already copied during this operation returns its earlier copy, so repeated
    // references in one call share one result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InstituteRealm) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  public static InstituteRealm copy(Realm realm, InstituteRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Checked again here because copy is public and can be called without going through
    // copyOrUpdate.
    RealmObjectProxy realmObjectProxy = cache.get(newObject);
    if (realmObjectProxy != null) {
      return (InstituteRealm) realmObjectProxy;
    }

    // The target comes from P0 with false as its second argument, whereas the JSON path passes
    // true.
    InstituteRealm realmObject = realm.P0(InstituteRealm.class, false, Collections.<String>emptyList());
    // The cache entry is made before any field is copied, so a lookup of newObject during the copy
    // already finds the target.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // Fields are copied in schema order through getter and setter pairs, so null strings carry
    // over as null.
    realmObject.setId(newObject.getId());
    realmObject.setCountryId(newObject.getCountryId());
    realmObject.setMobile(newObject.getMobile());
    realmObject.setDisplayName(newObject.getDisplayName());
    realmObject.setCityId(newObject.getCityId());
    realmObject.setActivationKey(newObject.getActivationKey());
    realmObject.setStatus(newObject.getStatus());
    realmObject.setLastInstituteId(newObject.getLastInstituteId());
    realmObject.setCreatedAt(newObject.getCreatedAt());
    realmObject.setUpdatedAt(newObject.getUpdatedAt());
    return realmObject;
  }

  public static long insert(Realm realm, InstituteRealm object, Map<RealmModel,Long> cache) {
    // An object already held by a Realm at the same path is not written again; its E() value is
    // returned instead.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
    }
    Table table = realm.W0(InstituteRealm.class);
    long tableNativePtr = table.getNativePtr();
    InstituteRealmColumnInfo columnInfo = (InstituteRealmColumnInfo) realm.f.g(InstituteRealm.class);
    // The row is created before the cache entry and the field writes. The same rowIndex is both
    // the cache value and the return value.
    long rowIndex = OsObject.c(realm.e, table);
    cache.put(object, rowIndex);
    // Int fields go through nativeSetLong. Each string field is null-checked, using nativeSetNull
    // for null and nativeSetString otherwise.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.countryIdIndex, rowIndex, object.getCountryId(), false);
    String realmGet$mobile = object.getMobile();
    if (realmGet$mobile != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
    }
    String realmGet$display_name = object.getDisplayName();
    if (realmGet$display_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$display_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
    }
    String realmGet$city_id = object.getCityId();
    if (realmGet$city_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, realmGet$city_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cityIdIndex, rowIndex, false);
    }
    String realmGet$activation_key = object.getActivationKey();
    if (realmGet$activation_key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activationKeyIndex, rowIndex, realmGet$activation_key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activationKeyIndex, rowIndex, false);
    }
    String realmGet$status = object.getStatus();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.lastInstituteIdIndex, rowIndex, object.getLastInstituteId(), false);
    String realmGet$created_at = object.getCreatedAt();
    if (realmGet$created_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$created_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
    }
    String realmGet$updated_at = object.getUpdatedAt();
    if (realmGet$updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updated_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static InstituteRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    //noinspection ConstantConditions
    if (!sharedRealm.b0("class_OfflineParentUserObj")) {
      // The table must exist under its prefixed name; if it does not, the file needs a migration
      // before this class can be used.
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineParentUserObj' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.T("class_OfflineParentUserObj");
    final long columnCount = table.p();
    // Fewer than 10 columns always fails. More than 10 fails unless allowExtraColumns is true, in
    // which case it is only logged. With 12 columns and allowExtraColumns true, the log reads
    // "expected 10 but was 12" and the checks continue.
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
    // Maps each column's r(i) to its s(i). The checks below look entries up by field name and
    // compare them with RealmFieldType values, so extra columns in the map never match a check.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // Built before the field checks because the null-support checks need each column's index.
    final InstituteRealmColumnInfo columnInfo = new InstituteRealmColumnInfo(sharedRealm, table);

    // Check primary key if one is defined
    if (table.A()) {
      // A table for which A() is true is rejected before any field is checked.
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }

    // Each field is checked in turn for presence, then type, then null support. The first failure
    // throws, so one call reports one problem. Int fields must give false from E().
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
    }
    if (table.E(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("country_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("country_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'country_id' in existing Realm file.");
    }
    if (table.E(columnInfo.countryIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("mobile")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mobile") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
    }
    // String columns are rejected when E() is false, the reverse of the int checks.
    if (!table.E(columnInfo.mobileIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("display_name")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'display_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("display_name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'display_name' in existing Realm file.");
    }
    if (!table.E(columnInfo.displayNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'display_name' is required. Either set @Required to field 'display_name' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("city_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("city_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.cityIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_id' is required. Either set @Required to field 'city_id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("activation_key")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activation_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("activation_key") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'activation_key' in existing Realm file.");
    }
    if (!table.E(columnInfo.activationKeyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activation_key' is required. Either set @Required to field 'activation_key' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("status")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("status") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
    }
    if (!table.E(columnInfo.statusIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("last_institute_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("last_institute_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'last_institute_id' in existing Realm file.");
    }
    if (table.E(columnInfo.lastInstituteIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_institute_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'last_institute_id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("created_at")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("created_at") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'created_at' in existing Realm file.");
    }
    if (!table.E(columnInfo.createdAtIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("updated_at")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("updated_at") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updated_at' in existing Realm file.");
    }
    if (!table.E(columnInfo.updatedAtIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updated_at' is required. Either set @Required to field 'updated_at' or migrate using RealmObjectSchema.setNullable().");
    }

    // Reaching this point means all ten fields passed. The column info returned is the one built
    // above from this same table.
    return columnInfo;
  }

  @Override
  public String toString() {
    // An object that RealmObject.isValid rejects prints as "Invalid object" without reading any
    // field.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The output looks like OfflineParentUserObj = proxy[{id:5},{country_id:1},{mobile:null},...],
    // with fields in schema order and null strings printed as null.
    StringBuilder stringBuilder = new StringBuilder("OfflineParentUserObj = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{country_id:");
    stringBuilder.append(getCountryId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mobile:");
    // Each string getter is called twice, once for the null test and once for the value.
    stringBuilder.append(getMobile() != null ? getMobile() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{display_name:");
    stringBuilder.append(getDisplayName() != null ? getDisplayName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city_id:");
    stringBuilder.append(getCityId() != null ? getCityId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activation_key:");
    stringBuilder.append(getActivationKey() != null ? getActivationKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(getStatus() != null ? getStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_institute_id:");
    stringBuilder.append(getLastInstituteId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created_at:");
    stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updated_at:");
    stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public void setUpdatedAt(String value) {
    // Last of the seven string setters. The JSON, copy and insert paths all write updated_at last.
    if (proxyState.h()) {
      if (proxyState.c()) {
        Row row = this.proxyState.f();
        if (value == null) {
          row.f().R(columnInfo.updatedAtIndex, row.E(), true);
        } else {
          row.f().T(columnInfo.updatedAtIndex, row.E(), value, true);
        }
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(columnInfo.updatedAtIndex);
        return;
      }
      this.proxyState.f().d(columnInfo.updatedAtIndex, value);
    }
  }

}
