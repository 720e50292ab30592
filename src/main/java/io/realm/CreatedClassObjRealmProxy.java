/*
 * Maps LessonPlan objects onto the 35 columns that validateTable expects in the
 * class_CreatedClassObj table, and reads and writes them through proxy accessors.
 * CreatedClassObjColumnInfo holds one column index per field, found by column name and type; each
 * accessor pairs one of those indices with the row held in proxyState. Static helpers fill a new
 * object from a JSONObject, copy or insert a LessonPlan into a Realm, and create or check the
 * table layout. realm$injectObjectContext must set proxyState and columnInfo before any accessor,
 * hashCode or equals runs, since those dereference both fields without a null check. The column
 * lookups, createTable, validateTable, the JSON loader, copy, insert, the name list and toString
 * all walk the fields in the same order.
 */
package io.realm;

import app.model.LessonPlan;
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
 * Subclasses LessonPlan so that a managed instance can be passed wherever a LessonPlan is
 * expected, while the overridden accessors read and write the table row instead of running
 * LessonPlan's own implementations. Apart from its index map, the proxy's only state is the
 * columnInfo and proxyState fields.
 */
public class CreatedClassObjRealmProxy extends LessonPlan
    implements RealmObjectProxy, CreatedClassObjRealmInterface {

  /**
   * Maps each of the 35 persisted fields to its column index. Instances come either from the table
   * lookup constructor or from the copy constructor, and both end with every index field assigned;
   * when a column is added or removed, the field list, the lookup constructor and copy(ColumnInfo,
   * ColumnInfo) must change together.
   */
  static final class CreatedClassObjColumnInfo extends ColumnInfo {
    /**
     * Each index field holds the value addColumnDetails returned for that column name, not a field
     * ordinal of LessonPlan, so a wrong index makes an accessor target a different column. The
     * fields fall into three groups by column type: seven INTEGER, twenty-three STRING and five
     * BOOLEAN.
     */
    long classIdIndex;
    long activeDiscussionIndex;
    long canPostTopicIndex;
    long canStoreMatIndex;
    long capacityIndex;
    long subjectCapacityIndex;
    long typIndex;
    long classNameIndex;
    long userIdIndex;
    long createByIndex;
    long userStatusIndex;
    long profilePicIndex;
    long createOnIndex;
    long lastUpdateIndex;
    long verifiedIndex;
    long isActiveIndex;
    long storesIndex;
    long testsIndex;
    long membersIndex;
    long membersIosIndex;
    long paidMaterialsIndex;
    long freeMaterialsIndex;
    long isJoinedIndex;
    long canTestIndex;
    long isDefaultIndex;
    long classTeachersIndex;
    long descriptionIndex;
    long colorCodeIndex;
    long classTeacherRightsIndex;
    long subjectTeacherRightsIndex;
    long isAdminIndex;
    long isPremiumIndex;
    long canDisplayDiscussionIndex;
    long canDisplayLibraryIndex;
    long canDisplayQuizIndex;

    /**
     * Looks up every column of the given table by its stored name and expected RealmFieldType, in
     * the same order in which createTable declares them.
     */
    CreatedClassObjColumnInfo(SharedRealm realm, Table table) {
      // The 35 passed up equals the number of addColumnDetails calls below and the column count
      // validateTable requires.
      super(35);
      // The strings here are the stored column names, not the Java accessor names: class_id backs
      // realmGet$class_id and typ backs getTyp. Create_By and Profile_pic are spelled with
      // capitals here and in every other name list in this class, and must stay that way to find
      // the same columns.
      this.classIdIndex = addColumnDetails(table, "class_id", RealmFieldType.INTEGER);
      this.activeDiscussionIndex = addColumnDetails(table, "active_discussion", RealmFieldType.INTEGER);
      this.canPostTopicIndex = addColumnDetails(table, "can_post_topic", RealmFieldType.INTEGER);
      this.canStoreMatIndex = addColumnDetails(table, "can_store_mat", RealmFieldType.INTEGER);
      this.capacityIndex = addColumnDetails(table, "capacity", RealmFieldType.INTEGER);
      this.subjectCapacityIndex = addColumnDetails(table, "subject_capacity", RealmFieldType.INTEGER);
      this.typIndex = addColumnDetails(table, "typ", RealmFieldType.INTEGER);
      // From class_name through subject_teacher_rights the 23 columns are looked up as STRING;
      // these are the fields whose setters accept and store null.
      this.classNameIndex = addColumnDetails(table, "class_name", RealmFieldType.STRING);
      this.userIdIndex = addColumnDetails(table, "user_id", RealmFieldType.STRING);
      this.createByIndex = addColumnDetails(table, "Create_By", RealmFieldType.STRING);
      this.userStatusIndex = addColumnDetails(table, "user_status", RealmFieldType.STRING);
      this.profilePicIndex = addColumnDetails(table, "Profile_pic", RealmFieldType.STRING);
      this.createOnIndex = addColumnDetails(table, "create_on", RealmFieldType.STRING);
      this.lastUpdateIndex = addColumnDetails(table, "last_update", RealmFieldType.STRING);
      this.verifiedIndex = addColumnDetails(table, "verified", RealmFieldType.STRING);
      this.isActiveIndex = addColumnDetails(table, "is_active", RealmFieldType.STRING);
      this.storesIndex = addColumnDetails(table, "stores", RealmFieldType.STRING);
      this.testsIndex = addColumnDetails(table, "tests", RealmFieldType.STRING);
      this.membersIndex = addColumnDetails(table, "members", RealmFieldType.STRING);
      this.membersIosIndex = addColumnDetails(table, "members_ios", RealmFieldType.STRING);
      this.paidMaterialsIndex = addColumnDetails(table, "paid_materials", RealmFieldType.STRING);
      this.freeMaterialsIndex = addColumnDetails(table, "free_materials", RealmFieldType.STRING);
      this.isJoinedIndex = addColumnDetails(table, "is_joined", RealmFieldType.STRING);
      this.canTestIndex = addColumnDetails(table, "can_test", RealmFieldType.STRING);
      this.isDefaultIndex = addColumnDetails(table, "is_default", RealmFieldType.STRING);
      this.classTeachersIndex = addColumnDetails(table, "class_teachers", RealmFieldType.STRING);
      this.descriptionIndex = addColumnDetails(table, "description", RealmFieldType.STRING);
      this.colorCodeIndex = addColumnDetails(table, "color_code", RealmFieldType.STRING);
      this.classTeacherRightsIndex = addColumnDetails(table, "class_teacher_rights", RealmFieldType.STRING);
      this.subjectTeacherRightsIndex = addColumnDetails(table, "subject_teacher_rights", RealmFieldType.STRING);
      // The last five columns are BOOLEAN; together with the seven INTEGER columns above they are
      // the ones validateTable rejects when table.E returns true for them.
      this.isAdminIndex = addColumnDetails(table, "is_admin", RealmFieldType.BOOLEAN);
      this.isPremiumIndex = addColumnDetails(table, "is_premium", RealmFieldType.BOOLEAN);
      this.canDisplayDiscussionIndex = addColumnDetails(table, "can_display_discussion", RealmFieldType.BOOLEAN);
      this.canDisplayLibraryIndex = addColumnDetails(table, "can_display_library", RealmFieldType.BOOLEAN);
      this.canDisplayQuizIndex = addColumnDetails(table, "can_display_quiz", RealmFieldType.BOOLEAN);
    }

    /**
     * Builds a duplicate of another column map: the superclass constructor receives src and the
     * mutable flag, then copy(src, this) overwrites all 35 index fields from src. src must be a
     * CreatedClassObjColumnInfo or the cast inside copy throws ClassCastException.
     */
    CreatedClassObjColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Called through the ColumnInfo base type to get a duplicate of this map; it passes this as
     * the source, so the result starts with the same 35 indices and the requested mutable flag.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new CreatedClassObjColumnInfo(this, mutable);
    }

    /**
     * Copies the index values one field at a time. An index field added to the class but not
     * listed here would stay at its Java default of 0 in every copy, which points at a different
     * column.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException when either argument is another model's ColumnInfo, so
      // this method only works between maps of this class.
      final CreatedClassObjColumnInfo src = (CreatedClassObjColumnInfo) rawSrc;
      final CreatedClassObjColumnInfo dst = (CreatedClassObjColumnInfo) rawDst;
      dst.classIdIndex = src.classIdIndex;
      dst.activeDiscussionIndex = src.activeDiscussionIndex;
      dst.canPostTopicIndex = src.canPostTopicIndex;
      dst.canStoreMatIndex = src.canStoreMatIndex;
      dst.capacityIndex = src.capacityIndex;
      dst.subjectCapacityIndex = src.subjectCapacityIndex;
      dst.typIndex = src.typIndex;
      dst.classNameIndex = src.classNameIndex;
      dst.userIdIndex = src.userIdIndex;
      dst.createByIndex = src.createByIndex;
      dst.userStatusIndex = src.userStatusIndex;
      dst.profilePicIndex = src.profilePicIndex;
      dst.createOnIndex = src.createOnIndex;
      dst.lastUpdateIndex = src.lastUpdateIndex;
      dst.verifiedIndex = src.verifiedIndex;
      dst.isActiveIndex = src.isActiveIndex;
      dst.storesIndex = src.storesIndex;
      dst.testsIndex = src.testsIndex;
      dst.membersIndex = src.membersIndex;
      dst.membersIosIndex = src.membersIosIndex;
      dst.paidMaterialsIndex = src.paidMaterialsIndex;
      dst.freeMaterialsIndex = src.freeMaterialsIndex;
      dst.isJoinedIndex = src.isJoinedIndex;
      dst.canTestIndex = src.canTestIndex;
      dst.isDefaultIndex = src.isDefaultIndex;
      dst.classTeachersIndex = src.classTeachersIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.colorCodeIndex = src.colorCodeIndex;
      dst.classTeacherRightsIndex = src.classTeacherRightsIndex;
      dst.subjectTeacherRightsIndex = src.subjectTeacherRightsIndex;
      dst.isAdminIndex = src.isAdminIndex;
      dst.isPremiumIndex = src.isPremiumIndex;
      dst.canDisplayDiscussionIndex = src.canDisplayDiscussionIndex;
      dst.canDisplayLibraryIndex = src.canDisplayLibraryIndex;
      dst.canDisplayQuizIndex = src.canDisplayQuizIndex;
    }
  }

  /**
   * Column indices for this proxy, taken from the object context in realm$injectObjectContext; the
   * accessors read it, and nothing else in this class assigns it.
   */
  private CreatedClassObjColumnInfo columnInfo;
  /**
   * Holds the per-object state that every accessor goes through; it stays null until
   * realm$injectObjectContext runs, and its being non-null is what makes later inject calls return
   * early.
   */
  private ProxyState<LessonPlan> proxyState;

  CreatedClassObjRealmProxy() {
    proxyState.o();
  }

  /**
   * Wires a proxy to the context returned by BaseRealm.objectContext.get(): it takes the column
   * map from that context and builds a ProxyState bound to this object. It must run before any
   * accessor, hashCode or equals, because those call methods on proxyState and columnInfo with no
   * null check.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes injection one-shot: once proxyState is set, a second call keeps the existing state and
    // column map instead of replacing them with whatever the context holds at that moment.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries a ColumnInfo of another model, so
    // the context must have been prepared for this table before the call.
    columnInfo = (CreatedClassObjColumnInfo) context.c();
    // columnInfo is assigned before the ProxyState is built and filled, so when the method returns
    // both fields come from the same context.
    proxyState = new ProxyState<LessonPlan>(this);
    // Copies four values from the context into the new ProxyState, pairing e with q, f with r, b
    // with n and d with p; swapping a pair would hand the proxy a value from the wrong slot of the
    // context.
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  /**
   * Reads class_id: proxyState.e().s() runs first, then the value at classIdIndex is fetched
   * through f().n and narrowed with an int cast. If n yields a long above the int range, the cast
   * keeps only the low 32 bits, so 4294967301 would come back as 5.
   */
  @Override
  public int realmGet$class_id() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.classIdIndex);
  }

  /**
   * Writes class_id by one of two paths chosen by proxyState.h(). When h() is true the write goes
   * through the row's f() object with Q, passing the row's E() value and true; otherwise e().s()
   * runs and the value goes straight through the row's q. The int is passed as is, with no
   * narrowing on write.
   */
  @Override
  public void realmSet$class_id(int value) {
    // When h() is true and c() is false the setter simply returns, so the value is not stored and
    // no exception tells the caller so.
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      // The row is fetched once into a local so that f() and E() are both taken from the same Row
      // instance.
      Row row = proxyState.f();
      row.f().Q(columnInfo.classIdIndex, row.E(), value, true);
    } else {
      // This branch calls e().s() before writing, as the getters do; the h() branch above does not
      // make that call.
      proxyState.e().s();
      proxyState.f().q(columnInfo.classIdIndex, value);
    }
  }

  /**
   * Reads the active_discussion INTEGER column the same way as class_id: e().s(), then f().n at
   * activeDiscussionIndex with an int cast.
   */
  @Override
  public int getActiveDiscussion() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.activeDiscussionIndex);
  }

  /**
   * Same two-path write as realmSet$class_id, aimed at activeDiscussionIndex;
   * createOrUpdateUsingJsonObject reaches it from the active_discussion key and throws before
   * calling it when that key holds JSON null.
   */
  @Override
  public void setActiveDiscussion(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.activeDiscussionIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.activeDiscussionIndex, value);
    }
  }

  /**
   * Reads can_post_topic, an INTEGER column that validateTable requires to have table.E return
   * false.
   */
  @Override
  public int getCanPostTopic() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.canPostTopicIndex);
  }

  /**
   * Writes can_post_topic; the JSON loader feeds it the result of json.getInt("can_post_topic"),
   * so any conversion of the JSON value has already happened in getInt.
   */
  @Override
  public void setCanPostTopic(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.canPostTopicIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.canPostTopicIndex, value);
    }
  }

  /**
   * Reads the can_store_mat INTEGER column at canStoreMatIndex.
   */
  @Override
  public int getCanStoreMat() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.canStoreMatIndex);
  }

  /**
   * Writes can_store_mat; copy passes the source object's getCanStoreMat() result here, so an
   * unmanaged source hands over whatever its own getter returns.
   */
  @Override
  public void setCanStoreMat(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.canStoreMatIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.canStoreMatIndex, value);
    }
  }

  /**
   * Reads capacity; getCapacity and getSubjectCapacity use separate columns, capacity and
   * subject_capacity, so setting one leaves the other unchanged.
   */
  @Override
  public int getCapacity() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.capacityIndex);
  }

  /**
   * Writes capacity through capacityIndex; insert does not use this setter and writes the same
   * column with Table.nativeSetLong instead.
   */
  @Override
  public void setCapacity(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.capacityIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.capacityIndex, value);
    }
  }

  /**
   * Reads subject_capacity from subjectCapacityIndex, a column distinct from capacityIndex.
   */
  @Override
  public int getSubjectCapacity() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.subjectCapacityIndex);
  }

  /**
   * Writes subject_capacity; toString prints its value under the stored name subject_capacity
   * rather than the accessor name.
   */
  @Override
  public void setSubjectCapacity(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.subjectCapacityIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.subjectCapacityIndex, value);
    }
  }

  /**
   * Reads the INTEGER column named typ through typIndex.
   */
  @Override
  public int getTyp() {
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.typIndex);
  }

  /**
   * Writes typ, the last of the seven INTEGER setters; all of them share the Q and q write pair,
   * while the STRING setters use R, T, A and d and the BOOLEAN setters use O and h.
   */
  @Override
  public void setTyp(int value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().Q(columnInfo.typIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.typIndex, value);
    }
  }

  /**
   * Reads class_name, the first STRING column, through f().J with no cast. The setter below stores
   * null when given null, so callers of this getter must handle a null return.
   */
  @Override
  public String getClassName() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.classNameIndex);
  }

  /**
   * Writes class_name and handles null separately on each path: in the h() branch null goes to R
   * and a value to T; otherwise null goes to A and a value to d. A null argument never reaches T
   * or d.
   */
  @Override
  public void setClassName(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      // The null test comes before T is called and returns early, so T only ever receives a
      // non-null String.
      if (value == null) {
        row.f().R(columnInfo.classNameIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.classNameIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      // On this path the same test sends null to A and returns, so d is reached only with a
      // non-null value.
      if (value == null) {
        proxyState.f().A(columnInfo.classNameIndex);
        return;
      }

      proxyState.f().d(columnInfo.classNameIndex, value);
    }
  }

  /**
   * Reads user_id, one of three fields whose accessors use the realmGet$ and realmSet$ names; the
   * column itself is an ordinary STRING column that its setter can set to null.
   */
  @Override
  public String realmGet$user_id() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.userIdIndex);
  }

  /**
   * Writes user_id with the same null split as setClassName; createOrUpdateUsingJsonObject turns a
   * JSON null for user_id into a call with null rather than throwing.
   */
  @Override
  public void realmSet$user_id(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.userIdIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.userIdIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.userIdIndex);
        return;
      }

      proxyState.f().d(columnInfo.userIdIndex, value);
    }
  }

  /**
   * Reads the column named Create_By, with capital C and B, through createByIndex.
   */
  @Override
  public String getCreateBy() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.createByIndex);
  }

  /**
   * Writes Create_By; JSONObject keys are case-sensitive, so the JSON loader calls this only for
   * the key Create_By and a payload using create_by leaves the field untouched.
   */
  @Override
  public void setCreateBy(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.createByIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.createByIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.createByIndex);
        return;
      }

      proxyState.f().d(columnInfo.createByIndex, value);
    }
  }

  /**
   * Reads user_status, a STRING column that can return null.
   */
  @Override
  public String getUserStatus() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.userStatusIndex);
  }

  /**
   * Writes user_status; like every STRING setter here it accepts null and stores it, whereas the
   * INTEGER and BOOLEAN setters take primitives and cannot receive null.
   */
  @Override
  public void setUserStatus(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.userStatusIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.userStatusIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.userStatusIndex);
        return;
      }

      proxyState.f().d(columnInfo.userStatusIndex, value);
    }
  }

  /**
   * Reads the column named Profile_pic through profilePicIndex; the mixed-case name must match the
   * one createTable declares.
   */
  @Override
  public String getProfilePic() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.profilePicIndex);
  }

  /**
   * Writes Profile_pic with the same null split as setClassName.
   */
  @Override
  public void setProfilePic(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.profilePicIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.profilePicIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.profilePicIndex);
        return;
      }

      proxyState.f().d(columnInfo.profilePicIndex, value);
    }
  }

  /**
   * Reads create_on as a String; the stored text is returned as is, with no parsing.
   */
  @Override
  public String getCreateOn() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.createOnIndex);
  }

  /**
   * Writes create_on unchanged; no format is checked on the way in.
   */
  @Override
  public void setCreateOn(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.createOnIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.createOnIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.createOnIndex);
        return;
      }

      proxyState.f().d(columnInfo.createOnIndex, value);
    }
  }

  /**
   * Reads last_update as text; like create_on it is not parsed here.
   */
  @Override
  public String getLastUpdate() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.lastUpdateIndex);
  }

  /**
   * Writes last_update text as given, null included.
   */
  @Override
  public void setLastUpdate(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.lastUpdateIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.lastUpdateIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.lastUpdateIndex);
        return;
      }

      proxyState.f().d(columnInfo.lastUpdateIndex, value);
    }
  }

  /**
   * The verified column is STRING, not BOOLEAN, so this returns text or null.
   */
  @Override
  public String getVerified() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.verifiedIndex);
  }

  /**
   * Writes verified as a String; the JSON loader supplies it through getString, or null when the
   * key holds JSON null.
   */
  @Override
  public void setVerified(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.verifiedIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.verifiedIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.verifiedIndex);
        return;
      }

      proxyState.f().d(columnInfo.verifiedIndex, value);
    }
  }

  /**
   * Reads is_active, a STRING column, separate from the five BOOLEAN columns at the end of the
   * table.
   */
  @Override
  public String getIsActive() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.isActiveIndex);
  }

  /**
   * Writes is_active as text; createTable declares and validateTable checks this column as STRING,
   * so changing its type means changing both of them and this accessor pair together.
   */
  @Override
  public void setIsActive(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.isActiveIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.isActiveIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.isActiveIndex);
        return;
      }

      proxyState.f().d(columnInfo.isActiveIndex, value);
    }
  }

  /**
   * Reads stores as a single String column; any structure inside the text is not interpreted here.
   */
  @Override
  public String getStores() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.storesIndex);
  }

  /**
   * Writes stores as one String value, replacing the previous text entirely.
   */
  @Override
  public void setStores(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.storesIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.storesIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.storesIndex);
        return;
      }

      proxyState.f().d(columnInfo.storesIndex, value);
    }
  }

  /**
   * Reads tests as a single STRING column.
   */
  @Override
  public String getTests() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.testsIndex);
  }

  /**
   * Writes tests; the JSON loader passes json.getString("tests") here, or null when the key holds
   * JSON null.
   */
  @Override
  public void setTests(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.testsIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.testsIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.testsIndex);
        return;
      }

      proxyState.f().d(columnInfo.testsIndex, value);
    }
  }

  /**
   * Reads members, stored as one String.
   */
  @Override
  public String getMembers() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.membersIndex);
  }

  /**
   * Writes members; the separate members_ios column is written only by setMembersIos and is not
   * touched here.
   */
  @Override
  public void setMembers(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.membersIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.membersIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.membersIndex);
        return;
      }

      proxyState.f().d(columnInfo.membersIndex, value);
    }
  }

  /**
   * Reads members_ios through membersIosIndex.
   */
  @Override
  public String getMembersIos() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.membersIosIndex);
  }

  /**
   * Writes members_ios, independently of members.
   */
  @Override
  public void setMembersIos(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.membersIosIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.membersIosIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.membersIosIndex);
        return;
      }

      proxyState.f().d(columnInfo.membersIosIndex, value);
    }
  }

  /**
   * Reads paid_materials as text.
   */
  @Override
  public String getPaidMaterials() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.paidMaterialsIndex);
  }

  /**
   * Writes paid_materials; free_materials has its own column and setter.
   */
  @Override
  public void setPaidMaterials(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.paidMaterialsIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.paidMaterialsIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.paidMaterialsIndex);
        return;
      }

      proxyState.f().d(columnInfo.paidMaterialsIndex, value);
    }
  }

  /**
   * Reads free_materials as text.
   */
  @Override
  public String getFreeMaterials() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.freeMaterialsIndex);
  }

  /**
   * Writes free_materials with the shared STRING null handling.
   */
  @Override
  public void setFreeMaterials(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.freeMaterialsIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.freeMaterialsIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.freeMaterialsIndex);
        return;
      }

      proxyState.f().d(columnInfo.freeMaterialsIndex, value);
    }
  }

  /**
   * Reads is_joined, a STRING column rather than a BOOLEAN one.
   */
  @Override
  public String getIsJoined() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.isJoinedIndex);
  }

  /**
   * Writes is_joined as text or null.
   */
  @Override
  public void setIsJoined(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.isJoinedIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.isJoinedIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.isJoinedIndex);
        return;
      }

      proxyState.f().d(columnInfo.isJoinedIndex, value);
    }
  }

  /**
   * Reads can_test, which is STRING in this table.
   */
  @Override
  public String getCanTest() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.canTestIndex);
  }

  /**
   * Writes can_test as text or null.
   */
  @Override
  public void setCanTest(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.canTestIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.canTestIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.canTestIndex);
        return;
      }

      proxyState.f().d(columnInfo.canTestIndex, value);
    }
  }

  /**
   * Reads is_default, also a STRING column.
   */
  @Override
  public String getIsDefault() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.isDefaultIndex);
  }

  /**
   * Writes is_default as text or null.
   */
  @Override
  public void setIsDefault(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.isDefaultIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.isDefaultIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.isDefaultIndex);
        return;
      }

      proxyState.f().d(columnInfo.isDefaultIndex, value);
    }
  }

  /**
   * Reads class_teachers as one String.
   */
  @Override
  public String getClassTeachers() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.classTeachersIndex);
  }

  /**
   * Writes class_teachers; class_teacher_rights is a different column with its own setter.
   */
  @Override
  public void setClassTeachers(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.classTeachersIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.classTeachersIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.classTeachersIndex);
        return;
      }

      proxyState.f().d(columnInfo.classTeachersIndex, value);
    }
  }

  /**
   * Reads description through the realmGet$ accessor, the third field named that way.
   */
  @Override
  public String realmGet$description() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.descriptionIndex);
  }

  /**
   * Writes description; copy calls it with the value of realmGet$description on the source object.
   */
  @Override
  public void realmSet$description(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.descriptionIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.descriptionIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.descriptionIndex);
        return;
      }

      proxyState.f().d(columnInfo.descriptionIndex, value);
    }
  }

  /**
   * Reads color_code as text; no colour format is checked.
   */
  @Override
  public String getColorCode() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.colorCodeIndex);
  }

  /**
   * Writes color_code text as given.
   */
  @Override
  public void setColorCode(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.colorCodeIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.colorCodeIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.colorCodeIndex);
        return;
      }

      proxyState.f().d(columnInfo.colorCodeIndex, value);
    }
  }

  /**
   * Reads class_teacher_rights as text.
   */
  @Override
  public String getClassTeacherRights() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.classTeacherRightsIndex);
  }

  @Override
  public void setClassTeacherRights(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.classTeacherRightsIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.classTeacherRightsIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.classTeacherRightsIndex);
        return;
      }

      proxyState.f().d(columnInfo.classTeacherRightsIndex, value);
    }
  }

  /**
   * Reads subject_teacher_rights, the last STRING column.
   */
  @Override
  public String getSubjectTeacherRights() {
    proxyState.e().s();
    return proxyState.f().J(columnInfo.subjectTeacherRightsIndex);
  }

  /**
   * Writes subject_teacher_rights; the accessors after it handle the BOOLEAN columns.
   */
  @Override
  public void setSubjectTeacherRights(String value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();

      if (value == null) {
        row.f().R(columnInfo.subjectTeacherRightsIndex, row.E(),
            true);
        return;
      }

      row.f().T(columnInfo.subjectTeacherRightsIndex, row.E(), value,
          true);
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.subjectTeacherRightsIndex);
        return;
      }

      proxyState.f().d(columnInfo.subjectTeacherRightsIndex, value);
    }
  }

  /**
   * Reads is_admin through f().m, whose result is returned without the cast the int getters need.
   */
  @Override
  public boolean getIsAdmin() {
    proxyState.e().s();
    return proxyState.f().m(columnInfo.isAdminIndex);
  }

  /**
   * Writes is_admin with O on the h() path and with the row's h otherwise; there is no null case
   * because the parameter is a primitive boolean.
   */
  @Override
  public void setIsAdmin(boolean value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().O(columnInfo.isAdminIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().h(columnInfo.isAdminIndex, value);
    }
  }

  /**
   * Reads is_premium through m at isPremiumIndex.
   */
  @Override
  public boolean getIsPremium() {
    proxyState.e().s();
    return proxyState.f().m(columnInfo.isPremiumIndex);
  }

  /**
   * Writes is_premium; the JSON loader throws IllegalArgumentException before reaching this setter
   * when is_premium holds JSON null.
   */
  @Override
  public void setIsPremium(boolean value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().O(columnInfo.isPremiumIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().h(columnInfo.isPremiumIndex, value);
    }
  }

  @Override
  public boolean getCanDisplayDiscussion() {
    proxyState.e().s();
    return proxyState.f().m(columnInfo.canDisplayDiscussionIndex);
  }

  /**
   * Writes can_display_discussion through the same O and h pair as the other BOOLEAN setters.
   */
  @Override
  public void setCanDisplayDiscussion(boolean value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().O(columnInfo.canDisplayDiscussionIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().h(columnInfo.canDisplayDiscussionIndex, value);
    }
  }

  @Override
  public boolean getCanDisplayLibrary() {
    proxyState.e().s();
    return proxyState.f().m(columnInfo.canDisplayLibraryIndex);
  }

  @Override
  public void setCanDisplayLibrary(boolean value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().O(columnInfo.canDisplayLibraryIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().h(columnInfo.canDisplayLibraryIndex, value);
    }
  }

  /**
   * Reads can_display_quiz, the last of the 35 columns in the field order.
   */
  @Override
  public boolean getCanDisplayQuiz() {
    proxyState.e().s();
    return proxyState.f().m(columnInfo.canDisplayQuizIndex);
  }

  /**
   * Writes can_display_quiz, the last field that copy copies and insert writes.
   */
  @Override
  public void setCanDisplayQuiz(boolean value) {
    if (proxyState.h()) {

      if (!proxyState.c()) {
        return;
      }

      Row row = proxyState.f();
      row.f().O(columnInfo.canDisplayQuizIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().h(columnInfo.canDisplayQuizIndex, value);
    }
  }


  /**
   * Creates a new object in realm and sets only the fields whose keys appear in json, matched
   * exactly as written, including Create_By and Profile_pic. For the seven INTEGER and five
   * BOOLEAN fields a key holding JSON null throws IllegalArgumentException; for the 23 STRING
   * fields it stores null. Example: {"class_id": 4, "class_name": null} sets class_id to 4 and
   * class_name to null, and leaves the other 33 fields as the new object had them.
   */
  public static LessonPlan createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update)
      throws JSONException {
    // The object exists before any key is read, so when a later key throws, fields set before the
    // throw are not reverted by this method.
    final LessonPlan obj = realm.P0(LessonPlan.class, true, Collections.<String>emptyList());
    // has is checked before isNull, so an absent key is skipped and only a key that is present
    // with a null value triggers the exception.
    if (json.has("class_id")) {
      if (json.isNull("class_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
      }
      // getInt throws JSONException when the value cannot be read as an int; the int cast does
      // nothing to its int result.
      obj.realmSet$class_id((int) json.getInt("class_id"));
    }
    if (json.has("active_discussion")) {
      if (json.isNull("active_discussion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'active_discussion' to null.");
      }
      obj.setActiveDiscussion((int) json.getInt("active_discussion"));
    }
    if (json.has("can_post_topic")) {
      if (json.isNull("can_post_topic")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_post_topic' to null.");
      }
      obj.setCanPostTopic((int) json.getInt("can_post_topic"));
    }
    if (json.has("can_store_mat")) {
      if (json.isNull("can_store_mat")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_store_mat' to null.");
      }
      obj.setCanStoreMat((int) json.getInt("can_store_mat"));
    }
    if (json.has("capacity")) {
      if (json.isNull("capacity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
      }
      obj.setCapacity((int) json.getInt("capacity"));
    }
    if (json.has("subject_capacity")) {
      if (json.isNull("subject_capacity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'subject_capacity' to null.");
      }
      obj.setSubjectCapacity((int) json.getInt("subject_capacity"));
    }
    if (json.has("typ")) {
      if (json.isNull("typ")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'typ' to null.");
      }
      obj.setTyp((int) json.getInt("typ"));
    }
    // From here the STRING fields accept a JSON null by calling the setter with null, which the
    // setter stores through its null branch.
    if (json.has("class_name")) {
      if (json.isNull("class_name")) {
        obj.setClassName(null);
      } else {
        obj.setClassName((java.lang.String) json.getString("class_name"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        obj.realmSet$user_id(null);
      } else {
        obj.realmSet$user_id((java.lang.String) json.getString("user_id"));
      }
    }
    if (json.has("Create_By")) {
      if (json.isNull("Create_By")) {
        obj.setCreateBy(null);
      } else {
        obj.setCreateBy((java.lang.String) json.getString("Create_By"));
      }
    }
    if (json.has("user_status")) {
      if (json.isNull("user_status")) {
        obj.setUserStatus(null);
      } else {
        obj.setUserStatus((java.lang.String) json.getString("user_status"));
      }
    }
    if (json.has("Profile_pic")) {
      if (json.isNull("Profile_pic")) {
        obj.setProfilePic(null);
      } else {
        obj.setProfilePic((java.lang.String) json.getString("Profile_pic"));
      }
    }
    if (json.has("create_on")) {
      if (json.isNull("create_on")) {
        obj.setCreateOn(null);
      } else {
        obj.setCreateOn((java.lang.String) json.getString("create_on"));
      }
    }
    if (json.has("last_update")) {
      if (json.isNull("last_update")) {
        obj.setLastUpdate(null);
      } else {
        obj.setLastUpdate((java.lang.String) json.getString("last_update"));
      }
    }
    if (json.has("verified")) {
      if (json.isNull("verified")) {
        obj.setVerified(null);
      } else {
        obj.setVerified((java.lang.String) json.getString("verified"));
      }
    }
    if (json.has("is_active")) {
      if (json.isNull("is_active")) {
        obj.setIsActive(null);
      } else {
        obj.setIsActive((java.lang.String) json.getString("is_active"));
      }
    }
    if (json.has("stores")) {
      if (json.isNull("stores")) {
        obj.setStores(null);
      } else {
        obj.setStores((java.lang.String) json.getString("stores"));
      }
    }
    if (json.has("tests")) {
      if (json.isNull("tests")) {
        obj.setTests(null);
      } else {
        obj.setTests((java.lang.String) json.getString("tests"));
      }
    }
    if (json.has("members")) {
      if (json.isNull("members")) {
        obj.setMembers(null);
      } else {
        obj.setMembers((java.lang.String) json.getString("members"));
      }
    }
    if (json.has("members_ios")) {
      if (json.isNull("members_ios")) {
        obj.setMembersIos(null);
      } else {
        obj.setMembersIos((java.lang.String) json.getString("members_ios"));
      }
    }
    if (json.has("paid_materials")) {
      if (json.isNull("paid_materials")) {
        obj.setPaidMaterials(null);
      } else {
        obj.setPaidMaterials((java.lang.String) json.getString("paid_materials"));
      }
    }
    if (json.has("free_materials")) {
      if (json.isNull("free_materials")) {
        obj.setFreeMaterials(null);
      } else {
        obj.setFreeMaterials((java.lang.String) json.getString("free_materials"));
      }
    }
    if (json.has("is_joined")) {
      if (json.isNull("is_joined")) {
        obj.setIsJoined(null);
      } else {
        obj.setIsJoined((java.lang.String) json.getString("is_joined"));
      }
    }
    if (json.has("can_test")) {
      if (json.isNull("can_test")) {
        obj.setCanTest(null);
      } else {
        obj.setCanTest((java.lang.String) json.getString("can_test"));
      }
    }
    if (json.has("is_default")) {
      if (json.isNull("is_default")) {
        obj.setIsDefault(null);
      } else {
        obj.setIsDefault((java.lang.String) json.getString("is_default"));
      }
    }
    if (json.has("class_teachers")) {
      if (json.isNull("class_teachers")) {
        obj.setClassTeachers(null);
      } else {
        obj.setClassTeachers((java.lang.String) json.getString("class_teachers"));
      }
    }
    if (json.has("description")) {
      if (json.isNull("description")) {
        obj.realmSet$description(null);
      } else {
        obj.realmSet$description((java.lang.String) json.getString("description"));
      }
    }
    if (json.has("color_code")) {
      if (json.isNull("color_code")) {
        obj.setColorCode(null);
      } else {
        obj.setColorCode((java.lang.String) json.getString("color_code"));
      }
    }
    if (json.has("class_teacher_rights")) {
      if (json.isNull("class_teacher_rights")) {
        obj.setClassTeacherRights(null);
      } else {
        obj.setClassTeacherRights((java.lang.String) json.getString("class_teacher_rights"));
      }
    }
    if (json.has("subject_teacher_rights")) {
      if (json.isNull("subject_teacher_rights")) {
        obj.setSubjectTeacherRights(null);
      } else {
        obj.setSubjectTeacherRights((java.lang.String) json.getString("subject_teacher_rights"));
      }
    }
    // The BOOLEAN block follows the INTEGER rule: a present JSON null throws, an absent key leaves
    // the field as created, and getBoolean throws JSONException for a value it cannot read as a
    // boolean.
    if (json.has("is_admin")) {
      if (json.isNull("is_admin")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
      }
      obj.setIsAdmin((boolean) json.getBoolean("is_admin"));
    }
    if (json.has("is_premium")) {
      if (json.isNull("is_premium")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_premium' to null.");
      }
      obj.setIsPremium((boolean) json.getBoolean("is_premium"));
    }
    if (json.has("can_display_discussion")) {
      if (json.isNull("can_display_discussion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_discussion' to null.");
      }
      obj.setCanDisplayDiscussion((boolean) json.getBoolean("can_display_discussion"));
    }
    if (json.has("can_display_library")) {
      if (json.isNull("can_display_library")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
      }
      obj.setCanDisplayLibrary((boolean) json.getBoolean("can_display_library"));
    }
    if (json.has("can_display_quiz")) {
      if (json.isNull("can_display_quiz")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
      }
      obj.setCanDisplayQuiz((boolean) json.getBoolean("can_display_quiz"));
    }
    // Returns the object created at the start, holding whichever fields the JSON supplied.
    return obj;
  }

  /**
   * Returns a LessonPlan that belongs to realm: the argument itself when it is a proxy of a Realm
   * with the same path, an earlier result found in cache, or a fresh copy made by copy. It throws
   * IllegalArgumentException when the argument's e() carries a b value different from realm.b.
   */
  public static LessonPlan copyOrUpdate(Realm realm, LessonPlan object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // This check runs before the path comparison, so an object with a matching path but a
    // different b still throws instead of being returned.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // e() is tested for null first, so a proxy without it skips both comparisons and goes on to
      // the cache lookup.
      if (proxy.realmGet$proxyState().e() != null) {
        if (proxy.realmGet$proxyState().e().b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }

    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e() != null) {
        // A path match returns the argument unchanged; no fields are copied and cache is left as
        // it was.
        if ((proxy.realmGet$proxyState().e().getPath().equals(realm.getPath()))) {
          return object;
        }
      }
    }

    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to the results already produced, so a source met twice yields one
    // copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LessonPlan) cachedRealmObject;
    }

    // Reaches copy for a plain LessonPlan, or for a proxy whose e() is null, whenever cache has no
    // entry for it.
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new object through realm.P0 and copies all 35 field values into it from newObject,
   * pairing each getter with the matching setter. The new object is stored in cache, keyed by
   * newObject, before any field is copied.
   */
  public static LessonPlan copy(
      Realm realm, LessonPlan newObject,
      boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Repeats the cache check from copyOrUpdate, so direct callers of copy also get the stored
    // result for a source copied before.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (LessonPlan) cachedRealmObject;
    }

    LessonPlan realmObject = realm.P0(LessonPlan.class, false, Collections.<String>emptyList());
    // Putting the entry first means cache already points at the new object while its fields are
    // still being set; if a setter throws, cache keeps the partly filled object. The cast throws
    // ClassCastException if P0 returns something that is not a RealmObjectProxy.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    // Fields are copied in schema order and each getter on newObject runs once, so a managed
    // source gives one row read per field.
    realmObject.realmSet$class_id(newObject.realmGet$class_id());
    realmObject.setActiveDiscussion(newObject.getActiveDiscussion());
    realmObject.setCanPostTopic(newObject.getCanPostTopic());
    realmObject.setCanStoreMat(newObject.getCanStoreMat());
    realmObject.setCapacity(newObject.getCapacity());
    realmObject.setSubjectCapacity(newObject.getSubjectCapacity());
    realmObject.setTyp(newObject.getTyp());
    // String values are passed straight through, null included, and the STRING setters store null
    // through their null branch.
    realmObject.setClassName(newObject.getClassName());
    realmObject.realmSet$user_id(newObject.realmGet$user_id());
    realmObject.setCreateBy(newObject.getCreateBy());
    realmObject.setUserStatus(newObject.getUserStatus());
    realmObject.setProfilePic(newObject.getProfilePic());
    realmObject.setCreateOn(newObject.getCreateOn());
    realmObject.setLastUpdate(newObject.getLastUpdate());
    realmObject.setVerified(newObject.getVerified());
    realmObject.setIsActive(newObject.getIsActive());
    realmObject.setStores(newObject.getStores());
    realmObject.setTests(newObject.getTests());
    realmObject.setMembers(newObject.getMembers());
    realmObject.setMembersIos(newObject.getMembersIos());
    realmObject.setPaidMaterials(newObject.getPaidMaterials());
    realmObject.setFreeMaterials(newObject.getFreeMaterials());
    realmObject.setIsJoined(newObject.getIsJoined());
    realmObject.setCanTest(newObject.getCanTest());
    realmObject.setIsDefault(newObject.getIsDefault());
    realmObject.setClassTeachers(newObject.getClassTeachers());
    realmObject.realmSet$description(newObject.realmGet$description());
    realmObject.setColorCode(newObject.getColorCode());
    realmObject.setClassTeacherRights(newObject.getClassTeacherRights());
    realmObject.setSubjectTeacherRights(newObject.getSubjectTeacherRights());
    // The BOOLEAN fields come last; being primitive they need no null handling.
    realmObject.setIsAdmin(newObject.getIsAdmin());
    realmObject.setIsPremium(newObject.getIsPremium());
    realmObject.setCanDisplayDiscussion(newObject.getCanDisplayDiscussion());
    realmObject.setCanDisplayLibrary(newObject.getCanDisplayLibrary());
    realmObject.setCanDisplayQuiz(newObject.getCanDisplayQuiz());
    return realmObject;
  }

  /**
   * Writes object as a new row and returns its row index as a long, unless object is already a
   * proxy of a Realm with the same path, in which case its f().E() value is returned and nothing
   * is written. Columns are set directly with the Table native setters rather than through a
   * proxy's accessors.
   */
  public static long insert(Realm realm, LessonPlan object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Both conditions must hold; a proxy with a null e() or a different path falls through and
      // gets a new row.
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().f().E();
      }
    }
    Table table = realm.W0(LessonPlan.class);
    // The native pointer is read once and reused for all 35 writes below.
    long tableNativePtr = table.getNativePtr();
    // The column map comes from realm.f.g and is cast; the cast throws ClassCastException if that
    // lookup yields another model's map.
    CreatedClassObjColumnInfo columnInfo = (CreatedClassObjColumnInfo) realm.f.g(LessonPlan.class);
    // The row is created before any value is written, and cache records it at once, so the entry
    // for object exists even if a later write throws.
    long rowIndex = OsObject.c(realm.e, table);
    cache.put(object, rowIndex);
    // The int values widen to long for nativeSetLong with their sign kept, so a class_id of -3 is
    // stored as the long -3.
    Table.nativeSetLong(tableNativePtr, columnInfo.classIdIndex, rowIndex, object.realmGet$class_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.activeDiscussionIndex, rowIndex, object.getActiveDiscussion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.canPostTopicIndex, rowIndex, object.getCanPostTopic(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.canStoreMatIndex, rowIndex, object.getCanStoreMat(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, object.getCapacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subjectCapacityIndex, rowIndex, object.getSubjectCapacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, object.getTyp(), false);

    // Each STRING field is read once into a local so its getter runs once; null goes to
    // nativeSetNull and any other value to nativeSetString.
    java.lang.String realmGet$className = object.getClassName();
    if (realmGet$className != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex, false);
    }

    java.lang.String realmGet$user_id = object.realmGet$user_id();
    if (realmGet$user_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$user_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
    }

    java.lang.String realmGet$createBy = object.getCreateBy();
    if (realmGet$createBy != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createByIndex, rowIndex, realmGet$createBy, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createByIndex, rowIndex, false);
    }

    java.lang.String realmGet$userStatus = object.getUserStatus();
    if (realmGet$userStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
    }

    java.lang.String realmGet$profilePic = object.getProfilePic();
    if (realmGet$profilePic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePicIndex, rowIndex, realmGet$profilePic, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIndex, rowIndex, false);
    }

    java.lang.String realmGet$createOn = object.getCreateOn();
    if (realmGet$createOn != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createOnIndex, rowIndex, realmGet$createOn, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createOnIndex, rowIndex, false);
    }

    java.lang.String realmGet$lastUpdate = object.getLastUpdate();
    if (realmGet$lastUpdate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
    }

    java.lang.String realmGet$verified = object.getVerified();
    if (realmGet$verified != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
    }

    java.lang.String realmGet$isActive = object.getIsActive();
    if (realmGet$isActive != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isActiveIndex, rowIndex, realmGet$isActive, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
    }

    java.lang.String realmGet$stores = object.getStores();
    if (realmGet$stores != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
    }

    java.lang.String realmGet$tests = object.getTests();
    if (realmGet$tests != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
    }

    java.lang.String realmGet$members = object.getMembers();
    if (realmGet$members != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
    }

    java.lang.String realmGet$membersIos = object.getMembersIos();
    if (realmGet$membersIos != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.membersIosIndex, rowIndex, realmGet$membersIos, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.membersIosIndex, rowIndex, false);
    }

    java.lang.String realmGet$paidMaterials = object.getPaidMaterials();
    if (realmGet$paidMaterials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paidMaterialsIndex, rowIndex, realmGet$paidMaterials, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.paidMaterialsIndex, rowIndex, false);
    }

    java.lang.String realmGet$freeMaterials = object.getFreeMaterials();
    if (realmGet$freeMaterials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.freeMaterialsIndex, rowIndex, realmGet$freeMaterials, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.freeMaterialsIndex, rowIndex, false);
    }

    java.lang.String realmGet$isJoined = object.getIsJoined();
    if (realmGet$isJoined != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isJoinedIndex, rowIndex, realmGet$isJoined, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isJoinedIndex, rowIndex, false);
    }

    java.lang.String realmGet$canTest = object.getCanTest();
    if (realmGet$canTest != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.canTestIndex, rowIndex, realmGet$canTest, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.canTestIndex, rowIndex, false);
    }

    java.lang.String realmGet$isDefault = object.getIsDefault();
    if (realmGet$isDefault != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, realmGet$isDefault, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, false);
    }

    java.lang.String realmGet$classTeachers = object.getClassTeachers();
    if (realmGet$classTeachers != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classTeachersIndex, rowIndex, realmGet$classTeachers, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.classTeachersIndex, rowIndex, false);
    }

    java.lang.String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }

    java.lang.String realmGet$colorCode = object.getColorCode();
    if (realmGet$colorCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.colorCodeIndex, rowIndex, realmGet$colorCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.colorCodeIndex, rowIndex, false);
    }

    java.lang.String realmGet$classTeacherRights = object.getClassTeacherRights();
    if (realmGet$classTeacherRights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classTeacherRightsIndex, rowIndex, realmGet$classTeacherRights, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.classTeacherRightsIndex, rowIndex, false);
    }

    java.lang.String realmGet$subjectTeacherRights = object.getSubjectTeacherRights();
    if (realmGet$subjectTeacherRights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectTeacherRightsIndex, rowIndex, realmGet$subjectTeacherRights, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subjectTeacherRightsIndex, rowIndex, false);
    }
    // The five BOOLEAN fields need no null branch, since their getters return primitive booleans.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdminIndex, rowIndex, object.getIsAdmin(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPremiumIndex, rowIndex, object.getIsPremium(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayDiscussionIndex, rowIndex, object.getCanDisplayDiscussion(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayLibraryIndex, rowIndex, object.getCanDisplayLibrary(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.canDisplayQuizIndex, rowIndex, object.getCanDisplayQuiz(), false);
    // The returned index is the same value stored in cache for object.
    return rowIndex;
  }

  /**
   * Returns the schema entry named CreatedClassObj, creating it with all 35 fields only when
   * schema.c reports it absent; otherwise the entry from schema.e is returned, with no field added
   * or checked.
   */
  public static RealmObjectSchema createTable(RealmSchema schema) {
    if(!schema.c("CreatedClassObj")) {
      // The schema name has no class_ prefix, whereas getTableName and validateTable use
      // class_CreatedClassObj.
      RealmObjectSchema realmObjectSchema = schema.d("CreatedClassObj");
      // The fifth argument to b is true for the seven INTEGER and five BOOLEAN fields and false
      // for the 23 STRING fields; the same split divides the two forms of the E check in
      // validateTable.
      realmObjectSchema.b("class_id", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("active_discussion", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("can_post_topic", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("can_store_mat", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("capacity", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("subject_capacity", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("typ", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("class_name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("user_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("Create_By", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("user_status", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("Profile_pic", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("create_on", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("last_update", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("verified", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("is_active", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("stores", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("tests", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("members", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("members_ios", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("paid_materials", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("free_materials", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("is_joined", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("can_test", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("is_default", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("class_teachers", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("description", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("color_code", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("class_teacher_rights", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("subject_teacher_rights", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("is_admin", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("is_premium", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("can_display_discussion", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("can_display_library", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("can_display_quiz", RealmFieldType.BOOLEAN, false, false, true);
      // The new entry is returned right after its fields are added; the path below returns an
      // existing entry unchanged.
      return realmObjectSchema;
    }
    return schema.e("CreatedClassObj");
  }

  /**
   * Checks that the stored class_CreatedClassObj table matches this model and returns a column map
   * for it, or throws RealmMigrationNeededException carrying the realm path. The checks run in a
   * fixed order: table present, column count, primary key, then each of the 35 fields for
   * presence, type and the E result.
   */
  public static CreatedClassObjColumnInfo validateTable(SharedRealm realm, boolean allowExtraColumns) {
    if (!realm.b0("class_CreatedClassObj")) {
      throw new RealmMigrationNeededException(realm.getPath(), "The 'CreatedClassObj' class is missing from the schema for this Realm.");
    }
    Table table = realm.T("class_CreatedClassObj");
    final long columnCount = table.p();
    // With 35 columns expected, a count of 34 always throws, whatever allowExtraColumns says; a
    // count of 37 throws unless allowExtraColumns is true, in which case the count is passed to
    // RealmLog.a and the two extra columns are never checked.
    if (columnCount != 35) {
      if (columnCount < 35) {
        throw new RealmMigrationNeededException(realm.getPath(), "Field count is less than expected - expected 35 but was " + columnCount);
      }
      if (allowExtraColumns) {
        // The %1$d placeholder in the message takes columnCount.
        RealmLog.a("Field count is more than expected - expected 35 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(realm.getPath(), "Field count is more than expected - expected 35 but was " + columnCount);
      }
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // The map covers every column, extras included, keyed by the String from r(i), and is looked
    // up below by field name.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // The column map is built before the field checks because the E checks need its indices.
    final CreatedClassObjColumnInfo columnInfo = new CreatedClassObjColumnInfo(realm, table);

    // If A() returns true the method throws, naming the column found through r(v()); this runs
    // before any field check.
    if (table.A()) {
      throw new RealmMigrationNeededException(realm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }

    // Each field is checked for presence first, then for type, then through E, so a missing column
    // is reported as missing rather than as a wrong type.
    if (!columnTypes.containsKey("class_id")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("class_id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'class_id' in existing Realm file.");
    }
    // For INTEGER fields the check fails when E returns true; the message names the Java type int.
    if (table.E(columnInfo.classIdIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'class_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'class_id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("active_discussion")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'active_discussion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("active_discussion") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'active_discussion' in existing Realm file.");
    }
    if (table.E(columnInfo.activeDiscussionIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'active_discussion' does support null values in the existing Realm file. Use corresponding boxed type for field 'active_discussion' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_post_topic")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_post_topic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_post_topic") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'can_post_topic' in existing Realm file.");
    }
    if (table.E(columnInfo.canPostTopicIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_post_topic' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_post_topic' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_store_mat")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_store_mat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_store_mat") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'can_store_mat' in existing Realm file.");
    }
    if (table.E(columnInfo.canStoreMatIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_store_mat' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_store_mat' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("capacity")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("capacity") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'capacity' in existing Realm file.");
    }
    if (table.E(columnInfo.capacityIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'capacity' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("subject_capacity")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'subject_capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subject_capacity") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'subject_capacity' in existing Realm file.");
    }
    if (table.E(columnInfo.subjectCapacityIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'subject_capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'subject_capacity' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("typ")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'typ' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("typ") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'int' for field 'typ' in existing Realm file.");
    }
    if (table.E(columnInfo.typIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'typ' does support null values in the existing Realm file. Use corresponding boxed type for field 'typ' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("class_name")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'class_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("class_name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'class_name' in existing Realm file.");
    }
    // For STRING fields the test is reversed: the check fails when E returns false.
    if (!table.E(columnInfo.classNameIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'class_name' is required. Either set @Required to field 'class_name' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("user_id")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.userIdIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("Create_By")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'Create_By' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Create_By") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'Create_By' in existing Realm file.");
    }
    if (!table.E(columnInfo.createByIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'Create_By' is required. Either set @Required to field 'Create_By' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("user_status")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'user_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user_status") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'user_status' in existing Realm file.");
    }
    if (!table.E(columnInfo.userStatusIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'user_status' is required. Either set @Required to field 'user_status' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("Profile_pic")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'Profile_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("Profile_pic") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'Profile_pic' in existing Realm file.");
    }
    if (!table.E(columnInfo.profilePicIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'Profile_pic' is required. Either set @Required to field 'Profile_pic' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("create_on")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'create_on' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("create_on") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'create_on' in existing Realm file.");
    }
    if (!table.E(columnInfo.createOnIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'create_on' is required. Either set @Required to field 'create_on' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("last_update")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'last_update' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("last_update") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'last_update' in existing Realm file.");
    }
    if (!table.E(columnInfo.lastUpdateIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'last_update' is required. Either set @Required to field 'last_update' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("verified")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'verified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("verified") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'verified' in existing Realm file.");
    }
    if (!table.E(columnInfo.verifiedIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'verified' is required. Either set @Required to field 'verified' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("is_active")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'is_active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("is_active") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'is_active' in existing Realm file.");
    }
    if (!table.E(columnInfo.isActiveIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'is_active' is required. Either set @Required to field 'is_active' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("stores")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'stores' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("stores") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'stores' in existing Realm file.");
    }
    if (!table.E(columnInfo.storesIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'stores' is required. Either set @Required to field 'stores' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("tests")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'tests' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("tests") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'tests' in existing Realm file.");
    }
    if (!table.E(columnInfo.testsIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'tests' is required. Either set @Required to field 'tests' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("members")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'members' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("members") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'members' in existing Realm file.");
    }
    if (!table.E(columnInfo.membersIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'members' is required. Either set @Required to field 'members' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("members_ios")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'members_ios' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("members_ios") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'members_ios' in existing Realm file.");
    }
    if (!table.E(columnInfo.membersIosIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'members_ios' is required. Either set @Required to field 'members_ios' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("paid_materials")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'paid_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("paid_materials") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'paid_materials' in existing Realm file.");
    }
    if (!table.E(columnInfo.paidMaterialsIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'paid_materials' is required. Either set @Required to field 'paid_materials' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("free_materials")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'free_materials' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("free_materials") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'free_materials' in existing Realm file.");
    }
    if (!table.E(columnInfo.freeMaterialsIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'free_materials' is required. Either set @Required to field 'free_materials' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("is_joined")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'is_joined' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("is_joined") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'is_joined' in existing Realm file.");
    }
    if (!table.E(columnInfo.isJoinedIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'is_joined' is required. Either set @Required to field 'is_joined' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_test")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_test' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_test") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'can_test' in existing Realm file.");
    }
    if (!table.E(columnInfo.canTestIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_test' is required. Either set @Required to field 'can_test' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("is_default")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'is_default' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("is_default") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'is_default' in existing Realm file.");
    }
    if (!table.E(columnInfo.isDefaultIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'is_default' is required. Either set @Required to field 'is_default' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("class_teachers")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'class_teachers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("class_teachers") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'class_teachers' in existing Realm file.");
    }
    if (!table.E(columnInfo.classTeachersIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'class_teachers' is required. Either set @Required to field 'class_teachers' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("description")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("description") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
    }
    if (!table.E(columnInfo.descriptionIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("color_code")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'color_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("color_code") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'color_code' in existing Realm file.");
    }
    if (!table.E(columnInfo.colorCodeIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'color_code' is required. Either set @Required to field 'color_code' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("class_teacher_rights")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'class_teacher_rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("class_teacher_rights") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'class_teacher_rights' in existing Realm file.");
    }
    if (!table.E(columnInfo.classTeacherRightsIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'class_teacher_rights' is required. Either set @Required to field 'class_teacher_rights' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("subject_teacher_rights")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'subject_teacher_rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subject_teacher_rights") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'subject_teacher_rights' in existing Realm file.");
    }
    if (!table.E(columnInfo.subjectTeacherRightsIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'subject_teacher_rights' is required. Either set @Required to field 'subject_teacher_rights' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("is_admin")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'is_admin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("is_admin") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'boolean' for field 'is_admin' in existing Realm file.");
    }
    // BOOLEAN fields use the INTEGER rule: the check fails when E returns true.
    if (table.E(columnInfo.isAdminIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'is_admin' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_admin' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("is_premium")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'is_premium' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("is_premium") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'boolean' for field 'is_premium' in existing Realm file.");
    }
    if (table.E(columnInfo.isPremiumIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'is_premium' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_premium' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_display_discussion")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_display_discussion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_display_discussion") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'boolean' for field 'can_display_discussion' in existing Realm file.");
    }
    if (table.E(columnInfo.canDisplayDiscussionIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_display_discussion' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_discussion' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_display_library")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_display_library' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_display_library") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'boolean' for field 'can_display_library' in existing Realm file.");
    }
    if (table.E(columnInfo.canDisplayLibraryIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_display_library' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_library' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("can_display_quiz")) {
      throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'can_display_quiz' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("can_display_quiz") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'boolean' for field 'can_display_quiz' in existing Realm file.");
    }
    if (table.E(columnInfo.canDisplayQuizIndex)) {
      throw new RealmMigrationNeededException(realm.getPath(), "Field 'can_display_quiz' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_display_quiz' or migrate using RealmObjectSchema.setNullable().");
    }

    // Reached only after all 35 fields pass; the returned map holds the indices found by the
    // lookup constructor.
    return columnInfo;
  }

  /**
   * Exposes proxyState to copyOrUpdate and insert, which read it from other proxies; it returns
   * null before realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * validateTable looks up this same string, which differs from the schema name CreatedClassObj by
   * the class_ prefix.
   */
  public static String getTableName() {
    return "class_CreatedClassObj";
  }

  static {
    // Lists the 35 stored field names in schema order, the same order as the column lookups and
    // createTable.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("class_id");
    fieldNames.add("active_discussion");
    fieldNames.add("can_post_topic");
    fieldNames.add("can_store_mat");
    fieldNames.add("capacity");
    fieldNames.add("subject_capacity");
    fieldNames.add("typ");
    fieldNames.add("class_name");
    fieldNames.add("user_id");
    fieldNames.add("Create_By");
    fieldNames.add("user_status");
    fieldNames.add("Profile_pic");
    fieldNames.add("create_on");
    fieldNames.add("last_update");
    fieldNames.add("verified");
    fieldNames.add("is_active");
    fieldNames.add("stores");
    fieldNames.add("tests");
    fieldNames.add("members");
    fieldNames.add("members_ios");
    fieldNames.add("paid_materials");
    fieldNames.add("free_materials");
    fieldNames.add("is_joined");
    fieldNames.add("can_test");
    fieldNames.add("is_default");
    fieldNames.add("class_teachers");
    fieldNames.add("description");
    fieldNames.add("color_code");
    fieldNames.add("class_teacher_rights");
    fieldNames.add("subject_teacher_rights");
    fieldNames.add("is_admin");
    fieldNames.add("is_premium");
    fieldNames.add("can_display_discussion");
    fieldNames.add("can_display_library");
    fieldNames.add("can_display_quiz");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Renders the object as CreatedClassObj = proxy[ followed by one {name:value} pair per field,
   * using stored column names, separated by commas and closed by ]. A class_id of 7 starts the
   * body with {class_id:7}. An object that RealmObject.isValid rejects renders as Invalid object,
   * and no accessor is called.
   */
  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CreatedClassObj = proxy[");
    stringBuilder.append("{class_id:");
    stringBuilder.append(realmGet$class_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active_discussion:");
    stringBuilder.append(getActiveDiscussion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_post_topic:");
    stringBuilder.append(getCanPostTopic());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_store_mat:");
    stringBuilder.append(getCanStoreMat());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{capacity:");
    stringBuilder.append(getCapacity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subject_capacity:");
    stringBuilder.append(getSubjectCapacity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{typ:");
    stringBuilder.append(getTyp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{class_name:");
    // Each String getter runs twice when its value is non-null, once for the test and once for the
    // output; a null prints as the text null.
    stringBuilder.append(getClassName() != null ? getClassName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Create_By:");
    stringBuilder.append(getCreateBy() != null ? getCreateBy() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_status:");
    stringBuilder.append(getUserStatus() != null ? getUserStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Profile_pic:");
    stringBuilder.append(getProfilePic() != null ? getProfilePic() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{create_on:");
    stringBuilder.append(getCreateOn() != null ? getCreateOn() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_update:");
    stringBuilder.append(getLastUpdate() != null ? getLastUpdate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{verified:");
    stringBuilder.append(getVerified() != null ? getVerified() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_active:");
    stringBuilder.append(getIsActive() != null ? getIsActive() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stores:");
    stringBuilder.append(getStores() != null ? getStores() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tests:");
    stringBuilder.append(getTests() != null ? getTests() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{members:");
    stringBuilder.append(getMembers() != null ? getMembers() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{members_ios:");
    stringBuilder.append(getMembersIos() != null ? getMembersIos() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{paid_materials:");
    stringBuilder.append(getPaidMaterials() != null ? getPaidMaterials() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{free_materials:");
    stringBuilder.append(getFreeMaterials() != null ? getFreeMaterials() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_joined:");
    stringBuilder.append(getIsJoined() != null ? getIsJoined() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_test:");
    stringBuilder.append(getCanTest() != null ? getCanTest() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_default:");
    stringBuilder.append(getIsDefault() != null ? getIsDefault() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{class_teachers:");
    stringBuilder.append(getClassTeachers() != null ? getClassTeachers() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{color_code:");
    stringBuilder.append(getColorCode() != null ? getColorCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{class_teacher_rights:");
    stringBuilder.append(getClassTeacherRights() != null ? getClassTeacherRights() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subject_teacher_rights:");
    stringBuilder.append(getSubjectTeacherRights() != null ? getSubjectTeacherRights() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_admin:");
    stringBuilder.append(getIsAdmin());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_premium:");
    stringBuilder.append(getIsPremium());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_display_discussion:");
    stringBuilder.append(getCanDisplayDiscussion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_display_library:");
    stringBuilder.append(getCanDisplayLibrary());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_display_quiz:");
    stringBuilder.append(getCanDisplayQuiz());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the realm path, the table name from f().f().u() and the row value f().E(), the same
   * three inputs equals compares, so equal proxies hash alike. Starting from 17, each step
   * multiplies by 31 and adds the next part's hash, with 0 for a null path or name.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.e().getPath();
    // The table name is taken from the row's f() object, so rows with the same row value in
    // different tables hash differently.
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    int result = 17;
    // With path hash p, name hash t and folded row value r, the result is 31*(31*(31*17+p)+t)+r in
    // int arithmetic, which wraps on overflow.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row value into an int by XOR of its two halves: for 4294967299 the high
    // half is 1 and the low half 3, and 1 XOR 3 gives 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are the exact same class and share the realm path, the table
   * name and the row value; field contents are never compared, so two rows holding identical data
   * are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rather than using instanceof means that neither a subclass of this proxy
    // nor a plain LessonPlan ever equals it.
    if (o == null || CreatedClassObjRealmProxy.class != o.getClass()) return false;

    CreatedClassObjRealmProxy aCreatedClassObj = (CreatedClassObjRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aCreatedClassObj.proxyState.e().getPath();
    // A null path equals only another null path; the table names below follow the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().f().u();
    String otherTableName = aCreatedClassObj.proxyState.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row values are compared as longs with !=, the last of the three checks.
    if (proxyState.f().E() != aCreatedClassObj.proxyState.f().E()) return false;

    return true;
  }
}
