/*
 * Backs the OfflineParentObj model with rows of the Realm table class_OfflineParentObj, which
 * holds seven int columns, seven nullable string columns and two links, one to
 * OfflineParentUserObj and one to OfflineParentProfileObj. The nested column-info class caches the
 * sixteen column indices, and each proxy reads and writes its own row through those indices and
 * its ProxyState, both set by realm$injectObjectContext() before any accessor can work.
 * createRealmObjectSchema and validateTable build or check the schema.
 * createOrUpdateUsingJsonObject, copyOrUpdate and copy fill a new managed object through the
 * setters, while insert writes a row directly with native table calls. Copying and inserting share
 * an identity map keyed by the source object, so a source already in the map is reused rather than
 * written again.
 */
package io.realm;

import app.data.model.OfflineParentObj;
import app.data.model.OfflineParentProfileObj;
import app.data.model.OfflineParentUserObj;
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
 * Extends the model class so a proxy can stand wherever an OfflineParentObj is expected, and
 * overrides every realmGet$/realmSet$ accessor so reads and writes go to the stored row rather
 * than to Java fields.
 */
public class OfflineParentObjRealmProxy extends OfflineParentObj
    implements RealmObjectProxy, OfflineParentObjRealmProxyInterface {

  /**
   * Holds one column index per model field. The sixteen fields appear in the same order here, in
   * the static name list, in createRealmObjectSchema, in validateTable, in copy, in insert and in
   * toString, and a field added to the model needs an entry in each of them as well as in c().
   */
  static final class OfflineParentObjColumnInfo extends ColumnInfo {
    long idIndex;
    long instituteIdIndex;
    long parentInstituteIdIndex;
    long userIdIndex;
    long roleIdIndex;
    long subroleIdIndex;
    long grNoIndex;
    long parentId1Index;
    long parentId2Index;
    long statusIndex;
    long timestampIndex;
    long timestampNameIndex;
    long created_atIndex;
    long updated_atIndex;
    long userIndex;
    long profileIndex;

    OfflineParentObjColumnInfo(SharedRealm realm, Table table) {
      // Passes 16, the number of index fields declared above, to the ColumnInfo constructor.
      super(16);
      // Each index is what a() returns for the stored column name, which is the snake_case name
      // used in the table and in JSON rather than the Java field name, together with the
      // RealmFieldType the accessors below expect for that column.
      this.idIndex = a(table, "id", RealmFieldType.INTEGER);
      this.instituteIdIndex = a(table, "institute_id", RealmFieldType.INTEGER);
      this.parentInstituteIdIndex = a(table, "parent_institute_id", RealmFieldType.INTEGER);
      this.userIdIndex = a(table, "user_id", RealmFieldType.INTEGER);
      this.roleIdIndex = a(table, "role_id", RealmFieldType.INTEGER);
      this.subroleIdIndex = a(table, "subrole_id", RealmFieldType.INTEGER);
      this.grNoIndex = a(table, "gr_no", RealmFieldType.STRING);
      this.parentId1Index = a(table, "parent_id1", RealmFieldType.STRING);
      this.parentId2Index = a(table, "parent_id2", RealmFieldType.STRING);
      this.statusIndex = a(table, "status", RealmFieldType.INTEGER);
      this.timestampIndex = a(table, "timestamp", RealmFieldType.STRING);
      this.timestampNameIndex = a(table, "timestamp_name", RealmFieldType.STRING);
      this.created_atIndex = a(table, "created_at", RealmFieldType.STRING);
      this.updated_atIndex = a(table, "updated_at", RealmFieldType.STRING);
      // The two link columns are looked up with RealmFieldType.OBJECT here; their target classes
      // are checked only in validateTable.
      this.userIndex = a(table, "user", RealmFieldType.OBJECT);
      this.profileIndex = a(table, "profile", RealmFieldType.OBJECT);
    }

    /**
     * Builds a copy of another column info: super(src, mutable) runs first, then c() copies all
     * sixteen indices from src into the new instance.
     */
    OfflineParentObjColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    /**
     * Creates a new instance from this one through the copy constructor, which copies every index
     * with c(); mutable is handed to ColumnInfo unchanged.
     */
    @Override
    protected final ColumnInfo b(boolean mutable) {
      return new OfflineParentObjColumnInfo(this, mutable);
    }

    /**
     * Copies index by index. Both arguments are cast to OfflineParentObjColumnInfo, so column info
     * of any other model throws ClassCastException. An index not copied here would keep the long
     * default 0 in the new instance, which is the first column of the table.
     */
    @Override
    protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final OfflineParentObjColumnInfo src = (OfflineParentObjColumnInfo) rawSrc;
      final OfflineParentObjColumnInfo dst = (OfflineParentObjColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.instituteIdIndex = src.instituteIdIndex;
      dst.parentInstituteIdIndex = src.parentInstituteIdIndex;
      dst.userIdIndex = src.userIdIndex;
      dst.roleIdIndex = src.roleIdIndex;
      dst.subroleIdIndex = src.subroleIdIndex;
      dst.grNoIndex = src.grNoIndex;
      dst.parentId1Index = src.parentId1Index;
      dst.parentId2Index = src.parentId2Index;
      dst.statusIndex = src.statusIndex;
      dst.timestampIndex = src.timestampIndex;
      dst.timestampNameIndex = src.timestampNameIndex;
      dst.created_atIndex = src.created_atIndex;
      dst.updated_atIndex = src.updated_atIndex;
      dst.userIndex = src.userIndex;
      dst.profileIndex = src.profileIndex;
    }
  }

  /**
   * Stays null until realm$injectObjectContext() runs; every accessor reads an index from it, so a
   * call made before then throws NullPointerException.
   */
  private OfflineParentObjColumnInfo columnInfo;
  /**
   * Set once by realm$injectObjectContext(); the accessors, equals, hashCode and toString all
   * dereference it, so each of them needs it set first.
   */
  private ProxyState<OfflineParentObj> proxyState;

  static {
    // Lists the sixteen stored column names in the same order as the column-info fields.
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("id");
    fieldNames.add("institute_id");
    fieldNames.add("parent_institute_id");
    fieldNames.add("user_id");
    fieldNames.add("role_id");
    fieldNames.add("subrole_id");
    fieldNames.add("gr_no");
    fieldNames.add("parent_id1");
    fieldNames.add("parent_id2");
    fieldNames.add("status");
    fieldNames.add("timestamp");
    fieldNames.add("timestamp_name");
    fieldNames.add("created_at");
    fieldNames.add("updated_at");
    fieldNames.add("user");
    fieldNames.add("profile");
    Collections.unmodifiableList(fieldNames);
  }

  OfflineParentObjRealmProxy() {
    // Runs in the constructor while proxyState is still null, since only realm$injectObjectContext() assigns it.
    proxyState.o();
  }

  // Binds this proxy to the column info and row of the current object context.
  @Override
  public void realm$injectObjectContext() {
    // Returns at once on a second call, so the first binding stays in place and a later context on
    // the same thread does not rebind this proxy.
    if (proxyState != null) {
      return;
    }
    // Reads the thread-local object context that the realm fills before it creates the proxy, so
    // realm$injectObjectContext() must run on that thread while the context is set.
    final BaseRealm.RealmObjectContext threadLocalEntry =
        BaseRealm.i.get();
    // The cast assumes the context carries this model's column info; a ColumnInfo of any other
    // model here throws ClassCastException.
    columnInfo = (OfflineParentObjColumnInfo) threadLocalEntry.c();

    // columnInfo is assigned before proxyState is created with this proxy, and the four values
    // that follow all come from the same context entry.
    proxyState = new ProxyState<OfflineParentObj>(this);
    proxyState.q(threadLocalEntry.e());
    proxyState.r(threadLocalEntry.f());
    proxyState.n(threadLocalEntry.b());
    proxyState.p(threadLocalEntry.d());
  }

  /**
   * Calls s() on what proxyState.e() returns before each read, then reads the idIndex column of
   * the Row from proxyState.f(). The (int) cast narrows what is read; if that is a long, Java
   * keeps only its low 32 bits, so 4294967301 would read back as 5.
   */
  @Override
  public int realmGet$id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.idIndex);
  }

  /**
   * Takes one of two paths chosen by proxyState.h(). When h() is true and c() is false, the call
   * returns without writing anything. When h() is true and c() is true, the value goes through the
   * row's table f() together with the row index E() and a final true. When h() is false, s() is
   * called first and the value is written to the row with q().
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.idIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.idIndex, value);
    }
  }

  /**
   * Same read as realmGet$id on instituteIdIndex; there is no null case because validateTable
   * refuses an institute_id column for which E() is true.
   */
  @Override
  public int realmGet$institute_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.instituteIdIndex);
  }

  /**
   * Same two-path write as realmSet$id. No range check is made here, so 0 and negative ints are
   * written just as given.
   */
  @Override
  public void realmSet$institute_id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.instituteIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.instituteIdIndex, value);
    }
  }

  /**
   * Reads parentInstituteIdIndex in the same way as realmGet$id, so the same (int) narrowing
   * applies.
   */
  @Override
  public int realmGet$parent_institute_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.parentInstituteIdIndex);
  }

  /**
   * Same two-path write as realmSet$id on parentInstituteIdIndex; the early return when h() is
   * true and c() is false applies here as well.
   */
  @Override
  public void realmSet$parent_institute_id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.parentInstituteIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.parentInstituteIdIndex, value);
    }
  }

  /**
   * Same read as realmGet$id on userIdIndex. This int column is separate from the user link
   * column, and setting one does not change the other.
   */
  @Override
  public int realmGet$user_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.userIdIndex);
  }

  /**
   * Writes only the user_id int column; the user link is written by realmSet$user and is not
   * updated here.
   */
  @Override
  public void realmSet$user_id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.userIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.userIdIndex, value);
    }
  }

  /**
   * Same read as realmGet$id on roleIdIndex.
   */
  @Override
  public int realmGet$role_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.roleIdIndex);
  }

  /**
   * Same two-path write as realmSet$id on roleIdIndex.
   */
  @Override
  public void realmSet$role_id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.roleIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.roleIdIndex, value);
    }
  }

  /**
   * Same read as realmGet$id on subroleIdIndex.
   */
  @Override
  public int realmGet$subrole_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.subroleIdIndex);
  }

  /**
   * Same two-path write as realmSet$id on subroleIdIndex.
   */
  @Override
  public void realmSet$subrole_id(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.subroleIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.subroleIdIndex, value);
    }
  }

  /**
   * Reads with J() from the row and can return null, since validateTable accepts gr_no only as a
   * column for which E() is true, which lets the setter below store nulls.
   */
  @Override
  public String realmGet$gr_no() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.grNoIndex);
  }

  /**
   * Null and text take different calls on both paths: R() or A() for null, T() or d() for text. In
   * the h() path, a false c() still returns before either call.
   */
  @Override
  public void realmSet$gr_no(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      // In the h() path, null is written through R() with the row index and true, never through
      // T().
      if (value == null) {
        row.f().R(columnInfo.grNoIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.grNoIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      // In the other path, A() handles null and the return keeps the null from reaching d().
      if (value == null) {
        proxyState.f().A(columnInfo.grNoIndex);
        return;
      }
      proxyState.f().d(columnInfo.grNoIndex, value);
    }
  }

  /**
   * Same nullable string read as realmGet$gr_no on parentId1Index.
   */
  @Override
  public String realmGet$parent_id1() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.parentId1Index);
  }

  /**
   * Same null-or-text split as realmSet$gr_no, on parentId1Index.
   */
  @Override
  public void realmSet$parent_id1(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.parentId1Index, row.E(), true);
      } else {
        row.f().T(columnInfo.parentId1Index, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.parentId1Index);
        return;
      }
      proxyState.f().d(columnInfo.parentId1Index, value);
    }
  }

  /**
   * Same nullable string read as realmGet$gr_no on parentId2Index.
   */
  @Override
  public String realmGet$parent_id2() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.parentId2Index);
  }

  /**
   * Same null-or-text split as realmSet$gr_no, on parentId2Index.
   */
  @Override
  public void realmSet$parent_id2(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.parentId2Index, row.E(), true);
      } else {
        row.f().T(columnInfo.parentId2Index, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.parentId2Index);
        return;
      }
      proxyState.f().d(columnInfo.parentId2Index, value);
    }
  }

  /**
   * Reads status as an int in the same way as realmGet$id; it is the only int field stored after
   * the string columns.
   */
  @Override
  public int realmGet$status() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.statusIndex);
  }

  /**
   * Same two-path write as realmSet$id on statusIndex.
   */
  @Override
  public void realmSet$status(int value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      row.f().Q(columnInfo.statusIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.statusIndex, value);
    }
  }

  /**
   * The timestamp is kept as a plain string column; nothing in this code parses or checks its
   * format.
   */
  @Override
  public String realmGet$timestamp() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.timestampIndex);
  }

  /**
   * Stores the string exactly as given, or null, through the same split as realmSet$gr_no.
   */
  @Override
  public void realmSet$timestamp(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.timestampIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.timestampIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.timestampIndex);
        return;
      }
      proxyState.f().d(columnInfo.timestampIndex, value);
    }
  }

  /**
   * Same nullable string read as realmGet$gr_no on timestampNameIndex.
   */
  @Override
  public String realmGet$timestamp_name() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.timestampNameIndex);
  }

  /**
   * Same null-or-text split as realmSet$gr_no, on timestampNameIndex.
   */
  @Override
  public void realmSet$timestamp_name(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.timestampNameIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.timestampNameIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.timestampNameIndex);
        return;
      }
      proxyState.f().d(columnInfo.timestampNameIndex, value);
    }
  }

  /**
   * created_at is stored as a string, like the other date-like fields, and comes back null when a
   * null was stored.
   */
  @Override
  public String realmGet$created_at() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.created_atIndex);
  }

  /**
   * Same null-or-text split as realmSet$gr_no, on created_atIndex.
   */
  @Override
  public void realmSet$created_at(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.created_atIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.created_atIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.created_atIndex);
        return;
      }
      proxyState.f().d(columnInfo.created_atIndex, value);
    }
  }

  /**
   * Same nullable string read as realmGet$gr_no on updated_atIndex.
   */
  @Override
  public String realmGet$updated_at() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.updated_atIndex);
  }

  /**
   * Same null-or-text split as realmSet$gr_no, on updated_atIndex.
   */
  @Override
  public void realmSet$updated_at(String value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.updated_atIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.updated_atIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.updated_atIndex);
        return;
      }
      proxyState.f().d(columnInfo.updated_atIndex, value);
    }
  }

  /**
   * Returns null when z() is true for the link column of this row. Otherwise it asks the realm
   * with N() for an OfflineParentUserObj at the linked row index F(), passing false and an empty
   * list.
   */
  @Override
  public OfflineParentUserObj realmGet$user() {
    proxyState.e().s();
    if (proxyState.f().z(columnInfo.userIndex)) {
      return null;
    }
    return proxyState.e().N(OfflineParentUserObj.class, proxyState.f().F(columnInfo.userIndex), false, Collections.<String>emptyList());
  }

  /**
   * In the h() path the call returns without writing when c() is false or when proxyState.d()
   * contains "user", and an unmanaged value is first replaced by what the realm's I0() returns for
   * it. A non-null value must then be valid and belong to the same realm object as this proxy, or
   * IllegalArgumentException is thrown. In the other path an unmanaged value is refused outright
   * rather than converted.
   */
  @Override
  public void realmSet$user(OfflineParentUserObj value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("user")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.e();
        value = realm.I0(value);
      }

      final Row row = proxyState.f();
      if (value == null) {
        row.w(columnInfo.userIndex);
      } else {
        // The validity check runs after the I0() conversion, so it applies to the converted object
        // rather than to the one the caller passed in.
        if (!RealmObject.isValid(value)) {
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares the two realm references with != rather than comparing paths as copyOrUpdate
        // does, so distinct realm instances fail this test even when they share a path.
        if (((RealmObjectProxy) value).realmGet$proxyState().e() != proxyState.e()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the linked object's row index E() in the user column of this row, passing true as
        // the last argument.
        row.f().P(columnInfo.userIndex, row.E(), ((RealmObjectProxy) value).realmGet$proxyState().f().E(), true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        // Null clears the link with w() instead of storing a row index.
        proxyState.f().w(columnInfo.userIndex);
        return;
      }
      if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      if (((RealmObjectProxy) value).realmGet$proxyState().e() != proxyState.e()) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      // Stores the linked row's index E() with o() on this row.
      proxyState.f().o(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().f().E());
    }
  }

  /**
   * Same link read as realmGet$user, on profileIndex and with OfflineParentProfileObj as the
   * class.
   */
  @Override
  public OfflineParentProfileObj realmGet$profile() {
    proxyState.e().s();
    if (proxyState.f().z(columnInfo.profileIndex)) {
      return null;
    }
    return proxyState.e().N(OfflineParentProfileObj.class, proxyState.f().F(columnInfo.profileIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same steps as realmSet$user, but the early return checks for "profile" in d(), and the value
   * is written to profileIndex.
   */
  @Override
  public void realmSet$profile(OfflineParentProfileObj value) {
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("profile")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.e();
        value = realm.I0(value);
      }

      final Row row = proxyState.f();
      if (value == null) {
        row.w(columnInfo.profileIndex);
      } else {
        if (!RealmObject.isValid(value)) {
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().e() != proxyState.e()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.f().P(columnInfo.profileIndex, row.E(), ((RealmObjectProxy) value).realmGet$proxyState().f().E(), true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().w(columnInfo.profileIndex);
        return;
      }
      // Either an unmanaged or an invalid object fails here with the same message, so the message
      // does not tell which of the two it was.
      if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      if (((RealmObjectProxy) value).realmGet$proxyState().e() != proxyState.e()) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      proxyState.f().o(columnInfo.profileIndex, ((RealmObjectProxy) value).realmGet$proxyState().f().E());
    }
  }

  /**
   * Returns the existing OfflineParentObj schema untouched when c() finds it, without comparing
   * its fields. Otherwise it adds the class with the fourteen plain fields and the two links.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.c("OfflineParentObj")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineParentObj");
      // The last flag is true for every INTEGER field and false for every STRING field, the same
      // split that validateTable enforces when it refuses int columns for which E() is true and
      // string columns for which E() is false.
      realmObjectSchema.b("id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("institute_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("parent_institute_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("user_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("role_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("subrole_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("gr_no", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("parent_id1", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("parent_id2", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("status", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("timestamp", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("timestamp_name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("created_at", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("updated_at", RealmFieldType.STRING, false, false, false);
      // The linked class is created first when it is missing, because the next line fetches the
      // link target from the schema with e().
      if (!realmSchema.c("OfflineParentUserObj")) {
        OfflineParentUserObjRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.a("user", RealmFieldType.OBJECT, realmSchema.e("OfflineParentUserObj"));
      // Same order for the profile link: its target class is created before e() looks it up.
      if (!realmSchema.c("OfflineParentProfileObj")) {
        OfflineParentProfileObjRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.a("profile", RealmFieldType.OBJECT, realmSchema.e("OfflineParentProfileObj"));
      return realmObjectSchema;
    }
    return realmSchema.e("OfflineParentObj");
  }

  // Checks that the stored table matches the fields of this model and returns its column indices.
  public static OfflineParentObjColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The table must exist under the same name that getTableName() returns; otherwise
    // RealmMigrationNeededException is thrown with the file path.
    if (!sharedRealm.b0("class_OfflineParentObj")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "The 'OfflineParentObj' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.T("class_OfflineParentObj");
    // Fewer than 16 columns always fails. More than 16 fails unless allowExtraColumns is true, in
    // which case the count is only logged: with 18 columns and allowExtraColumns true, RealmLog
    // gets the message with %1$d replaced by 18 and validation continues.
    final long columnCount = table.p();
    if (columnCount != 16L) {
      if (columnCount < 16L) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is less than expected - expected 16 but was " + columnCount);
      }
      if (!allowExtraColumns) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is more than expected - expected 16 but was " + columnCount);
      }
      RealmLog.a("Field count is more than expected - expected 16 but was %1$d", columnCount);
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<>();
    // Maps every column name to its type so that each field check below is a lookup. If two
    // columns shared a name, HashMap would keep the type of the later one.
    for (long i = 0L; i < columnCount; i += 1L) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // Built before the per-field checks, so its indices depend on column names alone; the checks
    // below then use those indices with E().
    final OfflineParentObjColumnInfo columnInfo = new OfflineParentObjColumnInfo(sharedRealm, table);

    // Throws when A() is true for the table, naming in the message the column at index v().
    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }

    // Each field is checked for presence, then type, then E(), and the first failure throws, so
    // one run reports only the first mismatch in this order.
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'id' in existing Realm file.");
    }
    // For an int field, a column for which E() is true fails, which keeps the accessors' int reads
    // from meeting a stored null.
    if (table.E(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("institute_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("institute_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'institute_id' in existing Realm file.");
    }
    if (table.E(columnInfo.instituteIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'institute_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'institute_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("parent_institute_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'parent_institute_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("parent_institute_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'parent_institute_id' in existing Realm file.");
    }
    if (table.E(columnInfo.parentInstituteIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'parent_institute_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent_institute_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("user_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'user_id' in existing Realm file.");
    }
    if (table.E(columnInfo.userIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("role_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'role_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("role_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'role_id' in existing Realm file.");
    }
    if (table.E(columnInfo.roleIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'role_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'role_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("subrole_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'subrole_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subrole_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'subrole_id' in existing Realm file.");
    }
    if (table.E(columnInfo.subroleIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'subrole_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'subrole_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("gr_no")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'gr_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("gr_no") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'gr_no' in existing Realm file.");
    }
    // String fields fail in the opposite case, when E() is false, because the setters write nulls
    // into these columns.
    if (!table.E(columnInfo.grNoIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'gr_no' is required. Either set @Required to field 'gr_no' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("parent_id1")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'parent_id1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("parent_id1") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'parent_id1' in existing Realm file.");
    }
    if (!table.E(columnInfo.parentId1Index)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'parent_id1' is required. Either set @Required to field 'parent_id1' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("parent_id2")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'parent_id2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("parent_id2") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'parent_id2' in existing Realm file.");
    }
    if (!table.E(columnInfo.parentId2Index)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'parent_id2' is required. Either set @Required to field 'parent_id2' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("status")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("status") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'status' in existing Realm file.");
    }
    if (table.E(columnInfo.statusIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timestamp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timestamp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'timestamp' in existing Realm file.");
    }
    if (!table.E(columnInfo.timestampIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'timestamp' is required. Either set @Required to field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timestamp_name")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'timestamp_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timestamp_name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'timestamp_name' in existing Realm file.");
    }
    if (!table.E(columnInfo.timestampNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'timestamp_name' is required. Either set @Required to field 'timestamp_name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("created_at")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("created_at") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'created_at' in existing Realm file.");
    }
    if (!table.E(columnInfo.created_atIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("updated_at")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("updated_at") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'updated_at' in existing Realm file.");
    }
    if (!table.E(columnInfo.updated_atIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'updated_at' is required. Either set @Required to field 'updated_at' or migrate using RealmObjectSchema.setNullable().");
    }
    // Link fields swap the E() step for two others: the target class table must exist, and the
    // link column's target t() must match that table through B().
    if (!columnTypes.containsKey("user")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user") != RealmFieldType.OBJECT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'OfflineParentUserObj' for field 'user'");
    }
    if (!sharedRealm.b0("class_OfflineParentUserObj")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing class 'class_OfflineParentUserObj' for field 'user'");
    }
    Table userTable = sharedRealm.T("class_OfflineParentUserObj");
    if (!table.t(columnInfo.userIndex).B(userTable)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid RealmObject for field 'user': '" + table.t(columnInfo.userIndex).u() + "' expected - was '" + userTable.u()
          + "'");
    }
    // The same three link checks are repeated for profile against class_OfflineParentProfileObj.
    if (!columnTypes.containsKey("profile")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'profile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("profile") != RealmFieldType.OBJECT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'OfflineParentProfileObj' for field 'profile'");
    }
    if (!sharedRealm.b0("class_OfflineParentProfileObj")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing class 'class_OfflineParentProfileObj' for field 'profile'");
    }
    Table profileTable = sharedRealm.T("class_OfflineParentProfileObj");
    if (!table.t(columnInfo.profileIndex).B(profileTable)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid RealmObject for field 'profile': '" + table.t(columnInfo.profileIndex).u() + "' expected - was '" + profileTable.u()
          + "'");
    }

    // Reached only when every check above has passed.
    return columnInfo;
  }

  /**
   * The same literal appears in validateTable, and the two must stay equal for the table check to
   * find this class.
   */
  public static String getTableName() {
    return "class_OfflineParentObj";
  }

  /**
   * Creates a new managed object and fills only the fields whose keys the JSON contains; a missing
   * key leaves the field as the new object starts. update is not used for this object, and is only
   * passed on to the nested user and profile calls.
   */
  public static OfflineParentObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Collects the link keys the JSON carries before the object exists and passes that list to
    // P0() with true; for JSON that has only a "user" key, the list is ["user"].
    final List<String> excludeFields = new ArrayList<>(2);
    if (json.has("user")) {
      excludeFields.add("user");
    }
    if (json.has("profile")) {
      excludeFields.add("profile");
    }
    OfflineParentObj obj = realm.P0(OfflineParentObj.class, true, excludeFields);

    // For an int field, an explicit JSON null throws IllegalArgumentException, and getInt throws
    // JSONException for a value it cannot read as a number.
    if (json.has("id")) {
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      }
      obj.realmSet$id(json.getInt("id"));
    }
    if (json.has("institute_id")) {
      if (json.isNull("institute_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'institute_id' to null.");
      }
      obj.realmSet$institute_id(json.getInt("institute_id"));
    }
    if (json.has("parent_institute_id")) {
      if (json.isNull("parent_institute_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'parent_institute_id' to null.");
      }
      obj.realmSet$parent_institute_id(json.getInt("parent_institute_id"));
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
      }
      obj.realmSet$user_id(json.getInt("user_id"));
    }
    if (json.has("role_id")) {
      if (json.isNull("role_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'role_id' to null.");
      }
      obj.realmSet$role_id(json.getInt("role_id"));
    }
    if (json.has("subrole_id")) {
      if (json.isNull("subrole_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'subrole_id' to null.");
      }
      obj.realmSet$subrole_id(json.getInt("subrole_id"));
    }
    // String fields accept JSON null and store a null through the setter.
    if (json.has("gr_no")) {
      if (json.isNull("gr_no")) {
        obj.realmSet$gr_no(null);
      } else {
        obj.realmSet$gr_no(json.getString("gr_no"));
      }
    }
    if (json.has("parent_id1")) {
      if (json.isNull("parent_id1")) {
        obj.realmSet$parent_id1(null);
      } else {
        obj.realmSet$parent_id1(json.getString("parent_id1"));
      }
    }
    if (json.has("parent_id2")) {
      if (json.isNull("parent_id2")) {
        obj.realmSet$parent_id2(null);
      } else {
        obj.realmSet$parent_id2(json.getString("parent_id2"));
      }
    }
    // status follows the same rule as the other ints even though it comes after the string fields:
    // JSON null throws.
    if (json.has("status")) {
      if (json.isNull("status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      }
      obj.realmSet$status(json.getInt("status"));
    }
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        obj.realmSet$timestamp(null);
      } else {
        obj.realmSet$timestamp(json.getString("timestamp"));
      }
    }
    if (json.has("timestamp_name")) {
      if (json.isNull("timestamp_name")) {
        obj.realmSet$timestamp_name(null);
      } else {
        obj.realmSet$timestamp_name(json.getString("timestamp_name"));
      }
    }
    if (json.has("created_at")) {
      if (json.isNull("created_at")) {
        obj.realmSet$created_at(null);
      } else {
        obj.realmSet$created_at(json.getString("created_at"));
      }
    }
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        obj.realmSet$updated_at(null);
      } else {
        obj.realmSet$updated_at(json.getString("updated_at"));
      }
    }
    // A nested object is created first by the linked class's own method with the same realm and
    // update flag, and then linked; JSON null clears the link instead.
    if (json.has("user")) {
      if (json.isNull("user")) {
        obj.realmSet$user(null);
      } else {
        obj.realmSet$user(OfflineParentUserObjRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update));
      }
    }
    if (json.has("profile")) {
      if (json.isNull("profile")) {
        obj.realmSet$profile(null);
      } else {
        obj.realmSet$profile(OfflineParentProfileObjRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profile"), update));
      }
    }
    return obj;
  }

  /**
   * Returns the object itself when it is already managed by a realm at the same path, returns the
   * cached copy when the map already holds one, and only otherwise calls copy(). update is only
   * forwarded.
   */
  public static OfflineParentObj copyOrUpdate(Realm realm, OfflineParentObj object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    boolean isProxy = object instanceof RealmObjectProxy;
    if (isProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Compares field b of the two realms and throws when they differ. This runs before the path
      // test, so such an object is refused even if the paths match.
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().b != realm.b) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
    }
    if (isProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
    // The map is keyed by the source object, so the same source passed twice with one map yields
    // the same managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OfflineParentObj) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  public static OfflineParentObj copy(Realm realm, OfflineParentObj newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // copy() checks the map itself as well, so it can also be called directly without
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (OfflineParentObj) cachedRealmObject;
    }
    // The new object is created with false and an empty list, then filled entirely through the
    // proxy setters, so every write passes through the same checks as application code.
    OfflineParentObj realmObject = realm.P0(OfflineParentObj.class, false, Collections.<String>emptyList());
    // Recorded before any link is copied, so any later lookup of newObject in the same map,
    // including one reached through a link, finds this copy.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.realmSet$id(newObject.realmGet$id());
    realmObject.realmSet$institute_id(newObject.realmGet$institute_id());
    realmObject.realmSet$parent_institute_id(newObject.realmGet$parent_institute_id());
    realmObject.realmSet$user_id(newObject.realmGet$user_id());
    realmObject.realmSet$role_id(newObject.realmGet$role_id());
    realmObject.realmSet$subrole_id(newObject.realmGet$subrole_id());
    realmObject.realmSet$gr_no(newObject.realmGet$gr_no());
    realmObject.realmSet$parent_id1(newObject.realmGet$parent_id1());
    realmObject.realmSet$parent_id2(newObject.realmGet$parent_id2());
    realmObject.realmSet$status(newObject.realmGet$status());
    realmObject.realmSet$timestamp(newObject.realmGet$timestamp());
    realmObject.realmSet$timestamp_name(newObject.realmGet$timestamp_name());
    realmObject.realmSet$created_at(newObject.realmGet$created_at());
    realmObject.realmSet$updated_at(newObject.realmGet$updated_at());

    // A linked object already in the map is reused. Otherwise the linked class's copyOrUpdate
    // makes or finds one with the same map. A null link is written as null explicitly.
    OfflineParentUserObj userObj = newObject.realmGet$user();
    if (userObj != null) {
      OfflineParentUserObj cacheUser = (OfflineParentUserObj) cache.get(userObj);
      if (cacheUser != null) {
        realmObject.realmSet$user(cacheUser);
      } else {
        realmObject.realmSet$user(OfflineParentUserObjRealmProxy.copyOrUpdate(realm, userObj, update, cache));
      }
    } else {
      realmObject.realmSet$user(null);
    }

    // Same three cases for profile, sharing the same map with the user link, so an object reached
    // through both links is looked up in one place.
    OfflineParentProfileObj profileObj = newObject.realmGet$profile();
    if (profileObj != null) {
      OfflineParentProfileObj cacheProfile = (OfflineParentProfileObj) cache.get(profileObj);
      if (cacheProfile != null) {
        realmObject.realmSet$profile(cacheProfile);
      } else {
        realmObject.realmSet$profile(OfflineParentProfileObjRealmProxy.copyOrUpdate(realm, profileObj, update, cache));
      }
    } else {
      realmObject.realmSet$profile(null);
    }
    return realmObject;
  }

  /**
   * Writes the object as a new row with native Table calls, bypassing the proxy setters and their
   * checks, and returns the new row index.
   */
  public static long insert(Realm realm, OfflineParentObj object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by a realm at this path is not written again; its existing row
      // index is returned instead.
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().f().E();
      }
    }
    Table table = realm.W0(OfflineParentObj.class);
    long tableNativePtr = table.getNativePtr();
    OfflineParentObjColumnInfo columnInfo = (OfflineParentObjColumnInfo) realm.f.g(OfflineParentObj.class);
    // The row is created first and its index is put in the map at once, so any later lookup of
    // this object in the same map gets this row rather than a new one.
    long rowIndex = OsObject.c(realm.e, table);
    cache.put(object, rowIndex);
    // Every native call here passes false as its last argument, and the ints are written just as
    // the getters return them.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.instituteIdIndex, rowIndex, object.realmGet$institute_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.parentInstituteIdIndex, rowIndex, object.realmGet$parent_institute_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.realmGet$user_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, object.realmGet$role_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subroleIdIndex, rowIndex, object.realmGet$subrole_id(), false);
    // A null string is written with nativeSetNull rather than skipped, so the new row holds an
    // explicit null.
    String grNo = object.realmGet$gr_no();
    if (grNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.grNoIndex, rowIndex, grNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.grNoIndex, rowIndex, false);
    }
    String parentId1 = object.realmGet$parent_id1();
    if (parentId1 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parentId1Index, rowIndex, parentId1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parentId1Index, rowIndex, false);
    }
    String parentId2 = object.realmGet$parent_id2();
    if (parentId2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.parentId2Index, rowIndex, parentId2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.parentId2Index, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
    String timestamp = object.realmGet$timestamp();
    if (timestamp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, timestamp, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
    }
    String timestampName = object.realmGet$timestamp_name();
    if (timestampName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timestampNameIndex, rowIndex, timestampName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timestampNameIndex, rowIndex, false);
    }
    String createdAt = object.realmGet$created_at();
    if (createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, createdAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
    }
    String updatedAt = object.realmGet$updated_at();
    if (updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
    }

    // The linked row index comes from the map when it is there, or from inserting the linked
    // object now with the same map; a null link is nullified.
    OfflineParentUserObj userObj = object.realmGet$user();
    if (userObj != null) {
      Long cacheUser = cache.get(userObj);
      Long userRowIndex = cacheUser == null ? Long.valueOf(OfflineParentUserObjRealmProxy.insert(realm, userObj, cache)) : cacheUser;
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, userRowIndex, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
    }

    OfflineParentProfileObj profileObj = object.realmGet$profile();
    if (profileObj != null) {
      Long cacheProfile = cache.get(profileObj);
      Long profileRowIndex = cacheProfile == null ? Long.valueOf(OfflineParentProfileObjRealmProxy.insert(realm, profileObj, cache)) : cacheProfile;
      Table.nativeSetLink(tableNativePtr, columnInfo.profileIndex, rowIndex, profileRowIndex, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.profileIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Proxies are equal when they are of exactly this class and share realm path, table name and row
   * index; instances of any subclass never match because of the getClass() test.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || OfflineParentObjRealmProxy.class != o.getClass()) return false;

    OfflineParentObjRealmProxy aOfflineParentObj = (OfflineParentObjRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aOfflineParentObj.proxyState.e().getPath();
    // Null-safe: two null paths count as equal, while one null path against a non-null one does
    // not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().f().u();
    String otherTableName = aOfflineParentObj.proxyState.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared as numbers, so two proxies over the same row at the same path are
    // equal even when they came from different realm instances.
    if (proxyState.f().E() != aOfflineParentObj.proxyState.f().E()) return false;

    return true;
  }

  /**
   * Combines the same three values that equals compares, so equal proxies get equal hashes.
   * Starting at 17, each step multiplies by 31 and adds the next part. The long row index is
   * folded by xor-ing its two halves, so 5 gives 5 and 4294967296 gives 1.
   */
  @Override
  public int hashCode() {
    String path = proxyState.e().getPath();
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Returns "Invalid object" without reading any column once the object is no longer valid.
   * Otherwise it lists every field in column order between "OfflineParentObj = proxy[" and "]".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OfflineParentObj = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{institute_id:");
    stringBuilder.append(realmGet$institute_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_institute_id:");
    stringBuilder.append(realmGet$parent_institute_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{role_id:");
    stringBuilder.append(realmGet$role_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subrole_id:");
    stringBuilder.append(realmGet$subrole_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gr_no:");
    // A null string is printed as the text null, so a null field and a stored string "null" look
    // the same in this output.
    stringBuilder.append(realmGet$gr_no() != null ? realmGet$gr_no() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_id1:");
    stringBuilder.append(realmGet$parent_id1() != null ? realmGet$parent_id1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_id2:");
    stringBuilder.append(realmGet$parent_id2() != null ? realmGet$parent_id2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp_name:");
    stringBuilder.append(realmGet$timestamp_name() != null ? realmGet$timestamp_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created_at:");
    stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updated_at:");
    stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    // Links show only the class name or null, not the linked object's fields, so the output stays
    // one level deep.
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "OfflineParentUserObj" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile:");
    stringBuilder.append(realmGet$profile() != null ? "OfflineParentProfileObj" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Returns the state that ties this proxy to its realm and row.
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}
