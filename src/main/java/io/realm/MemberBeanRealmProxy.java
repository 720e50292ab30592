/*
 * Backs the RealmItem model with a Realm table named "class_MemberBean" that holds twelve columns:
 * ID, Admin and USERID are integers, and the other nine are strings. MemberBeanColumnInfo keeps
 * one column index per field. The per-field getters and setters use those indexes to read and
 * write the row held by proxyState. Both columnInfo and proxyState are assigned only in
 * realm$injectObjectContext, so that method has to run before any accessor, hashCode or equals.
 * The static helpers build the schema, fill a new object from JSON, copy or insert unmanaged
 * objects into a Realm, and check an existing table against the expected twelve columns.
 */
package io.realm;

import com.lorriro.classroom.model.RealmItem;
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
 * Managed form of RealmItem whose accessors go to a stored row instead of Java fields. Accessors,
 * toString, hashCode and equals all dereference proxyState, so they fail with a
 * NullPointerException if realm$injectObjectContext has not yet set it.
 */
public class MemberBeanRealmProxy extends RealmItem
    implements RealmObjectProxy, MemberBeanRealmProxyInterface {

  /**
   * Holds one column index per model field, taken from the live table. Accessors, insert and
   * validateTable all look up columns through these indexes, so each index has to match the column
   * name written beside it.
   */
  static final class MemberBeanColumnInfo extends ColumnInfo {
    long idIndex;
    long userIndex;
    long mobileIndex;
    long parent_mobileIndex;
    long user_statusIndex;
    long profile_picIndex;
    long cityIndex;
    long adminIndex;
    long join_dateIndex;
    /**
     * Index of the column literally named "_$PremiumUser1". The accessors for it are
     * getPremiumUser1 and setPremiumUser1, so the Java name and the column name differ here.
     */
    long _$PremiumUser1Index;
    long parent_mobile2Index;
    long useridIndex;

    /**
     * The column names passed to a(...) must match, character for character, those used in
     * createRealmObjectSchema, the JSON keys, the static name list and validateTable. A rename has
     * to be made in every one of those places.
     */
    MemberBeanColumnInfo(SharedRealm realm, Table table) {
      // The 12 here matches the twelve a(...) calls below. Adding or removing a field means
      // changing this count together with those calls and with validateTable's count checks.
      super(12);
      this.idIndex = a(table, "ID", RealmFieldType.INTEGER);
      this.userIndex = a(table, "User", RealmFieldType.STRING);
      this.mobileIndex = a(table, "mobile", RealmFieldType.STRING);
      this.parent_mobileIndex = a(table, "parent_mobile", RealmFieldType.STRING);
      this.user_statusIndex = a(table, "user_status", RealmFieldType.STRING);
      this.profile_picIndex = a(table, "profile_pic", RealmFieldType.STRING);
      this.cityIndex = a(table, "city", RealmFieldType.STRING);
      this.adminIndex = a(table, "Admin", RealmFieldType.INTEGER);
      this.join_dateIndex = a(table, "join_date", RealmFieldType.STRING);
      this._$PremiumUser1Index = a(table, "_$PremiumUser1", RealmFieldType.STRING);
      this.parent_mobile2Index = a(table, "parent_mobile2", RealmFieldType.STRING);
      this.useridIndex = a(table, "USERID", RealmFieldType.INTEGER);
    }

    /**
     * Copy constructor: after the superclass copy, c(src, this) fills all twelve indexes from src.
     * Because c casts src, src must be a MemberBeanColumnInfo or a ClassCastException follows.
     */
    MemberBeanColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    @Override
    protected final ColumnInfo b(boolean mutable) {
      return new MemberBeanColumnInfo(this, mutable);
    }

    @Override
    protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MemberBeanColumnInfo src = (MemberBeanColumnInfo) rawSrc;
      final MemberBeanColumnInfo dst = (MemberBeanColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.userIndex = src.userIndex;
      dst.mobileIndex = src.mobileIndex;
      dst.parent_mobileIndex = src.parent_mobileIndex;
      dst.user_statusIndex = src.user_statusIndex;
      dst.profile_picIndex = src.profile_picIndex;
      dst.cityIndex = src.cityIndex;
      dst.adminIndex = src.adminIndex;
      dst.join_dateIndex = src.join_dateIndex;
      dst._$PremiumUser1Index = src._$PremiumUser1Index;
      dst.parent_mobile2Index = src.parent_mobile2Index;
      dst.useridIndex = src.useridIndex;
    }
  }

  /**
   * Both fields stay null until realm$injectObjectContext assigns them, and nothing else in this
   * class assigns them.
   */
  private MemberBeanColumnInfo columnInfo;
  private ProxyState<RealmItem> proxyState;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("ID");
    fieldNames.add("User");
    fieldNames.add("mobile");
    fieldNames.add("parent_mobile");
    fieldNames.add("user_status");
    fieldNames.add("profile_pic");
    fieldNames.add("city");
    fieldNames.add("Admin");
    fieldNames.add("join_date");
    fieldNames.add("_$PremiumUser1");
    fieldNames.add("parent_mobile2");
    fieldNames.add("USERID");
    Collections.unmodifiableList(fieldNames);
  }

  MemberBeanRealmProxy() {
    proxyState.o();
  }

  /**
   * The method is idempotent: once proxyState is set, later calls return at once, so the context
   * captured first is kept. On the first call it reads the context held by BaseRealm.i and moves
   * its values into a fresh ProxyState bound to this object.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
    // The context's c() result must be a MemberBeanColumnInfo; any other ColumnInfo makes this
    // cast throw a ClassCastException.
    this.columnInfo = (MemberBeanColumnInfo) context.c();
    this.proxyState = new ProxyState<RealmItem>(this);
    // These four calls copy context.e(), f(), b() and d() into the new ProxyState, one per setter,
    // before any accessor can use it.
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int getID() {
    // Every getter in this class first calls proxyState.e().s(), then reads its column from the
    // row proxyState.f() by the cached index.
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.idIndex);
  }

  @Override
  public void setID(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.idIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    proxyState.f().q(columnInfo.idIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getUser() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.userIndex);
  }

  /**
   * Same two paths as setID, but a String may be null. On each path null goes to its own call (R
   * on the first path, A on the second) instead of the value write (T or d). JSON nulls and copied
   * null fields therefore reach the column as a stored null rather than throwing.
   */
  @Override
  public void setUser(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.userIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.userIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.userIndex);
      return;
    }
    proxyState.f().d(columnInfo.userIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getMobile() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.mobileIndex);
  }

  @Override
  public void setMobile(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.mobileIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.mobileIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.mobileIndex);
      return;
    }
    proxyState.f().d(columnInfo.mobileIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getParentMobile() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.parent_mobileIndex);
  }

  @Override
  public void setParentMobile(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.parent_mobileIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.parent_mobileIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.parent_mobileIndex);
      return;
    }
    proxyState.f().d(columnInfo.parent_mobileIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getUserStatus() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.user_statusIndex);
  }

  @Override
  public void setUserStatus(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.user_statusIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.user_statusIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.user_statusIndex);
      return;
    }
    proxyState.f().d(columnInfo.user_statusIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getProfilePic() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.profile_picIndex);
  }

  @Override
  public void setProfilePic(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.profile_picIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.profile_picIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.profile_picIndex);
      return;
    }
    proxyState.f().d(columnInfo.profile_picIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getCity() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.cityIndex);
  }

  @Override
  public void setCity(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.cityIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.cityIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.cityIndex);
      return;
    }
    proxyState.f().d(columnInfo.cityIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getAdmin() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.adminIndex);
  }

  @Override
  public void setAdmin(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.adminIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    proxyState.f().q(columnInfo.adminIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getJoinDate() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.join_dateIndex);
  }

  @Override
  public void setJoinDate(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.join_dateIndex, row.E(), true);
        return;
      }
      row.f().T(columnInfo.join_dateIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.join_dateIndex);
      return;
    }
    proxyState.f().d(columnInfo.join_dateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getPremiumUser1() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo._$PremiumUser1Index);
  }

  @Override
  public void setPremiumUser1(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo._$PremiumUser1Index, row.E(), true);
        return;
      }
      row.f().T(columnInfo._$PremiumUser1Index, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo._$PremiumUser1Index);
      return;
    }
    proxyState.f().d(columnInfo._$PremiumUser1Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getParentMobile2() {
    proxyState.e().s();
    return (java.lang.String) proxyState.f().J(columnInfo.parent_mobile2Index);
  }

  @Override
  public void setParentMobile2(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.parent_mobile2Index, row.E(), true);
        return;
      }
      row.f().T(columnInfo.parent_mobile2Index, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    if (value == null) {
      proxyState.f().A(columnInfo.parent_mobile2Index);
      return;
    }
    proxyState.f().d(columnInfo.parent_mobile2Index, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getUSERID() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.useridIndex);
  }

  @Override
  public void setUSERID(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.useridIndex, row.E(), value, true);
      return;
    }

    proxyState.e().s();
    proxyState.f().q(columnInfo.useridIndex, value);
  }

  // Returns the existing "MemberBean" schema or creates it with all twelve fields.
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    // When the schema lacks "MemberBean", d(...) creates it and the twelve b(...) calls add the
    // columns in the same order used everywhere else in this class.
    if (!realmSchema.c("MemberBean")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("MemberBean");
      // The last argument is true only for the three integer columns ID, Admin and USERID, and
      // false for all nine string columns. These are the same three fields that the JSON path
      // refuses to set to null.
      realmObjectSchema.b("ID", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("User", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("mobile", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("parent_mobile", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("user_status", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("profile_pic", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("city", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("Admin", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("join_date", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("_$PremiumUser1", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("parent_mobile2", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("USERID", RealmFieldType.INTEGER, false, false, true);
      return realmObjectSchema;
    }
    return realmSchema.e("MemberBean");
  }

  /**
   * Creates a new object with realm.P0(RealmItem.class, true, empty list), then sets only the
   * fields whose keys appear in json; absent keys leave the field as P0 created it. For example,
   * {"ID":5,"city":null} sets ID to 5 and city to null and leaves the other ten fields untouched.
   * Keys are case-sensitive, so "id" would be ignored.
   */
  public static RealmItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    RealmItem obj = realm.P0(RealmItem.class, true, excludeFields);
    if (json.has("ID")) {
      if (json.isNull("ID")) {
        // The object from P0 already exists when this throws, so any field set earlier in this
        // method stays set on it. Because ID is checked first, a null ID throws before any field
        // is set.
        throw new IllegalArgumentException("Trying to set non-nullable field 'ID' to null.");
      } else {
        obj.setID(json.getInt("ID"));
      }
    }
    if (json.has("User")) {
      if (json.isNull("User")) {
        obj.setUser(null);
      } else {
        obj.setUser(json.getString("User"));
      }
    }
    if (json.has("mobile")) {
      if (json.isNull("mobile")) {
        obj.setMobile(null);
      } else {
        obj.setMobile(json.getString("mobile"));
      }
    }
    if (json.has("parent_mobile")) {
      if (json.isNull("parent_mobile")) {
        obj.setParentMobile(null);
      } else {
        obj.setParentMobile(json.getString("parent_mobile"));
      }
    }
    if (json.has("user_status")) {
      if (json.isNull("user_status")) {
        obj.setUserStatus(null);
      } else {
        obj.setUserStatus(json.getString("user_status"));
      }
    }
    if (json.has("profile_pic")) {
      if (json.isNull("profile_pic")) {
        obj.setProfilePic(null);
      } else {
        obj.setProfilePic(json.getString("profile_pic"));
      }
    }
    if (json.has("city")) {
      if (json.isNull("city")) {
        obj.setCity(null);
      } else {
        obj.setCity(json.getString("city"));
      }
    }
    if (json.has("Admin")) {
      if (json.isNull("Admin")) {
        // Same rule as for ID: a present-but-null "Admin" throws, while an absent "Admin" is
        // skipped.
        throw new IllegalArgumentException("Trying to set non-nullable field 'Admin' to null.");
      } else {
        obj.setAdmin(json.getInt("Admin"));
      }
    }
    if (json.has("join_date")) {
      if (json.isNull("join_date")) {
        obj.setJoinDate(null);
      } else {
        obj.setJoinDate(json.getString("join_date"));
      }
    }
    if (json.has("_$PremiumUser1")) {
      if (json.isNull("_$PremiumUser1")) {
        obj.setPremiumUser1(null);
      } else {
        obj.setPremiumUser1(json.getString("_$PremiumUser1"));
      }
    }
    if (json.has("parent_mobile2")) {
      if (json.isNull("parent_mobile2")) {
        obj.setParentMobile2(null);
      } else {
        obj.setParentMobile2(json.getString("parent_mobile2"));
      }
    }
    if (json.has("USERID")) {
      if (json.isNull("USERID")) {
        // USERID is the third and last integer key; all string keys before it accept null.
        throw new IllegalArgumentException("Trying to set non-nullable field 'USERID' to null.");
      } else {
        obj.setUSERID(json.getInt("USERID"));
      }
    }
    return obj;
  }

  /**
   * An object that is already a proxy with a non-null realm e() gets two checks. If e().b differs
   * from realm.b, the call throws. If e() has the same path as realm, the object is returned
   * unchanged with no copy. Every other object goes to the cache and then to copy.
   */
  public static RealmItem copyOrUpdate(Realm realm, RealmItem object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().e() != null) {
        if (realmObjectProxy.realmGet$proxyState().e().b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (realmObjectProxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Reads this thread's object context before copying.
    BaseRealm.i.get();
    // A cache hit returns the object made earlier in this copy run, so one source object maps to a
    // single managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmItem) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Repeats the cache lookup because copy can also be called directly. On a miss it creates an
   * object with P0(RealmItem.class, false, empty list) and fills its twelve fields from newObject
   * through the getters and setters.
   */
  public static RealmItem copy(Realm realm, RealmItem newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy realmObjectProxy = cache.get(newObject);
    if (realmObjectProxy != null) {
      return (RealmItem) realmObjectProxy;
    }

    // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
    RealmItem realmObject =
        realm.P0(RealmItem.class, false, Collections.<String>emptyList());
    // The cache entry is added before any field is copied, so a lookup of newObject during the
    // copy finds this object. The cast requires P0 to return a RealmObjectProxy.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // The fields are copied in schema order. Null strings pass through the setters' null branches,
    // so they are stored as null.
    realmObject.setID(newObject.getID());
    realmObject.setUser(newObject.getUser());
    realmObject.setMobile(newObject.getMobile());
    realmObject.setParentMobile(newObject.getParentMobile());
    realmObject.setUserStatus(newObject.getUserStatus());
    realmObject.setProfilePic(newObject.getProfilePic());
    realmObject.setCity(newObject.getCity());
    realmObject.setAdmin(newObject.getAdmin());
    realmObject.setJoinDate(newObject.getJoinDate());
    realmObject.setPremiumUser1(newObject.getPremiumUser1());
    realmObject.setParentMobile2(newObject.getParentMobile2());
    realmObject.setUSERID(newObject.getUSERID());
    return realmObject;
  }

  /**
   * Returns the object's existing row index without writing anything if it is a proxy already
   * stored in a Realm with the same path. Otherwise it adds a row from OsObject.c(realm.e, table)
   * and writes all twelve columns with the static native setters, skipping the accessor paths. It
   * returns the new row index.
   */
  public static long insert(Realm realm, RealmItem object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().e() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath()
        .equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
    }
    Table table = realm.W0(RealmItem.class);
    long tableNativePtr = table.getNativePtr();
    // Column indexes come from realm.f.g(RealmItem.class), and the cast requires that result to be
    // a MemberBeanColumnInfo.
    MemberBeanColumnInfo columnInfo = (MemberBeanColumnInfo) realm.f.g(RealmItem.class);
    long rowIndex = OsObject.c(realm.e, table);
    // The object-to-row mapping is recorded before any column is written, so the cache holds the
    // row index even while the writes below are still running.
    cache.put(object, rowIndex);
    // Integer columns are written unconditionally from the primitive getters, and every native
    // write in this method passes false as its last argument.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getID(), false);
    String realmGet$User = object.getUser();
    // Each string follows the same branch: a non-null value goes to nativeSetString, while null
    // goes to nativeSetNull so the column holds a stored null.
    if (realmGet$User != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$User, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex, false);
    }
    String realmGet$mobile = object.getMobile();
    if (realmGet$mobile != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
    }
    String realmGet$parent_mobile = object.getParentMobile();
    if (realmGet$parent_mobile != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parent_mobileIndex, rowIndex, realmGet$parent_mobile, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parent_mobileIndex, rowIndex, false);
    }
    String realmGet$user_status = object.getUserStatus();
    if (realmGet$user_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_statusIndex, rowIndex, false);
    }
    String realmGet$profile_pic = object.getProfilePic();
    if (realmGet$profile_pic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
    }
    String realmGet$city = object.getCity();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
    }
    // Admin is written between city and join_date, matching the column order rather than grouping
    // the integer fields together.
    Table.nativeSetLong(tableNativePtr, columnInfo.adminIndex, rowIndex, object.getAdmin(), false);
    String realmGet$join_date = object.getJoinDate();
    if (realmGet$join_date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.join_dateIndex, rowIndex, realmGet$join_date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.join_dateIndex, rowIndex, false);
    }
    String realmGet$PremiumUser1 = object.getPremiumUser1();
    if (realmGet$PremiumUser1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._$PremiumUser1Index, rowIndex, realmGet$PremiumUser1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._$PremiumUser1Index, rowIndex, false);
    }
    String realmGet$parent_mobile2 = object.getParentMobile2();
    if (realmGet$parent_mobile2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parent_mobile2Index, rowIndex, realmGet$parent_mobile2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parent_mobile2Index, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.useridIndex, rowIndex, object.getUSERID(), false);
    return rowIndex;
  }

  /**
   * Checks the stored table against the model and returns fresh column indexes. It first requires
   * the table to exist, then checks the column count. With 11 columns it always throws; with 13 it
   * logs through RealmLog.a when allowExtraColumns is true and throws when it is false. With
   * exactly 12 it goes straight on to the per-field checks.
   */
  public static MemberBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.b0("class_MemberBean")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MemberBean' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.T("class_MemberBean");
    final long columnCount = table.p();
    if (columnCount != 12) {
      if (columnCount < 12) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a( "Field count is more than expected - expected 12 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
      }
    }
    // Builds a name-to-type map from every column by index; a later column with the same name
    // would overwrite an earlier entry.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // The column indexes are resolved before the per-field checks, and the E(...) checks below use
    // these indexes while the name and type checks use the map.
    final MemberBeanColumnInfo columnInfo = new MemberBeanColumnInfo(sharedRealm, table);

    // Throws when table.A() is true. The message names the column whose index table.v() returns.
    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }
    // Each field is checked in three steps, in this order: the name is present, the type is as
    // expected, and then E(...) on its index. For the integer fields ID, Admin and USERID a true E
    // throws; for every string field a false E throws. Checks run in schema order, so the first
    // failing field decides which exception is raised.
    if (!columnTypes.containsKey("ID")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ID' in existing Realm file.");
    }
    if (table.E(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ID' does support null values in the existing Realm file. Use corresponding boxed type for field 'ID' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("User")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'User' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("User") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'User' in existing Realm file.");
    }
    if (!table.E(columnInfo.userIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'User' is required. Either set @Required to field 'User' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("parent_mobile")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent_mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("parent_mobile") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent_mobile' in existing Realm file.");
    }
    if (!table.E(columnInfo.parent_mobileIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent_mobile' is required. Either set @Required to field 'parent_mobile' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("user_status")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user_status") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_status' in existing Realm file.");
    }
    if (!table.E(columnInfo.user_statusIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_status' is required. Either set @Required to field 'user_status' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("profile_pic")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("profile_pic") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profile_pic' in existing Realm file.");
    }
    if (!table.E(columnInfo.profile_picIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profile_pic' is required. Either set @Required to field 'profile_pic' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("city")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("city") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
    }
    if (!table.E(columnInfo.cityIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("Admin")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Admin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Admin") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'Admin' in existing Realm file.");
    }
    if (table.E(columnInfo.adminIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Admin' does support null values in the existing Realm file. Use corresponding boxed type for field 'Admin' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("join_date")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'join_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("join_date") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'join_date' in existing Realm file.");
    }
    if (!table.E(columnInfo.join_dateIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'join_date' is required. Either set @Required to field 'join_date' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("_$PremiumUser1")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field '_$PremiumUser1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("_$PremiumUser1") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field '_$PremiumUser1' in existing Realm file.");
    }
    if (!table.E(columnInfo._$PremiumUser1Index)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '_$PremiumUser1' is required. Either set @Required to field '_$PremiumUser1' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("parent_mobile2")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parent_mobile2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("parent_mobile2") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parent_mobile2' in existing Realm file.");
    }
    if (!table.E(columnInfo.parent_mobile2Index)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parent_mobile2' is required. Either set @Required to field 'parent_mobile2' or migrate using RealmObjectSchema.setNullable().");
    }
    // USERID is the last field checked; if it passes, every check has passed and the indexes are
    // returned.
    if (!columnTypes.containsKey("USERID")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'USERID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("USERID") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'USERID' in existing Realm file.");
    }
    if (table.E(columnInfo.useridIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'USERID' does support null values in the existing Realm file. Use corresponding boxed type for field 'USERID' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * The same literal that validateTable passes to b0 and T; changing one without the other would
   * make validation fail.
   */
  public static String getTableName() {
    return "class_MemberBean";
  }

  @Override
  public String toString() {
    // An object that fails RealmObject.isValid yields "Invalid object" without touching any
    // column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds text such as "MemberBean = proxy[{ID:5},{User:null},...,{USERID:7}]". Null strings
    // print as the word null, and each non-null string getter is called twice, once for the null
    // test and once for the value.
    StringBuilder stringBuilder = new StringBuilder("MemberBean = proxy[");
    stringBuilder.append("{ID:");
    stringBuilder.append(getID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{User:");
    stringBuilder.append(getUser() != null ? getUser() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mobile:");
    stringBuilder.append(getMobile() != null ? getMobile() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_mobile:");
    stringBuilder.append(getParentMobile() != null ? getParentMobile() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_status:");
    stringBuilder.append(getUserStatus() != null ? getUserStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile_pic:");
    stringBuilder.append(getProfilePic() != null ? getProfilePic() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city:");
    stringBuilder.append(getCity() != null ? getCity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Admin:");
    stringBuilder.append(getAdmin());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{join_date:");
    stringBuilder.append(getJoinDate() != null ? getJoinDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_$PremiumUser1:");
    stringBuilder.append(getPremiumUser1() != null ? getPremiumUser1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_mobile2:");
    stringBuilder.append(getParentMobile2() != null ? getParentMobile2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{USERID:");
    stringBuilder.append(getUSERID());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash combines the Realm path, the table name u() and the row index, and no field values;
    // two proxies on the same row hash alike even if read at different times.
    String realmName = proxyState.e().getPath();
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits: 3 gives 3 ^ 0 = 3, while 4294967297 gives
    // 4294967297 ^ 1 = 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || MemberBeanRealmProxy.class != o.getClass()) return false;

    MemberBeanRealmProxy aMemberBean = (MemberBeanRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aMemberBean.proxyState.e().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().f().u();
    String otherTableName = aMemberBean.proxyState.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indexes are compared as longs, so only the exact same row passes, even when the folded
    // hash values collide.
    if (proxyState.f().E() != aMemberBean.proxyState.f().E()) return false;

    return true;
  }
}
