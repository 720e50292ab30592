/*
 * Maps the AttendanceRecord model onto the Realm table "class_ChatMessageTable": thirteen columns,
 * with the integer "id" as primary key. initTable and validateTable create or check that schema.
 * validateTable returns the ChatMessageColumnInfo whose column indexes the proxy accessors use.
 * copyOrUpdate, copy, update and createOrUpdateUsingJsonObject turn a plain object or a JSON
 * object into a managed one, while insert writes a row straight through native Table calls and
 * returns its index. A proxy instance gets its columnInfo and proxyState from
 * realm$injectObjectContext, which reads BaseRealm.objectContext. The static paths load that
 * context with objectContext.g(...) before constructing a proxy and clear it with a() afterwards.
 */
package io.realm;

import app.model.AttendanceRecord;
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
 * Managed instances are handed out wherever an AttendanceRecord is expected. Each overridden
 * getter and setter reads or writes the bound row through proxyState and columnInfo instead of
 * superclass state.
 */
public class ChatMessageRealmProxy extends AttendanceRecord
    implements RealmObjectProxy, ChatMessageRealmInterface {
  static {
    // The field name list is built but never kept.
    List<String> fieldNames = new ArrayList();
    // The order of these names matches the column order declared in initTable, in
    // ChatMessageColumnInfo and in the validation chain of validateTable.
    fieldNames.add("id");
    fieldNames.add("messageId");
    fieldNames.add("topicId");
    fieldNames.add("senderId");
    fieldNames.add("messageType");
    fieldNames.add("message");
    fieldNames.add("messageTimeStamp");
    fieldNames.add("messageStatus");
    fieldNames.add("messageDate");
    fieldNames.add("messageDeletedBy");
    fieldNames.add("tempId");
    fieldNames.add("messageDateFromServer");
    fieldNames.add("senderName");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indexes of this table for this proxy, assigned by realm$injectObjectContext and read by
   * every getter and setter below to address a column of the bound row.
   */
  private ChatMessageRealmProxy.ChatMessageColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. Its e() yields the BaseRealm and its f() yields the
   * Row that the accessors, equals and hashCode dereference, so using a proxy before injection
   * fails on this field.
   */
  private ProxyState<AttendanceRecord> proxyState;

  /**
   * Reached from copyOrUpdate only after a row with newObject's id was found and bound, so id is
   * left as it is. The other twelve fields are overwritten one by one through the proxy setters,
   * nulls included, and the same managed object is returned.
   */
  static AttendanceRecord update(Realm realm, AttendanceRecord realmObject, AttendanceRecord newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    realmObject.setMessageId(newObject.getMessageId());
    realmObject.setTopicId(newObject.getTopicId());
    realmObject.setSenderId(newObject.getSenderId());
    realmObject.setMessageType(newObject.getMessageType());
    realmObject.setMessage(newObject.getMessage());
    realmObject.setMessageTimeStamp(newObject.getMessageTimeStamp());
    realmObject.setMessageStatus(newObject.getMessageStatus());
    realmObject.setMessageDate(newObject.getMessageDate());
    realmObject.setMessageDeletedBy(newObject.getMessageDeletedBy());
    realmObject.setTempId(newObject.getTempId());
    realmObject.setMessageDateFromServer(newObject.getMessageDateFromServer());
    realmObject.setSenderName(newObject.getSenderName());
    return realmObject;
  }

  ChatMessageRealmProxy() {
    this.proxyState.o();
  }

  /**
   * The cache maps each source object to its managed counterpart within one copy operation. A
   * second request for the same newObject therefore returns the first result instead of creating
   * another row.
   */
  public static AttendanceRecord copy(Realm realm, AttendanceRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AttendanceRecord)cachedRealmObject;
    } else {
      // The new object is keyed by newObject's id and cast to the proxy type. The empty list
      // passes no excluded fields, so each field is then set explicitly below.
      AttendanceRecord realmObject = (AttendanceRecord)realm.O0(AttendanceRecord.class, newObject.getId(), false, Collections.emptyList());
      // The mapping is recorded before any field is copied. A lookup of the same newObject in this
      // cache during the rest of the operation then finds this object.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((AttendanceRecord) realmObject).setMessageId(newObject.getMessageId());
      ((AttendanceRecord) realmObject).setTopicId(newObject.getTopicId());
      ((AttendanceRecord) realmObject).setSenderId(newObject.getSenderId());
      ((AttendanceRecord) realmObject).setMessageType(newObject.getMessageType());
      ((AttendanceRecord) realmObject).setMessage(newObject.getMessage());
      ((AttendanceRecord) realmObject).setMessageTimeStamp(newObject.getMessageTimeStamp());
      ((AttendanceRecord) realmObject).setMessageStatus(newObject.getMessageStatus());
      ((AttendanceRecord) realmObject).setMessageDate(newObject.getMessageDate());
      ((AttendanceRecord) realmObject).setMessageDeletedBy(newObject.getMessageDeletedBy());
      ((AttendanceRecord) realmObject).setTempId(newObject.getTempId());
      ((AttendanceRecord) realmObject).setMessageDateFromServer(newObject.getMessageDateFromServer());
      ((AttendanceRecord) realmObject).setSenderName(newObject.getSenderName());
      return (AttendanceRecord) realmObject;
    }
  }

  /**
   * Resolves in this order: reject a managed object from another Realm instance, return an object
   * already managed at this Realm's path unchanged, return a cached copy, then update an existing
   * row or copy into a new one. Changing the order would let a foreign object reach the copy path.
   */
  public static AttendanceRecord copyOrUpdate(Realm realm, AttendanceRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    boolean isProxy = object instanceof RealmObjectProxy;
    ChatMessageRealmProxy realmObject = null;
    if (isProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // An object whose Realm's b differs from this realm's b is refused here; the exception
      // message ties that case to other threads.
      if ((proxy).realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = (proxy).realmGet$proxyState().e();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }

    // Same path means the object already lives in this Realm file, so no copy is made and the
    // caller gets the same instance back.
    if (isProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy).realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = (proxy).realmGet$proxyState().e();
        if ((otherRealm).getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AttendanceRecord)cachedRealmObject;
    } else {
      // Updating is only possible when a row with the same primary key already exists.
      boolean canUpdate;
      // An update needs a row to update: table.j searches the primary-key column (table.v()) for
      // the id, and -1 means no match. Example: update=true with id 7 and no row 7 gives -1, so
      // canUpdate stays false and copy creates the row. If id 7 exists, a proxy is bound to it and
      // update overwrites its fields.
      if (update) {
        Table table = realm.W0(AttendanceRecord.class);
        long rowIndex = table.j(table.v(), object.getId());
        if (rowIndex == -1L) {
          canUpdate = false;
        } else {
          try {
            // The proxy is constructed while objectContext has received this row and the column
            // info for AttendanceRecord through g(...). The a() call in finally runs even if
            // construction throws, so the context is cleared before returning.
            objectContext.g(realm, table.y(rowIndex), realm.f.g(AttendanceRecord.class), false, Collections.emptyList());
            realmObject = new ChatMessageRealmProxy();
            // The bound proxy is cached under the source object so that repeated references to it
            // in the same operation resolve to this row.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.a();
          }

          // Here update is known to be true, so this sets canUpdate to true.
          canUpdate = update;
        }
      } else {
        // Without the update flag no lookup happens and the object is copied into a new row.
        canUpdate = update;
      }

      // realmObject is non-null only on the branch that found the row, which is also the only
      // branch where canUpdate is true.
      return canUpdate ? update(realm, (AttendanceRecord) realmObject, object, cache) : copy(realm, object, update, cache);
    }
  }

  /**
   * Turns one JSON object into a managed row. With update=true it first looks up an existing row
   * by "id" and binds a proxy to it, then falls back to creating a row. Fields present in the JSON
   * are written in a fixed order, and fields that are absent leave the row as it was.
   */
  public static AttendanceRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    ChatMessageRealmProxy obj = null;
    List<String> excludeFields = Collections.emptyList();
    if (update) {
      Table table = realm.W0(AttendanceRecord.class);
      long pkColumnIndex = table.v();
      long rowIndex;
      // A JSON null id skips the lookup: rowIndex -1 sends the code to the create branch below
      // with a null key.
      if (!json.isNull("id")) {
        rowIndex = table.j(pkColumnIndex, json.getLong("id"));
      } else {
        rowIndex = -1L;
      }

      if (rowIndex != -1L) {
        // As in copyOrUpdate, the proxy is constructed between objectContext.g(...) and the a()
        // call in finally.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        try {
          objectContext.g(realm, table.y(rowIndex), realm.f.g(AttendanceRecord.class), false, Collections.emptyList());
          obj = new ChatMessageRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }

    // Reached when update is false, the id was null, or no row matched. The JSON must then carry
    // the "id" key, even if its value is null.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A JSON null id is passed on as a null key; the excluded-field list is empty here.
          obj = (ChatMessageRealmProxy)realm.O0(AttendanceRecord.class, (Object)null, true, excludeFields);
        } else {
          // The lookup above reads the id with getLong but the create branch reads it with getInt,
          // so the key given to O0 is the int value.
          obj = (ChatMessageRealmProxy)realm.O0(AttendanceRecord.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // Thrown before any field is written, so a JSON object without "id" leaves the Realm
        // unchanged by this call.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    // Pattern for every string field: an absent key leaves the column untouched, a JSON null
    // writes null, and any other value is read with getString.
    if (json.has("messageId")) {
      if (json.isNull("messageId")) {
        obj.setMessageId((String)null);
      } else {
        obj.setMessageId(json.getString("messageId"));
      }
    }

    if (json.has("topicId")) {
      if (json.isNull("topicId")) {
        obj.setTopicId((String)null);
      } else {
        obj.setTopicId(json.getString("topicId"));
      }
    }

    if (json.has("senderId")) {
      if (json.isNull("senderId")) {
        obj.setSenderId((String)null);
      } else {
        obj.setSenderId(json.getString("senderId"));
      }
    }

    // Pattern for the int and long fields: a JSON null throws instead of writing. Fields earlier
    // in this sequence are already written by then. Example:
    // {"id":5,"messageId":"a","messageType":null} sets messageId on row 5 and then throws here.
    if (json.has("messageType")) {
      if (json.isNull("messageType")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
      }

      obj.setMessageType(json.getInt("messageType"));
    }

    if (json.has("message")) {
      if (json.isNull("message")) {
        obj.setMessage((String)null);
      } else {
        obj.setMessage(json.getString("message"));
      }
    }

    if (json.has("messageTimeStamp")) {
      if (json.isNull("messageTimeStamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageTimeStamp' to null.");
      }

      // messageTimeStamp is read with getLong to match its long column; the other numeric fields
      // use getInt.
      obj.setMessageTimeStamp(json.getLong("messageTimeStamp"));
    }

    if (json.has("messageStatus")) {
      if (json.isNull("messageStatus")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageStatus' to null.");
      }

      obj.setMessageStatus(json.getInt("messageStatus"));
    }

    if (json.has("messageDate")) {
      if (json.isNull("messageDate")) {
        obj.setMessageDate((String)null);
      } else {
        obj.setMessageDate(json.getString("messageDate"));
      }
    }

    if (json.has("messageDeletedBy")) {
      if (json.isNull("messageDeletedBy")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageDeletedBy' to null.");
      }

      obj.setMessageDeletedBy(json.getInt("messageDeletedBy"));
    }

    if (json.has("tempId")) {
      if (json.isNull("tempId")) {
        obj.setTempId((String)null);
      } else {
        obj.setTempId(json.getString("tempId"));
      }
    }

    if (json.has("messageDateFromServer")) {
      if (json.isNull("messageDateFromServer")) {
        obj.setMessageDateFromServer((String)null);
      } else {
        obj.setMessageDateFromServer(json.getString("messageDateFromServer"));
      }
    }

    if (json.has("senderName")) {
      if (json.isNull("senderName")) {
        obj.setSenderName((String)null);
      } else {
        obj.setSenderName(json.getString("senderName"));
      }
    }

    return obj;
  }

  /**
   * Declares the ChatMessageTable schema only when it does not exist yet. The first two boolean
   * flags are true only for id, matching the primary-key and search-index checks in validateTable.
   * The last flag is true for id and the four numeric fields and false for the strings, the
   * opposite of the table.E nullability checks that validateTable applies to the non-key fields.
   */
  public static RealmObjectSchema initTable(RealmSchema schema) {
    if (!schema.c("ChatMessageTable")) {
      RealmObjectSchema objectSchema = schema.d("ChatMessageTable");
      objectSchema.b("id", RealmFieldType.INTEGER, true, true, true);
      objectSchema.b("messageId", RealmFieldType.STRING, false, false, false);
      objectSchema.b("topicId", RealmFieldType.STRING, false, false, false);
      objectSchema.b("senderId", RealmFieldType.STRING, false, false, false);
      objectSchema.b("messageType", RealmFieldType.INTEGER, false, false, true);
      objectSchema.b("message", RealmFieldType.STRING, false, false, false);
      objectSchema.b("messageTimeStamp", RealmFieldType.INTEGER, false, false, true);
      objectSchema.b("messageStatus", RealmFieldType.INTEGER, false, false, true);
      objectSchema.b("messageDate", RealmFieldType.STRING, false, false, false);
      objectSchema.b("messageDeletedBy", RealmFieldType.INTEGER, false, false, true);
      objectSchema.b("tempId", RealmFieldType.STRING, false, false, false);
      objectSchema.b("messageDateFromServer", RealmFieldType.STRING, false, false, false);
      objectSchema.b("senderName", RealmFieldType.STRING, false, false, false);
      return objectSchema;
    } else {
      // An existing schema is returned as it is, without comparing its fields against the list
      // above.
      return schema.e("ChatMessageTable");
    }
  }

  /**
   * Writes one object straight into the table through native calls, without creating a proxy, and
   * returns the row index. An existing row with the same id is overwritten in place. The cache
   * records object → row index.
   */
  public static long insert(Realm realm, AttendanceRecord object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy).realmGet$proxyState().e() != null) {
        BaseRealm otherRealm = (proxy).realmGet$proxyState().e();
        if ((otherRealm).getPath().equals(realm.getPath())) {
          // An object already managed at this Realm's path is not written again; its own row index
          // is returned.
          return (proxy).realmGet$proxyState().f().E();
        }
      }
    }

    Table table = realm.W0(AttendanceRecord.class);
    long tableNativePtr = table.getNativePtr();
    ChatMessageRealmProxy.ChatMessageColumnInfo columnInfo = (ChatMessageRealmProxy.ChatMessageColumnInfo)realm.f.g(AttendanceRecord.class);
    long pkColumnIndex = table.v();
    long foundRowIndex;
    if (Integer.valueOf(object.getId()) != null) {
      // Looks up the id in the primary-key column; -1 means no row holds this id.
      foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.getId());
    } else {
      foundRowIndex = -1L;
    }

    long rowIndex = foundRowIndex;
    if (foundRowIndex == -1L) {
      // With no matching row, rowIndex comes from OsObject.d with the shared realm, the table and
      // the boxed id, so the lines below fill in a row keyed by that id.
      rowIndex = OsObject.d(realm.e, table, Integer.valueOf(object.getId()));
    }

    // Recorded before the column writes, so the cache holds the index even though the fields are
    // written afterwards.
    cache.put(object, rowIndex);
    String value = object.getMessageId();
    // Null strings are written with nativeSetNull rather than skipped. When an existing row is
    // reused, a value stored earlier does not survive a null in the object.
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageIdIndex, rowIndex, false);
    }

    value = object.getTopicId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.topicIdIndex, rowIndex, false);
    }

    value = object.getSenderId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.senderIdIndex, rowIndex, false);
    }

    // int fields are widened to long because the INTEGER columns are written through
    // nativeSetLong. A field like messageStatus=3 becomes 3L, and the int getters narrow it back.
    Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, (long)object.getMessageType(), false);
    value = object.getMessage();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
    }

    // messageTimeStamp is already a long and is written without conversion.
    Table.nativeSetLong(tableNativePtr, columnInfo.messageTimeStampIndex, rowIndex, object.getMessageTimeStamp(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, (long)object.getMessageStatus(), false);
    value = object.getMessageDate();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageDateIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageDateIndex, rowIndex, false);
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.messageDeletedByIndex, rowIndex, (long)object.getMessageDeletedBy(), false);
    value = object.getTempId();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tempIdIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tempIdIndex, rowIndex, false);
    }

    value = object.getMessageDateFromServer();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageDateFromServerIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageDateFromServerIndex, rowIndex, false);
    }

    value = object.getSenderName();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.senderNameIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.senderNameIndex, rowIndex, false);
    }

    return rowIndex;
  }

  /**
   * When proxyState.h() is true, a false c() drops the write silently. Otherwise the value goes to
   * the table behind the row, addressed by column index and the row index from row.E(). When h()
   * is false, e().s() runs before the Row is written. A null value takes R/A and any other value
   * takes T/d.
   */
  @Override
  public void setSenderName(String value) {
    // This branch addresses the column through the table object from row.f() and the row index
    // from row.E(), not through the Row's own setters.
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.senderNameIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.senderNameIndex, row.E(), value, true);
      }
    } else {
      // e().s() runs before each direct Row access in this class, in the getters as well as in the
      // setters.
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.senderNameIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.senderNameIndex, value);
      }
    }
  }

  /**
   * Same two-branch scheme as the string setters, with no null case because the parameter is a
   * primitive. The int is widened to long for the INTEGER column.
   */
  @Override
  public void setMessageType(int value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      row.f().Q(this.columnInfo.messageTypeIndex, row.E(), (long)value, true);
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(this.columnInfo.messageTypeIndex, (long)value);
    }
  }

  /**
   * Reads the string column of the bound row through J; the result may be null because the column
   * is declared without the last initTable flag.
   */
  @Override
  public String getSenderName() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.senderNameIndex);
  }

  /**
   * The long from n() is narrowed to int. Values written through the int setters round-trip
   * exactly, while a stored 4294967297 would come back as 1.
   */
  @Override
  public int getMessageStatus() {
    this.proxyState.e().s();
    return (int)this.proxyState.f().n(this.columnInfo.messageStatusIndex);
  }

  /**
   * Writes the long value without narrowing or widening.
   */
  @Override
  public void setMessageTimeStamp(long value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      row.f().Q(this.columnInfo.messageTimeStampIndex, row.E(), value, true);
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(this.columnInfo.messageTimeStampIndex, value);
    }
  }

  /**
   * Reads the string column for messageDateFromServer from the bound row after the e().s() call.
   */
  @Override
  public String getMessageDateFromServer() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.messageDateFromServerIndex);
  }

  /**
   * A null argument takes R or A depending on the branch, and a non-null one takes T or d with the
   * string.
   */
  @Override
  public void setMessageDate(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.messageDateIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.messageDateIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.messageDateIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.messageDateIndex, value);
      }
    }
  }

  /**
   * Reads the string column for tempId; null comes back when the column holds no value.
   */
  @Override
  public String getTempId() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.tempIdIndex);
  }

  /**
   * Checks an existing file against this class and returns the column indexes the proxies use. The
   * checks run in a fixed order and the first failure throws, so the exception names only the
   * first mismatch. Every check must pass before columnInfo is returned.
   */
  public static ChatMessageRealmProxy.ChatMessageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // Missing tables are reported as a migration need, not created here; creation is initTable's
    // job.
    if (!sharedRealm.b0("class_ChatMessageTable")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatMessageTable' class is missing from the schema for this Realm.");
    } else {
      Table table = sharedRealm.T("class_ChatMessageTable");
      long columnCount = table.p();
      // The count must be exactly 13 unless allowExtraColumns is set. Example: 12 columns always
      // throws, and 14 throws without the flag but only logs with it and continues.
      if (columnCount != 13L) {
        if (columnCount < 13L) {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
        }

        if (allowExtraColumns) {
          RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
        }
      }

      // Maps each column to its type: table.r(i) gives the key and table.s(i) the value, and the
      // checks below compare these with field names and RealmFieldType constants.
      Map columnTypes = new HashMap();

      for(long i = 0L; i < columnCount; ++i) {
        columnTypes.put(table.r(i), table.s(i));
      }

      // Built before the checks because they test nullability and the primary key by the indexes
      // it resolves.
      ChatMessageRealmProxy.ChatMessageColumnInfo columnInfo = new ChatMessageRealmProxy.ChatMessageColumnInfo(sharedRealm, table);
      // The primary key must exist, sit on the column resolved for "id", be INTEGER and carry a
      // search index. A nullable id column holding a row for k(...) fails with
      // IllegalStateException instead of a migration exception.
      if (!table.A()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
      } else if (table.v() != columnInfo.idIndex) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field id");
      } else if (!columnTypes.containsKey("id")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("id") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
      } else if (table.E(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1L) {
        throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
      } else if (!table.C(table.q("id"))) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      } else if (!columnTypes.containsKey("messageId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
      } else if (!table.E(columnInfo.messageIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageId' is required. Either set @Required to field 'messageId' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("topicId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'topicId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("topicId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'topicId' in existing Realm file.");
      } else if (!table.E(columnInfo.topicIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'topicId' is required. Either set @Required to field 'topicId' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("senderId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'senderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("senderId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'senderId' in existing Realm file.");
      } else if (!table.E(columnInfo.senderIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'senderId' is required. Either set @Required to field 'senderId' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageType")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageType") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'messageType' in existing Realm file.");
      } else if (table.E(columnInfo.messageTypeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageType' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageType' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("message")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("message") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
      } else if (!table.E(columnInfo.messageIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageTimeStamp")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageTimeStamp") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'messageTimeStamp' in existing Realm file.");
      } else if (table.E(columnInfo.messageTimeStampIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageTimeStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageTimeStamp' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageStatus")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageStatus") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'messageStatus' in existing Realm file.");
      } else if (table.E(columnInfo.messageStatusIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageStatus' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageDate")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageDate") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageDate' in existing Realm file.");
      } else if (!table.E(columnInfo.messageDateIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageDate' is required. Either set @Required to field 'messageDate' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageDeletedBy")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageDeletedBy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageDeletedBy") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'messageDeletedBy' in existing Realm file.");
      } else if (table.E(columnInfo.messageDeletedByIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageDeletedBy' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageDeletedBy' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("tempId")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tempId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("tempId") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tempId' in existing Realm file.");
      } else if (!table.E(columnInfo.tempIdIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tempId' is required. Either set @Required to field 'tempId' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("messageDateFromServer")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageDateFromServer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("messageDateFromServer") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageDateFromServer' in existing Realm file.");
      } else if (!table.E(columnInfo.messageDateFromServerIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageDateFromServer' is required. Either set @Required to field 'messageDateFromServer' or migrate using RealmObjectSchema.setNullable().");
      } else if (!columnTypes.containsKey("senderName")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'senderName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      } else if (columnTypes.get("senderName") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'senderName' in existing Realm file.");
      } else if (!table.E(columnInfo.senderNameIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'senderName' is required. Either set @Required to field 'senderName' or migrate using RealmObjectSchema.setNullable().");
      } else {
        return columnInfo;
      }
    }
  }

  /**
   * Narrowed from the stored long, like the other int getters.
   */
  @Override
  public int getMessageDeletedBy() {
    this.proxyState.e().s();
    return (int)this.proxyState.f().n(this.columnInfo.messageDeletedByIndex);
  }

  /**
   * A write dropped by a false c() in the first branch leaves the stored messageStatus unchanged
   * without any error.
   */
  @Override
  public void setMessageStatus(int value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      row.f().Q(this.columnInfo.messageStatusIndex, row.E(), (long)value, true);
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(this.columnInfo.messageStatusIndex, (long)value);
    }
  }

  // Binds this proxy to the row and column info of the current object context.
  @Override
  public void realm$injectObjectContext() {
    // Runs its body only once per proxy: later calls find proxyState set and change nothing. The
    // context must hold column info of type ChatMessageColumnInfo, or the cast fails.
    if (this.proxyState == null) {
      BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      this.columnInfo = (ChatMessageColumnInfo)context.c();
      this.proxyState = new ProxyState(this);
      proxyState.q(context.e());
      proxyState.r(context.f());
      proxyState.n(context.b());
      proxyState.p(context.d());
    }
  }

  /**
   * Reads the message string of the bound row; null when the column holds none.
   */
  @Override
  public String getMessage() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.messageIndex);
  }

  /**
   * Same routing as the other string setters, for the senderId column.
   */
  @Override
  public void setSenderId(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.senderIdIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.senderIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.senderIdIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.senderIdIndex, value);
      }
    }
  }

  /**
   * Same routing as the other string setters, for the topicId column.
   */
  @Override
  public void setTopicId(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.topicIdIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.topicIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.topicIdIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.topicIdIndex, value);
      }
    }
  }

  /**
   * Reads the topicId string column from the row held by proxyState.
   */
  @Override
  public String getTopicId() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.topicIdIndex);
  }

  /**
   * Two proxies are equal when they share class, Realm path, table name and row index, which makes
   * equality about the stored row rather than field values. Two null paths or two null table names
   * count as matching.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && ChatMessageRealmProxy.class == other.getClass()) {
      ChatMessageRealmProxy otherProxy = (ChatMessageRealmProxy) other;
      String path = this.proxyState.e().getPath();
      String otherPath = otherProxy.proxyState.e().getPath();
      if (path != null) {
        if (!path.equals(otherPath)) {
          return false;
        }
      } else if (otherPath != null) {
        return false;
      }

      String tableName = this.proxyState.f().f().u();
      String otherTableName = otherProxy.proxyState.f().f().u();
      if (tableName != null) {
        if (!tableName.equals(otherTableName)) {
          return false;
        }
      } else if (otherTableName != null) {
        return false;
      }

      // Row indexes from E() are compared last, after path and table name agree.
      if (this.proxyState.f().E() != otherProxy.proxyState.f().E()) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Combines the same three values that equals compares, so equal proxies hash alike. Example:
   * null path and null table name at row 0 give ((0+527)*31+0)*31+0 = 506447. The row index is
   * folded by XOR of its upper and lower 32 bits, so row 5 adds 5.
   */
  @Override
  public int hashCode() {
    String path = this.proxyState.e().getPath();
    String tableName = this.proxyState.f().f().u();
    long rowIndex = this.proxyState.f().E();
    int pathHash;
    if (path != null) {
      pathHash = path.hashCode();
    } else {
      pathHash = 0;
    }

    int tableNameHash;
    if (tableName != null) {
      tableNameHash = tableName.hashCode();
    } else {
      tableNameHash = 0;
    }

    return ((pathHash + 527) * 31 + tableNameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
  }

  /**
   * Exposes the state that copyOrUpdate and insert inspect to tell which Realm a proxy belongs to.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return this.proxyState;
  }

  /**
   * Reads the messageId string column; null when no value is stored.
   */
  @Override
  public String getMessageId() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.messageIdIndex);
  }

  /**
   * Widens the int to long before writing, matching the INTEGER column.
   */
  @Override
  public void setMessageDeletedBy(int value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      row.f().Q(this.columnInfo.messageDeletedByIndex, row.E(), (long)value, true);
    } else {
      this.proxyState.e().s();
      this.proxyState.f().q(this.columnInfo.messageDeletedByIndex, (long)value);
    }
  }

  /**
   * An invalid object yields "Invalid object" without touching the row. Otherwise the output looks
   * like "ChatMessageTable = proxy[{id:1},{messageId:null},...,{senderName:x}]", with null strings
   * printed as the text "null". Each string getter is called twice, once to test and once to read.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    } else {
      StringBuilder builder = new StringBuilder("ChatMessageTable");
      builder.append(" = ").append("proxy").append("[");
      builder.append("{id:");
      builder.append(this.getId());
      builder.append("}");
      builder.append(",");
      builder.append("{messageId:");
      String text;
      if (this.getMessageId() != null) {
        text = this.getMessageId();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{topicId:");
      if (this.getTopicId() != null) {
        text = this.getTopicId();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{senderId:");
      if (this.getSenderId() != null) {
        text = this.getSenderId();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{messageType:");
      builder.append(this.getMessageType());
      builder.append("}");
      builder.append(",");
      builder.append("{message:");
      if (this.getMessage() != null) {
        text = this.getMessage();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{messageTimeStamp:");
      builder.append(this.getMessageTimeStamp());
      builder.append("}");
      builder.append(",");
      builder.append("{messageStatus:");
      builder.append(this.getMessageStatus());
      builder.append("}");
      builder.append(",");
      builder.append("{messageDate:");
      if (this.getMessageDate() != null) {
        text = this.getMessageDate();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{messageDeletedBy:");
      builder.append(this.getMessageDeletedBy());
      builder.append("}");
      builder.append(",");
      builder.append("{tempId:");
      if (this.getTempId() != null) {
        text = this.getTempId();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{messageDateFromServer:");
      if (this.getMessageDateFromServer() != null) {
        text = this.getMessageDateFromServer();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append(",");
      builder.append("{senderName:");
      if (this.getSenderName() != null) {
        text = this.getSenderName();
      } else {
        text = "null";
      }

      builder.append(text);
      builder.append("}");
      builder.append("]");
      return builder.toString();
    }
  }

  /**
   * Same routing as the other string setters, for messageDateFromServer.
   */
  @Override
  public void setMessageDateFromServer(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.messageDateFromServerIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.messageDateFromServerIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.messageDateFromServerIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.messageDateFromServerIndex, value);
      }
    }
  }

  /**
   * The id column is read like the other integer columns and narrowed to int, the type the primary
   * key lookups use.
   */
  @Override
  public int getId() {
    this.proxyState.e().s();
    return (int)this.proxyState.f().n(this.columnInfo.idIndex);
  }

  /**
   * Same routing as the other string setters, for tempId.
   */
  @Override
  public void setTempId(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.tempIdIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.tempIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.tempIdIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.tempIdIndex, value);
      }
    }
  }

  /**
   * Reads the messageDate string column of the bound row.
   */
  @Override
  public String getMessageDate() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.messageDateIndex);
  }

  /**
   * Same routing as the other string setters, for the message column.
   */
  @Override
  public void setMessage(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.messageIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.messageIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.messageIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.messageIndex, value);
      }
    }
  }

  /**
   * Narrowed from the stored long; values written by setMessageType round-trip.
   */
  @Override
  public int getMessageType() {
    this.proxyState.e().s();
    return (int)this.proxyState.f().n(this.columnInfo.messageTypeIndex);
  }

  /**
   * The only numeric getter that returns the stored long without narrowing.
   */
  @Override
  public long getMessageTimeStamp() {
    this.proxyState.e().s();
    return this.proxyState.f().n(this.columnInfo.messageTimeStampIndex);
  }

  /**
   * Reads the senderId string column of the bound row.
   */
  @Override
  public String getSenderId() {
    this.proxyState.e().s();
    return this.proxyState.f().J(this.columnInfo.senderIdIndex);
  }

  /**
   * Same routing as the other string setters, for messageId.
   */
  @Override
  public void setMessageId(String value) {
    if (this.proxyState.h()) {
      if (!this.proxyState.c()) {
        return;
      }

      Row row = this.proxyState.f();
      if (value == null) {
        row.f().R(this.columnInfo.messageIdIndex, row.E(), true);
      } else {
        row.f().T(this.columnInfo.messageIdIndex, row.E(), value, true);
      }
    } else {
      this.proxyState.e().s();
      if (value == null) {
        this.proxyState.f().A(this.columnInfo.messageIdIndex);
      } else {
        this.proxyState.f().d(this.columnInfo.messageIdIndex, value);
      }
    }
  }

  /**
   * Carries the "class_" prefix used by validateTable, while initTable names the schema without
   * it.
   */
  public static String getTableName() {
    return "class_ChatMessageTable";
  }

  /**
   * One column index per field. Thirteen indexes match the column count validateTable demands, and
   * super(13) passes the same number.
   */
  static final class ChatMessageColumnInfo extends ColumnInfo {
    long idIndex;
    long messageIdIndex;
    long topicIdIndex;
    long senderIdIndex;
    long messageTypeIndex;
    long messageIndex;
    long messageTimeStampIndex;
    long messageStatusIndex;
    long messageDateIndex;
    long messageDeletedByIndex;
    long tempIdIndex;
    long messageDateFromServerIndex;
    long senderNameIndex;

    ChatMessageColumnInfo(SharedRealm sharedRealm, Table table) {
      super(13);
      // Each index is resolved from the table by name and expected type through a(...), so these
      // indexes follow the table's columns by name, not the declaration order.
      this.idIndex = this.a(table, "id", RealmFieldType.INTEGER);
      this.messageIdIndex = this.a(table, "messageId", RealmFieldType.STRING);
      this.topicIdIndex = this.a(table, "topicId", RealmFieldType.STRING);
      this.senderIdIndex = this.a(table, "senderId", RealmFieldType.STRING);
      this.messageTypeIndex = this.a(table, "messageType", RealmFieldType.INTEGER);
      this.messageIndex = this.a(table, "message", RealmFieldType.STRING);
      this.messageTimeStampIndex = this.a(table, "messageTimeStamp", RealmFieldType.INTEGER);
      this.messageStatusIndex = this.a(table, "messageStatus", RealmFieldType.INTEGER);
      this.messageDateIndex = this.a(table, "messageDate", RealmFieldType.STRING);
      this.messageDeletedByIndex = this.a(table, "messageDeletedBy", RealmFieldType.INTEGER);
      this.tempIdIndex = this.a(table, "tempId", RealmFieldType.STRING);
      this.messageDateFromServerIndex = this.a(table, "messageDateFromServer", RealmFieldType.STRING);
      this.senderNameIndex = this.a(table, "senderName", RealmFieldType.STRING);
    }

    /**
     * Copy constructor used by b(mutable): the base class receives the source and the flag, then
     * c(...) copies every index onto the new instance.
     */
    ChatMessageColumnInfo(ColumnInfo source, boolean mutable) {
      super(source, mutable);
      this.c(source, this);
    }

    @Override
    protected final ColumnInfo b(boolean mutable) {
      return new ChatMessageRealmProxy.ChatMessageColumnInfo(this, mutable);
    }

    /**
     * Copies all thirteen indexes field by field. A field added to this class but not copied here
     * would keep its default 0 in copies made through b.
     */
    @Override
    protected final void c(ColumnInfo rawSource, ColumnInfo rawDestination) {
      ChatMessageRealmProxy.ChatMessageColumnInfo source = (ChatMessageRealmProxy.ChatMessageColumnInfo)rawSource;
      ChatMessageRealmProxy.ChatMessageColumnInfo destination = (ChatMessageRealmProxy.ChatMessageColumnInfo)rawDestination;
      destination.idIndex = source.idIndex;
      destination.messageIdIndex = source.messageIdIndex;
      destination.topicIdIndex = source.topicIdIndex;
      destination.senderIdIndex = source.senderIdIndex;
      destination.messageTypeIndex = source.messageTypeIndex;
      destination.messageIndex = source.messageIndex;
      destination.messageTimeStampIndex = source.messageTimeStampIndex;
      destination.messageStatusIndex = source.messageStatusIndex;
      destination.messageDateIndex = source.messageDateIndex;
      destination.messageDeletedByIndex = source.messageDeletedByIndex;
      destination.tempIdIndex = source.tempIdIndex;
      destination.messageDateFromServerIndex = source.messageDateFromServerIndex;
      destination.senderNameIndex = source.senderNameIndex;
    }
  }
}
