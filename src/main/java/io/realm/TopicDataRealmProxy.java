/*
 * Binds the StudentRecord model to a stored table named "class_TopicDataTable" with fourteen
 * columns, so that every StudentRecord getter and setter reads or writes one column of the current
 * row through proxyState. Accessor names do not match column names: getScore uses id, getName uses
 * topicId, getCode uses topicName, and so on down to getTag using topicMemberList.
 * TopicDataColumnInfo holds one column index per field, built from the table inside validateTable
 * and handed to each instance by realm$injectObjectContext. The static helpers build the schema,
 * create or update rows from JSON, bring plain objects in through copyOrUpdate, copy and update,
 * or write them by native table pointer in insert. equals and hashCode identify an instance only
 * by realm path, table name and row index.
 */
package io.realm;

import app.model.StudentRecord;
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
 * Subclasses StudentRecord so callers can hold a row-backed instance as that model type, while
 * RealmObjectProxy exposes its proxyState to the static helpers below.
 */
public class TopicDataRealmProxy extends StudentRecord
    implements RealmObjectProxy, TopicDataRealmProxyInterface {

  /**
   * Holds the column position of each of the fourteen stored fields, and every accessor in the
   * outer class looks its column up here instead of using a fixed number.
   */
  static final class TopicDataColumnInfo extends ColumnInfo {
    long idIndex;
    long topicIdIndex;
    long topicNameIndex;
    long topicTimeStampIndex;
    long messageTypeIndex;
    long lastMessageContentIndex;
    long lastMessageIdIndex;
    long lastMessageTimeStampIndex;
    long unreadCountIndex;
    long topicCategoryIdIndex;
    long topicCategoryNameIndex;
    long createdByIdIndex;
    long createdByNameIndex;
    long topicMemberListIndex;

    /**
     * The 14 passed to super matches the fourteen index fields assigned below; each index comes
     * from this.a with the stored column name and the type the model expects for it.
     */
    TopicDataColumnInfo(SharedRealm sharedRealm, Table table) {
      super(14);
      this.idIndex = this.a(table, "id", RealmFieldType.INTEGER);
      this.topicIdIndex = this.a(table, "topicId", RealmFieldType.STRING);
      this.topicNameIndex = this.a(table, "topicName", RealmFieldType.STRING);
      this.topicTimeStampIndex = this.a(table, "topicTimeStamp", RealmFieldType.STRING);
      this.messageTypeIndex = this.a(table, "messageType", RealmFieldType.INTEGER);
      this.lastMessageContentIndex = this.a(table, "lastMessageContent", RealmFieldType.STRING);
      this.lastMessageIdIndex = this.a(table, "lastMessageId", RealmFieldType.STRING);
      this.lastMessageTimeStampIndex = this.a(table, "lastMessageTimeStamp", RealmFieldType.STRING);
      this.unreadCountIndex = this.a(table, "unreadCount", RealmFieldType.INTEGER);
      this.topicCategoryIdIndex = this.a(table, "topicCategoryId", RealmFieldType.INTEGER);
      this.topicCategoryNameIndex = this.a(table, "topicCategoryName", RealmFieldType.STRING);
      this.createdByIdIndex = this.a(table, "createdById", RealmFieldType.INTEGER);
      this.createdByNameIndex = this.a(table, "createdByName", RealmFieldType.STRING);
      this.topicMemberListIndex = this.a(table, "topicMemberList", RealmFieldType.STRING);
    }

    /**
     * Copying goes through c(src, this), so the new object starts with exactly the same fourteen
     * indices as src.
     */
    TopicDataColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      this.c(src, this);
    }

    @Override
    protected final ColumnInfo b(boolean mutable) {
      return new TopicDataColumnInfo(this, mutable);
    }

    @Override
    protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final TopicDataColumnInfo src = (TopicDataColumnInfo) rawSrc;
      final TopicDataColumnInfo dst = (TopicDataColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.topicIdIndex = src.topicIdIndex;
      dst.topicNameIndex = src.topicNameIndex;
      dst.topicTimeStampIndex = src.topicTimeStampIndex;
      dst.messageTypeIndex = src.messageTypeIndex;
      dst.lastMessageContentIndex = src.lastMessageContentIndex;
      dst.lastMessageIdIndex = src.lastMessageIdIndex;
      dst.lastMessageTimeStampIndex = src.lastMessageTimeStampIndex;
      dst.unreadCountIndex = src.unreadCountIndex;
      dst.topicCategoryIdIndex = src.topicCategoryIdIndex;
      dst.topicCategoryNameIndex = src.topicCategoryNameIndex;
      dst.createdByIdIndex = src.createdByIdIndex;
      dst.createdByNameIndex = src.createdByNameIndex;
      dst.topicMemberListIndex = src.topicMemberListIndex;
    }
  }

  /**
   * Stays null until realm$injectObjectContext runs, and every getter and setter dereferences it
   * to find its column.
   */
  private TopicDataColumnInfo columnInfo;
  /**
   * Also null until realm$injectObjectContext; every accessor, equals, hashCode and
   * realmGet$proxyState go through it.
   */
  private ProxyState<StudentRecord> proxyState;
  static {
    // The fourteen stored field names, in the same order as the TopicDataColumnInfo indices and
    // the schema built in createRealmObjectSchema.
    List<String> fields = new ArrayList<String>();
    fields.add("id");
    fields.add("topicId");
    fields.add("topicName");
    fields.add("topicTimeStamp");
    fields.add("messageType");
    fields.add("lastMessageContent");
    fields.add("lastMessageId");
    fields.add("lastMessageTimeStamp");
    fields.add("unreadCount");
    fields.add("topicCategoryId");
    fields.add("topicCategoryName");
    fields.add("createdById");
    fields.add("createdByName");
    fields.add("topicMemberList");
    Collections.unmodifiableList(fields);
  }

  /**
   * Package-private; the helpers below construct instances with new only after handing data to the
   * shared object context through g.
   */
  TopicDataRealmProxy() {
    proxyState.o();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // Reads the same context object that createOrUpdateUsingJsonObject and copyOrUpdate fill
    // through g just before they call new on this class.
    final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
    // The context's c() must hold a TopicDataColumnInfo, otherwise this cast throws
    // ClassCastException.
    this.columnInfo = (TopicDataColumnInfo) context.c();
    // The ProxyState is created around this instance, then given four values from the context in a
    // fixed order.
    this.proxyState = new ProxyState<StudentRecord>(this);
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int getScore() {
    // Reads the id column, not a score column; the stored long is narrowed to int, so 4294967297
    // would come back as 1.
    proxyState.e().s();
    return (int) proxyState.f().n(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String getName() {
    proxyState.e().s();
    // Reads the topicId column; the cast keeps a stored null as null for the caller.
    return (java.lang.String) proxyState.f().J(columnInfo.topicIdIndex);
  }

  @Override
  public void setName(String value) {
    // Writes the topicId column along two paths chosen by proxyState.h(): when it is true, a false
    // proxyState.c() returns without writing, otherwise the write goes through the row's table
    // from row.f() at position row.E(); when h() is false, proxyState.e().s() runs first and the
    // write goes directly to the Row.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      // Null and non-null values use separate calls on each path, so null is passed on as a
      // distinct case rather than turned into an empty string.
      if (value == null) {
        row.f().R(columnInfo.topicIdIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.topicIdIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.topicIdIndex);
      } else {
        proxyState.f().d(columnInfo.topicIdIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getCode() {
    proxyState.e().s();
    // Reads the topicName column.
    return (java.lang.String) proxyState.f().J(columnInfo.topicNameIndex);
  }

  @Override
  public void setCode(String value) {
    // Same two-path write as setName, aimed at the topicName column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.topicNameIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.topicNameIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.topicNameIndex);
      } else {
        proxyState.f().d(columnInfo.topicNameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getGrade() {
    proxyState.e().s();
    // Reads the topicTimeStamp column as a String.
    return (java.lang.String) proxyState.f().J(columnInfo.topicTimeStampIndex);
  }

  @Override
  public void setGrade(String value) {
    // Same two-path write as setName, aimed at the topicTimeStamp column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.topicTimeStampIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.topicTimeStampIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.topicTimeStampIndex);
      } else {
        proxyState.f().d(columnInfo.topicTimeStampIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getRank() {
    proxyState.e().s();
    // Reads the messageType column, narrowing the stored long to int.
    return (int) proxyState.f().n(columnInfo.messageTypeIndex);
  }

  @Override
  public void setRank(int value) {
    // Same two-path shape as setName, but an int cannot be null, so each path has a single write
    // to the messageType column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      row.f().Q(columnInfo.messageTypeIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.messageTypeIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getComment() {
    proxyState.e().s();
    // Reads the lastMessageContent column.
    return (java.lang.String) proxyState.f().J(columnInfo.lastMessageContentIndex);
  }

  @Override
  public void setComment(String value) {
    // Same two-path write as setName, aimed at the lastMessageContent column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.lastMessageContentIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.lastMessageContentIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.lastMessageContentIndex);
      } else {
        proxyState.f().d(columnInfo.lastMessageContentIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getSummary() {
    proxyState.e().s();
    // Reads the lastMessageId column as a String.
    return (java.lang.String) proxyState.f().J(columnInfo.lastMessageIdIndex);
  }

  @Override
  public void setSummary(String value) {
    // Same two-path write as setName, aimed at the lastMessageId column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.lastMessageIdIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.lastMessageIdIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.lastMessageIdIndex);
      } else {
        proxyState.f().d(columnInfo.lastMessageIdIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getNote() {
    proxyState.e().s();
    // Reads the lastMessageTimeStamp column as a String.
    return (java.lang.String) proxyState.f().J(columnInfo.lastMessageTimeStampIndex);
  }

  @Override
  public void setNote(String value) {
    // Same two-path write as setName, aimed at the lastMessageTimeStamp column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.lastMessageTimeStampIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.lastMessageTimeStampIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.lastMessageTimeStampIndex);
      } else {
        proxyState.f().d(columnInfo.lastMessageTimeStampIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getPosition() {
    proxyState.e().s();
    // Reads the unreadCount column, narrowing the stored long to int.
    return (int) proxyState.f().n(columnInfo.unreadCountIndex);
  }

  @Override
  public void setPosition(int value) {
    // Same int write as setRank, aimed at the unreadCount column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      row.f().Q(columnInfo.unreadCountIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.unreadCountIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getTotal() {
    proxyState.e().s();
    // Reads the topicCategoryId column, narrowing to int.
    return (int) proxyState.f().n(columnInfo.topicCategoryIdIndex);
  }

  @Override
  public void setTotal(int value) {
    // Same int write as setRank, aimed at the topicCategoryId column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      row.f().Q(columnInfo.topicCategoryIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.topicCategoryIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getRemark() {
    proxyState.e().s();
    // Reads the topicCategoryName column.
    return (java.lang.String) proxyState.f().J(columnInfo.topicCategoryNameIndex);
  }

  @Override
  public void setRemark(String value) {
    // Same two-path write as setName, aimed at the topicCategoryName column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.topicCategoryNameIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.topicCategoryNameIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.topicCategoryNameIndex);
      } else {
        proxyState.f().d(columnInfo.topicCategoryNameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getScoreTotal() {
    proxyState.e().s();
    // Reads the createdById column, narrowing to int.
    return (int) proxyState.f().n(columnInfo.createdByIdIndex);
  }

  @Override
  public void setScoreTotal(int value) {
    // Same int write as setRank, aimed at the createdById column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      row.f().Q(columnInfo.createdByIdIndex, row.E(), value, true);
    } else {
      proxyState.e().s();
      proxyState.f().q(columnInfo.createdByIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTerm() {
    proxyState.e().s();
    // Reads the createdByName column.
    return (java.lang.String) proxyState.f().J(columnInfo.createdByNameIndex);
  }

  @Override
  public void setTerm(String value) {
    // Same two-path write as setName, aimed at the createdByName column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.createdByNameIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.createdByNameIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.createdByNameIndex);
      } else {
        proxyState.f().d(columnInfo.createdByNameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTag() {
    proxyState.e().s();
    // Reads the topicMemberList column as a single String.
    return (java.lang.String) proxyState.f().J(columnInfo.topicMemberListIndex);
  }

  @Override
  public void setTag(String value) {
    // Same two-path write as setName, aimed at the topicMemberList column.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.f().R(columnInfo.topicMemberListIndex, row.E(), true);
      } else {
        row.f().T(columnInfo.topicMemberListIndex, row.E(), value, true);
      }
    } else {
      proxyState.e().s();
      if (value == null) {
        proxyState.f().A(columnInfo.topicMemberListIndex);
      } else {
        proxyState.f().d(columnInfo.topicMemberListIndex, value);
      }
    }
  }

  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    // Builds the "TopicDataTable" schema only when realmSchema.c reports it absent; otherwise the
    // existing entry from realmSchema.e is returned and none of the field definitions below are
    // applied.
    if (!realmSchema.c("TopicDataTable")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("TopicDataTable");
      // id is the only field given true for the first two flags; the integer fields get true as
      // the last flag and the string fields false, matching the nullability split that
      // validateTable checks.
      realmObjectSchema.b("id", RealmFieldType.INTEGER, true, true, true);
      realmObjectSchema.b("topicId", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("topicName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("topicTimeStamp", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("messageType", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("lastMessageContent", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("lastMessageId", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("lastMessageTimeStamp", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("unreadCount", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("topicCategoryId", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("topicCategoryName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("createdById", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.b("createdByName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("topicMemberList", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.e("TopicDataTable");
  }

  // Checks that the stored table still matches the fields, types, nullability and keys of this model.
  public static TopicDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The name looked up here is the same "class_TopicDataTable" that getTableName returns, so a
    // missing table fails before any column is read.
    if (!sharedRealm.b0("class_TopicDataTable")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "The 'TopicDataTable' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.T("class_TopicDataTable");
    // Fewer than 14 columns always throws; more than 14 throws unless allowExtraColumns is true,
    // in which case the surplus is only logged. For example, 15 columns with allowExtraColumns
    // true logs and continues, while 13 columns throws either way.
    final long columnCount = table.p();
    if (columnCount != 14L) {
      if (columnCount < 14L) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is less than expected - expected 14 but was " + columnCount);
      }
      if (!allowExtraColumns) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is more than expected - expected 14 but was " + columnCount);
      }
      RealmLog.a("Field count is more than expected - expected 14 but was %1$d", columnCount);
    }
    // Collects name-to-type pairs for every stored column, so the presence and type checks below
    // look fields up by name, and extra or reordered columns do not disturb them.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0L; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // Built before the key checks because the primary-key position from table.v() is compared with
    // idIndex.
    final TopicDataColumnInfo columnInfo = new TopicDataColumnInfo(sharedRealm, table);

    // Checks run in a fixed order: a primary key must exist, it must sit at idIndex, then id must
    // be present, be INTEGER and be indexed; the first failing check throws, and later ones are
    // not reached.
    if (!table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    }
    if (table.v() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field id");
    }

    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'id' in existing Realm file.");
    }
    if (table.E(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1L) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
    }
    // Looks the column up again by name through table.q("id") rather than reusing idIndex.
    if (!table.C(table.q("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }

    // Each remaining field gets the same three checks in order: present in columnTypes, stored
    // with the expected type, then a table.E test on its index, which throws for String fields
    // when E is false.
    if (!columnTypes.containsKey("topicId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'topicId' in existing Realm file.");
    }
    if (!table.E(columnInfo.topicIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicId' is required. Either set @Required to field 'topicId' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("topicName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'topicName' in existing Realm file.");
    }
    if (!table.E(columnInfo.topicNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicName' is required. Either set @Required to field 'topicName' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("topicTimeStamp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicTimeStamp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'topicTimeStamp' in existing Realm file.");
    }
    if (!table.E(columnInfo.topicTimeStampIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicTimeStamp' is required. Either set @Required to field 'topicTimeStamp' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("messageType")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'messageType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("messageType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'messageType' in existing Realm file.");
    }
    // For int fields the table.E test is inverted: it throws when E returns true, the opposite of
    // the String fields above.
    if (table.E(columnInfo.messageTypeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'messageType' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageType' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("lastMessageContent")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'lastMessageContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lastMessageContent") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'lastMessageContent' in existing Realm file.");
    }
    if (!table.E(columnInfo.lastMessageContentIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'lastMessageContent' is required. Either set @Required to field 'lastMessageContent' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("lastMessageId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'lastMessageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lastMessageId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'lastMessageId' in existing Realm file.");
    }
    if (!table.E(columnInfo.lastMessageIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'lastMessageId' is required. Either set @Required to field 'lastMessageId' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("lastMessageTimeStamp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'lastMessageTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lastMessageTimeStamp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'lastMessageTimeStamp' in existing Realm file.");
    }
    if (!table.E(columnInfo.lastMessageTimeStampIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'lastMessageTimeStamp' is required. Either set @Required to field 'lastMessageTimeStamp' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("unreadCount")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'unreadCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("unreadCount") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'unreadCount' in existing Realm file.");
    }
    if (table.E(columnInfo.unreadCountIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'unreadCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'unreadCount' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("topicCategoryId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicCategoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicCategoryId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'topicCategoryId' in existing Realm file.");
    }
    if (table.E(columnInfo.topicCategoryIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicCategoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'topicCategoryId' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("topicCategoryName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicCategoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicCategoryName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'topicCategoryName' in existing Realm file.");
    }
    if (!table.E(columnInfo.topicCategoryNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicCategoryName' is required. Either set @Required to field 'topicCategoryName' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("createdById")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'createdById' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("createdById") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'createdById' in existing Realm file.");
    }
    if (table.E(columnInfo.createdByIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'createdById' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdById' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("createdByName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'createdByName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("createdByName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'createdByName' in existing Realm file.");
    }
    if (!table.E(columnInfo.createdByNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'createdByName' is required. Either set @Required to field 'createdByName' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("topicMemberList")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'topicMemberList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("topicMemberList") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'topicMemberList' in existing Realm file.");
    }
    if (!table.E(columnInfo.topicMemberListIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'topicMemberList' is required. Either set @Required to field 'topicMemberList' or migrate using RealmObjectSchema.setNullable().");
    }

    // Only reached when all fourteen fields pass; the caller receives the index map that accessors
    // later use through realm$injectObjectContext.
    return columnInfo;
  }

  public static String getTableName() {
    // Must stay in step with the literal used in validateTable.
    return "class_TopicDataTable";
  }

  public static StudentRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Passed to O0 below so that no field is left out on creation.
    final List<String> excludeFields = Collections.emptyList();
    TopicDataRealmProxy obj = null;
    // Only when update is true does this search for an existing row; a JSON null or missing "id"
    // leaves rowIndex at -1, so creation is attempted below.
    if (update) {
      Table table = realm.W0(StudentRecord.class);
      long pkColumnIndex = table.v();
      long rowIndex = -1L;
      if (!json.isNull("id")) {
        // Finds the row whose primary-key column holds the JSON id read as a long, with -1 meaning
        // no match.
        rowIndex = table.j(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The finally block makes sure objectContext.a() runs after the constructor whether or not
        // it throws, so the shared context is not left holding this row for the next caller.
        try {
          objectContext.g(realm, table.y(rowIndex), realm.f.g(StudentRecord.class), false, Collections.emptyList());
          obj = new io.realm.TopicDataRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // obj is still null when update is false or no matching row was found; a missing "id" key then
    // throws IllegalArgumentException before any field is written.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A JSON null id is passed on to O0 as a null primary key; any other value is read with
          // getInt and boxed.
          obj = (TopicDataRealmProxy) realm.O0(StudentRecord.class, null, true, excludeFields);
        } else {
          obj = (TopicDataRealmProxy) realm.O0(StudentRecord.class, (int) json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // From here a field is written only when its key is present, so on the update path absent keys
    // keep their stored values; a JSON null clears a String field but throws for any of the four
    // int fields.
    final TopicDataRealmProxyInterface objProxy = obj;
    // JSON key topicId feeds setName, matching the getter-to-column pairing in the accessors.
    if (json.has("topicId")) {
      if (json.isNull("topicId")) {
        objProxy.setName(null);
      } else {
        objProxy.setName((String) json.getString("topicId"));
      }
    }
    if (json.has("topicName")) {
      if (json.isNull("topicName")) {
        objProxy.setCode(null);
      } else {
        objProxy.setCode((String) json.getString("topicName"));
      }
    }
    if (json.has("topicTimeStamp")) {
      if (json.isNull("topicTimeStamp")) {
        objProxy.setGrade(null);
      } else {
        objProxy.setGrade((String) json.getString("topicTimeStamp"));
      }
    }
    // Null for messageType throws, but fields set before it stay written: JSON with topicId "x"
    // and messageType null calls setName("x") and then throws.
    if (json.has("messageType")) {
      if (json.isNull("messageType")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
      } else {
        objProxy.setRank((int) json.getInt("messageType"));
      }
    }
    // The three lastMessage keys map to setComment, setSummary and setNote in turn.
    if (json.has("lastMessageContent")) {
      if (json.isNull("lastMessageContent")) {
        objProxy.setComment(null);
      } else {
        objProxy.setComment((String) json.getString("lastMessageContent"));
      }
    }
    if (json.has("lastMessageId")) {
      if (json.isNull("lastMessageId")) {
        objProxy.setSummary(null);
      } else {
        objProxy.setSummary((String) json.getString("lastMessageId"));
      }
    }
    if (json.has("lastMessageTimeStamp")) {
      if (json.isNull("lastMessageTimeStamp")) {
        objProxy.setNote(null);
      } else {
        objProxy.setNote((String) json.getString("lastMessageTimeStamp"));
      }
    }
    // unreadCount feeds setPosition and topicCategoryId feeds setTotal; both reject JSON null.
    if (json.has("unreadCount")) {
      if (json.isNull("unreadCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
      } else {
        objProxy.setPosition((int) json.getInt("unreadCount"));
      }
    }
    if (json.has("topicCategoryId")) {
      if (json.isNull("topicCategoryId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'topicCategoryId' to null.");
      } else {
        objProxy.setTotal((int) json.getInt("topicCategoryId"));
      }
    }
    if (json.has("topicCategoryName")) {
      if (json.isNull("topicCategoryName")) {
        objProxy.setRemark(null);
      } else {
        objProxy.setRemark((String) json.getString("topicCategoryName"));
      }
    }
    // createdById feeds setScoreTotal and rejects null, while createdByName and topicMemberList
    // feed setTerm and setTag and accept null.
    if (json.has("createdById")) {
      if (json.isNull("createdById")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'createdById' to null.");
      } else {
        objProxy.setScoreTotal((int) json.getInt("createdById"));
      }
    }
    if (json.has("createdByName")) {
      if (json.isNull("createdByName")) {
        objProxy.setTerm(null);
      } else {
        objProxy.setTerm((String) json.getString("createdByName"));
      }
    }
    if (json.has("topicMemberList")) {
      if (json.isNull("topicMemberList")) {
        objProxy.setTag(null);
      } else {
        objProxy.setTag((String) json.getString("topicMemberList"));
      }
    }
    return obj;
  }

  /**
   * Returns an existing managed object unchanged when it already belongs to this realm path, a
   * cached result when the source was seen before, and otherwise either updates the row with the
   * same id or copies the object in as a new row.
   */
  public static StudentRecord copyOrUpdate(Realm realm, StudentRecord object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object whose BaseRealm has a b differing from realm.b is rejected before any path
    // comparison or cache lookup.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().e();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
      }
    }
    // Same-path objects are returned as they are, with no copying and no cache entry.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().e();
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
    // The cache maps each source object to its managed proxy, so passing the same source twice
    // yields the same proxy instead of a second row.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StudentRecord) cachedRealmObject;
    } else {
      StudentRecord realmObject = null;
      boolean canUpdate = update;
      // The lookup uses getScore as the key, because getScore reads the id column; no matching row
      // turns canUpdate off and falls through to copy.
      if (canUpdate) {
        Table table = realm.W0(StudentRecord.class);
        long rowIndex = table.j(table.v(), object.getScore());
        if (rowIndex == -1L) {
          canUpdate = false;
        } else {
          try {
            objectContext.g(realm, table.y(rowIndex), realm.f.g(StudentRecord.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.TopicDataRealmProxy();
            // Cached before update runs, so the cache already points at the managed row while its
            // fields are being overwritten.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.a();
          }
        }
      }
      if (canUpdate) {
        return update(realm, realmObject, object, cache);
      } else {
        // copy receives the original update flag even though no existing row was found.
        return copy(realm, object, update, cache);
      }
    }
  }

  public static StudentRecord copy(Realm realm, StudentRecord newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A cache hit returns the earlier proxy at once, so the fields are not copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StudentRecord) cachedRealmObject;
    } else {
      // Creates the row with getScore as its primary key, so id is set here and is not copied
      // again below.
      StudentRecord realmObject = realm.O0(StudentRecord.class, newObject.getScore(), false, Collections.<String>emptyList());
      // Cached before the field copies so the source is already mapped if the same object is
      // reached again during this copy.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      StudentRecord realmObjectSource = newObject;
      StudentRecord realmObjectCopy = realmObject;
      // Each value travels through the managed object's setters, so every write takes the two-path
      // route described at setName.
      realmObjectCopy.setName(realmObjectSource.getName());
      realmObjectCopy.setCode(realmObjectSource.getCode());
      realmObjectCopy.setGrade(realmObjectSource.getGrade());
      realmObjectCopy.setRank(realmObjectSource.getRank());
      realmObjectCopy.setComment(realmObjectSource.getComment());
      realmObjectCopy.setSummary(realmObjectSource.getSummary());
      realmObjectCopy.setNote(realmObjectSource.getNote());
      realmObjectCopy.setPosition(realmObjectSource.getPosition());
      realmObjectCopy.setTotal(realmObjectSource.getTotal());
      realmObjectCopy.setRemark(realmObjectSource.getRemark());
      realmObjectCopy.setScoreTotal(realmObjectSource.getScoreTotal());
      realmObjectCopy.setTerm(realmObjectSource.getTerm());
      realmObjectCopy.setTag(realmObjectSource.getTag());
      return realmObject;
    }
  }

  public static long insert(Realm realm, StudentRecord object, Map<RealmModel, Long> cache) {
    // An object already managed under the same realm path returns its existing row index, and
    // nothing is written.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().e() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
    }
    Table table = realm.W0(StudentRecord.class);
    long tableNativePtr = table.getNativePtr();
    TopicDataColumnInfo columnInfo = (TopicDataColumnInfo) realm.f.g(StudentRecord.class);
    // Finds the row by its primary-key value and creates one with OsObject.d only when no row
    // holds that key.
    long pkColumnIndex = table.v();
    long rowIndex = -1L;
    Object primaryKeyValue = object.getScore();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getScore());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.d(realm.e, table, object.getScore());
    }
    // Records the row index under the source object before the column writes, matching the cache
    // use in copy.
    cache.put(object, rowIndex);
    // Every column is written, including nulls, so unlike the JSON path an existing row is fully
    // overwritten; String fields choose nativeSetString or nativeSetNull, and int fields are
    // widened to long for nativeSetLong.
    String realmGet$name = object.getName();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicIdIndex, rowIndex, false);
    }
    String realmGet$code = object.getCode();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicNameIndex, rowIndex, false);
    }
    String realmGet$grade = object.getGrade();
    if (realmGet$grade != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, realmGet$grade, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, false);
    }
    // messageType, unreadCount, topicCategoryId and createdById are the int columns written with
    // nativeSetLong, and none of them has a null branch.
    Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, object.getRank(), false);
    String realmGet$comment = object.getComment();
    if (realmGet$comment != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGet$comment, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, false);
    }
    String realmGet$summary = object.getSummary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, realmGet$summary, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, false);
    }
    String realmGet$note = object.getNote();
    if (realmGet$note != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, realmGet$note, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, object.getPosition(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.topicCategoryIdIndex, rowIndex, object.getTotal(), false);
    String realmGet$remark = object.getRemark();
    if (realmGet$remark != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, realmGet$remark, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.createdByIdIndex, rowIndex, object.getScoreTotal(), false);
    String realmGet$term = object.getTerm();
    if (realmGet$term != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, realmGet$term, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, false);
    }
    String realmGet$tag = object.getTag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, false);
    }
    // Returned so callers can refer to the written row by its index.
    return rowIndex;
  }

  /**
   * Overwrites all thirteen non-key fields of realmObject with the values from newObject, leaving
   * id untouched because it is the row's primary key.
   */
  static StudentRecord update(Realm realm, StudentRecord realmObject, StudentRecord newObject, Map<RealmModel, RealmObjectProxy> cache) {
    StudentRecord realmObjectSource = newObject;
    StudentRecord realmObjectCopy = realmObject;
    // Every assignment goes through the managed object's setters, so each one follows the two-path
    // write shown in setName.
    realmObjectCopy.setName(realmObjectSource.getName());
    realmObjectCopy.setCode(realmObjectSource.getCode());
    realmObjectCopy.setGrade(realmObjectSource.getGrade());
    realmObjectCopy.setRank(realmObjectSource.getRank());
    realmObjectCopy.setComment(realmObjectSource.getComment());
    realmObjectCopy.setSummary(realmObjectSource.getSummary());
    realmObjectCopy.setNote(realmObjectSource.getNote());
    realmObjectCopy.setPosition(realmObjectSource.getPosition());
    realmObjectCopy.setTotal(realmObjectSource.getTotal());
    realmObjectCopy.setRemark(realmObjectSource.getRemark());
    realmObjectCopy.setScoreTotal(realmObjectSource.getScoreTotal());
    realmObjectCopy.setTerm(realmObjectSource.getTerm());
    realmObjectCopy.setTag(realmObjectSource.getTag());
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object yields "Invalid object" without reading any column, which would otherwise
    // go through proxyState.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Labels use the stored column names, not the accessor names, e.g. "TopicDataTable =
    // proxy[{id:5},{topicId:null},...]"; each String getter is called twice, once for the null
    // test and once to append.
    StringBuilder stringBuilder = new StringBuilder("TopicDataTable = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(getScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicId:");
    stringBuilder.append(getName() != null ? getName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicName:");
    stringBuilder.append(getCode() != null ? getCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicTimeStamp:");
    stringBuilder.append(getGrade() != null ? getGrade() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{messageType:");
    stringBuilder.append(getRank());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastMessageContent:");
    stringBuilder.append(getComment() != null ? getComment() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastMessageId:");
    stringBuilder.append(getSummary() != null ? getSummary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastMessageTimeStamp:");
    stringBuilder.append(getNote() != null ? getNote() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unreadCount:");
    stringBuilder.append(getPosition());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicCategoryId:");
    stringBuilder.append(getTotal());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicCategoryName:");
    stringBuilder.append(getRemark() != null ? getRemark() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdById:");
    stringBuilder.append(getScoreTotal());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdByName:");
    stringBuilder.append(getTerm() != null ? getTerm() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{topicMemberList:");
    stringBuilder.append(getTag() != null ? getTag() : "null");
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
    // Hashes the same three values that equals compares, so equal proxies always produce equal
    // hashes.
    String realmName = proxyState.e().getPath();
    String tableName = proxyState.f().f().u();
    long rowIndex = proxyState.f().E();

    // Standard 17 and 31 combination; a null path or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits: 4294967299 (high word 1, low word 3) XORs to high 1
    // and low 2, and the int cast keeps 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires the exact same class, so a plain StudentRecord or any other subclass is never equal
    // to a proxy.
    if (TopicDataRealmProxy.class != o.getClass()) return false;

    TopicDataRealmProxy aTopicData = (TopicDataRealmProxy)o;

    String path = proxyState.e().getPath();
    String otherPath = aTopicData.proxyState.e().getPath();
    // Null paths count as equal only when both sides are null; the table-name check below follows
    // the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().f().u();
    String otherTableName = aTopicData.proxyState.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies match only when path, table name and row index all agree, regardless of the
    // field values they hold.
    if (proxyState.f().E() != aTopicData.proxyState.f().E()) return false;

    return true;
  }

}
