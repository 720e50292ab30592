/*
 * Maps the int field val of YearSelection objects onto the single INTEGER column of the
 * class_RealmInt table. Static helpers cover each way in: validateTable checks an existing table
 * and returns its column index, createRealmObjectSchema declares the class, copy and copyOrUpdate
 * make managed objects through a shared identity cache, createOrUpdateUsingJsonObject builds one
 * from JSON, and insert writes a row by native call. getVal and setVal work through proxyState and
 * columnInfo, which realm$injectObjectContext must set first. equals and hashCode identify an
 * object by Realm path, table name and row index.
 */
package io.realm;

import app.model.YearSelection;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Realm proxy for YearSelection stored in table "class_RealmInt"; field access goes through
 * proxyState, which realm$injectObjectContext fills in from the current object context.
 */
public class RealmIntRealmProxy extends YearSelection
    implements RealmObjectProxy, RealmIntInterface {

  /**
   * Holds valIndex, the column position of val that getVal, setVal and insert use; the first
   * constructor sets it from the table, the second copies it from another ColumnInfo.
   */
  static final class RealmIntColumnInfo extends ColumnInfo {
    long valIndex;

    RealmIntColumnInfo(SharedRealm realm, Table table) {
      super(1);
      this.valIndex = a(table, "val", RealmFieldType.INTEGER);
    }

    /**
     * c(src, this) casts src to RealmIntColumnInfo, so passing any other ColumnInfo subclass
     * throws ClassCastException.
     */
    RealmIntColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    /**
     * Gives a new instance with the same valIndex, with mutable passed on to the copying
     * constructor.
     */
    @Override
    protected final ColumnInfo b(boolean mutable) {
      return new RealmIntColumnInfo(this, mutable);
    }

    /**
     * Only valIndex is copied, as val is the one column tracked; both casts fail for any other
     * ColumnInfo type.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final RealmIntColumnInfo srcInfo = (RealmIntColumnInfo) src;
      final RealmIntColumnInfo dstInfo = (RealmIntColumnInfo) dst;
      dstInfo.valIndex = srcInfo.valIndex;
    }
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs; getVal, setVal, equals, hashCode
   * and toString all dereference them and throw NullPointerException before that.
   */
  private RealmIntColumnInfo columnInfo;
  private ProxyState<YearSelection> proxyState;
  static {
    // The field name list is built but not kept.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("val");
    Collections.unmodifiableList(fieldNames);
  }

  RealmIntRealmProxy() {
    // proxyState is null when this runs because realm$injectObjectContext has not been called yet, so this call would
    // throw a NullPointerException.
    proxyState.o();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns here, so the context captured first stays in place and a later one
    // cannot replace it.
    if (proxyState != null) {
      return;
    }
    // The column info from the context is cast to RealmIntColumnInfo, so the context must have
    // been prepared for this table or the cast throws.
    final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
    columnInfo = (RealmIntColumnInfo) context.c();
    proxyState = new ProxyState<YearSelection>(this);
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  @Override
  public int getVal() {
    // proxyState.e().s() is called before every read, and also before the direct write in setVal's
    // else branch.
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.valIndex);
  }

  @Override
  public void setVal(int value) {
    // When h() is true, a false c() drops the value silently; otherwise the write goes through the
    // row's f() using the row index from E(), with true as the last argument.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.valIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.valIndex, value);
    }
  }

  public static String getTableName() {
    return "class_RealmInt";
  }

  /**
   * The new object is put in cache before val is copied, so a later lookup of newObject with the
   * same cache returns it; copying one standalone object twice with one cache gives the same
   * managed object both times.
   */
  public static YearSelection copy(Realm realm, YearSelection newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (YearSelection) cachedRealmObject;
    } else {
      // P0 gets false and an empty list here, while createOrUpdateUsingJsonObject passes true.
      YearSelection realmObject = realm.P0(YearSelection.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.setVal(newObject.getVal());
      return realmObject;
    }
  }

  /**
   * Throws RealmMigrationNeededException at the first mismatch, in this order: missing table,
   * fewer than 1 column, extra columns unless allowExtraColumns, a true table.A(), missing val,
   * non-INTEGER val, nullable val. With 2 columns and allowExtraColumns true it only logs the
   * count and the later checks still run.
   */
  public static RealmIntColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    if (!sharedRealm.b0(getTableName())) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmInt' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.T(getTableName());
    final long columnCount = table.p();
    if (columnCount != 1) {
      if (columnCount < 1) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
      }
    }
    // Maps each column name to its type so the val checks below find it by name, whatever its
    // position.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }
    // Built after the count checks; its valIndex feeds the nullability check and is the returned
    // result.
    final RealmIntColumnInfo columnInfo = new RealmIntColumnInfo(sharedRealm, table);

    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }
    if (!columnTypes.containsKey("val")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'val' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("val") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'val' in existing Realm file.");
    }
    if (table.E(columnInfo.valIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'val' does support null values in the existing Realm file. Use corresponding boxed type for field 'val' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * P0 is called with true on every call, whatever update is, and val is set only when the key
   * exists: {"val":7} sets 7, {} leaves the default, and {"val":null} throws
   * IllegalArgumentException; a value getInt cannot convert throws JSONException.
   */
  public static YearSelection createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    YearSelection obj = realm.P0(YearSelection.class, true, excludeFields);
    if (json.has("val")) {
      if (json.isNull("val")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'val' to null.");
      } else {
        ((RealmIntInterface) obj).setVal((int) json.getInt("val"));
      }
    }
    return obj;
  }

  /**
   * Order matters: an object whose Realm has a different b is rejected first, one already in a
   * Realm with the same path is returned unchanged, and only then is the cache consulted before
   * copy makes a new object.
   */
  public static YearSelection copyOrUpdate(Realm realm, YearSelection object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().e();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null) {
        final BaseRealm realm1 = proxy.realmGet$proxyState().e();
        if (realm1.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (YearSelection) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * When c("RealmInt") is false, the entry from d gets val as INTEGER and is returned; otherwise
   * the entry from e is returned and no field is added or checked.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.c("RealmInt")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("RealmInt");
      RealmObjectSchema realmObjectSchema1 = realmObjectSchema;
      realmObjectSchema1.b("val", RealmFieldType.INTEGER, false, false, true);
      return realmObjectSchema1;
    }
    return realmSchema.e("RealmInt");
  }

  /**
   * An object already managed in a Realm with the same path returns its existing row index with
   * nothing written; any other object gets a row index from OsObject.c.
   */
  public static long insert(Realm realm, YearSelection object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().e();
        if (otherRealm.getPath().equals(realm.getPath())) {
          return proxy.realmGet$proxyState().f().E();
        }
      }
    }
    Table table = realm.W0(YearSelection.class);
    long tableNativePtr = table.getNativePtr();
    RealmIntColumnInfo columnInfo = (RealmIntColumnInfo) realm.f.g(YearSelection.class);
    long rowIndex = OsObject.c(realm.e, table);
    // The index is cached, keyed by the source object, before val is written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.valIndex, rowIndex, ((RealmIntInterface) object).getVal(), false);
    return rowIndex;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Uses the 17/31 scheme over path, table name and row index; a null path or name adds 0, and the
   * long index is folded by XOR of its halves, so rowIndex 5 adds 5 and rowIndex 2^32 adds 1.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.e().getPath();
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Agrees with hashCode: equal only for the same proxy class with matching path, table name and
   * row index; a null path or name on both sides counts as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Exact class check, so a plain YearSelection or a subclass of this proxy is never equal.
    if (RealmIntRealmProxy.class != o.getClass()) return false;

    RealmIntRealmProxy aRealmInt = (RealmIntRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aRealmInt.proxyState.e().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().f().u();
    String otherTableName = aRealmInt.proxyState.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.f().E() != aRealmInt.proxyState.f().E()) return false;

    return true;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid is false, before getVal is read; otherwise
   * gives text such as RealmInt = proxy[{val:3}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmInt = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("val");
    stringBuilder.append(":");
    stringBuilder.append(getVal());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
