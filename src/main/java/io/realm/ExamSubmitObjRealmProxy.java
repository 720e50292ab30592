/*
 * Backs the ExamSubmitObj model with a table of 20 columns: 17 STRING, two BOOLEAN and one
 * INTEGER. Static methods define the schema when it is absent, validate an existing table and
 * return its column indices in the nested class a, and create rows in three ways: from JSON, by
 * copying a model object, or by writing straight to the native table through insert. A proxy
 * instance must first be bound by realm$injectObjectContext, which stores the column indices in a
 * and the realm and row in the ProxyState b. Every accessor then reads or writes that row through
 * the index held for its field. equals and hashCode treat two proxies as the same when they share
 * realm path, table name and row index.
 */
package io.realm;

import com.lorriro.calenderModule.Exam.ExamSubmitObj;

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
 * Extends the model so a proxy can be used wherever an ExamSubmitObj is expected, and overrides
 * each accessor so that reads and writes go through the bound row.
 */
public class ExamSubmitObjRealmProxy extends ExamSubmitObj
    implements RealmObjectProxy, ExamRealmInterface {

  // Creates the ExamSubmitObj schema if it is missing, otherwise returns the existing one.
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    // The schema is built only when the class is absent. An existing schema is returned unchanged
    // and is never compared with this field list.
    if (!realmSchema.c("ExamSubmitObj")) {
      // Fields are added in the same order used by the static fieldNames list, the a constructor,
      // validateTable, copy, insert and toString.
      RealmObjectSchema realmObjectSchema = realmSchema.d("ExamSubmitObj");
      realmObjectSchema.b("total_marks", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("year_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("exam_name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("faculty_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("exam_time", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("exam_date", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("class_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("department_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("i_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("user_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("timestamp_key", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("send_sms", RealmFieldType.STRING, false, false, false);
      // The last flag is true only for the boolean and integer fields. These are the same fields
      // validateTable requires to be non-nullable, so the two methods must stay in step when a field is
      // added.
      realmObjectSchema.b("isFromExamScheduler", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("examSchedulerExamId", RealmFieldType.INTEGER, false, false, true);
      // examId is a STRING column beside the INTEGER examSchedulerExamId, and validateTable
      // applies opposite nullability rules to the two.
      realmObjectSchema.b("examId", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("isEdit", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.b("subject_id", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("send_sms_parent", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("send_sms_non", RealmFieldType.STRING, false, false, false);
      // data is the twentieth field, which matches the 20 that super(20) in a and the column-count
      // check in validateTable expect.
      realmObjectSchema.b("data", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    // This lookup uses the bare class name, while validateTable looks the table up under the
    // class_ prefix.
    return realmSchema.e("ExamSubmitObj");
  }

  static {
    // Lists the 20 persisted field names in schema order. This is the same count that super(20) in
    // a and the column-count check in validateTable use.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("total_marks");
    fieldNames.add("year_id");
    fieldNames.add("exam_name");
    fieldNames.add("faculty_id");
    fieldNames.add("exam_time");
    fieldNames.add("exam_date");
    fieldNames.add("class_id");
    fieldNames.add("department_id");
    fieldNames.add("i_id");
    fieldNames.add("user_id");
    fieldNames.add("timestamp_key");
    fieldNames.add("send_sms");
    fieldNames.add("isFromExamScheduler");
    fieldNames.add("examSchedulerExamId");
    fieldNames.add("examId");
    fieldNames.add("isEdit");
    fieldNames.add("subject_id");
    fieldNames.add("send_sms_parent");
    fieldNames.add("send_sms_non");
    fieldNames.add("data");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indices for this proxy, cast from the object context when the proxy is bound. Each
   * accessor takes its column number from one of this object's fields, c through v.
   */
  private a a;
  /**
   * Holds this proxy's realm, row and column info once realm$injectObjectContext has run. equals,
   * hashCode, realmGet$proxyState and every accessor go through it, so the binding has to come
   * first.
   */
  private ProxyState<ExamSubmitObj> b;

  ExamSubmitObjRealmProxy() {
    b.o();
  }

  // Binds this proxy to the realm, row and column info of the current object context.
  @Override
  public void realm$injectObjectContext() {
    // Binding happens at most once. Later calls keep the first realm, row and column info.
    if (b != null) {
      return;
    }
    // The context is read from the thread-local on BaseRealm, so this must run on the thread that
    // set up that context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
    // The column info is cast to this model's index class. The context must belong to the
    // ExamSubmitObj table.
    a = (a) objectContext.c();
    // b is assigned before its four setters run, and the guard above tests only b. If one of the
    // calls below throws, a later call still returns early and leaves that partial binding in
    // place.
    b = new ProxyState<ExamSubmitObj>(this);
    b.q(objectContext.e());
    b.r(objectContext.f());
    b.n(objectContext.b());
    b.p(objectContext.d());
  }

  /**
   * Returns total_marks from column a.c, which the a constructor looked up under the name
   * total_marks. toString and copy both read the field through this getter.
   */
  @Override
  public String realmGet$total_marks() {
    b.e().s();
    return b.f().J(a.c);
  }

  /**
   * Writes total_marks into a.c, the same column realmGet$total_marks reads. The other string
   * setters below repeat this shape and differ only in the index field they use.
   */
  @Override
  public void realmSet$total_marks(String value) {
    // The setters have two paths. When b.h() is true the value is written through the row's table
    // with the row index, and nothing is written at all when b.c() is false. Otherwise the
    // ordinary path below runs.
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      // Null and non-null take different table calls. A null string must go through the null
      // setter, not the string setter.
      if (value == null) {
        row.f().R(a.c, row.E(), true);
      } else {
        row.f().T(a.c, row.E(), value, true);
      }
      return;
    }

    // Every accessor calls b.e().s() before touching the row. New accessors should keep that call
    // first.
    b.e().s();
    // On the ordinary path null also takes its own call, A, while a value goes through d, both
    // with the column index a.c.
    if (value == null) {
      b.f().A(a.c);
    } else {
      b.f().d(a.c, value);
    }
  }

  /**
   * Reads year_id through a.d. A getter and its setter must name the same index field, or a value
   * written to one column would be read back from another.
   */
  @Override
  public String realmGet$year_id() {
    b.e().s();
    return b.f().J(a.d);
  }

  /**
   * Writes year_id into a.d on both paths, in the null branch and the non-null branch alike.
   */
  @Override
  public void realmSet$year_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.d, row.E(), true);
      } else {
        row.f().T(a.d, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.d);
    } else {
      b.f().d(a.d, value);
    }
  }

  /**
   * Reads exam_name through a.e, the third STRING column in schema order.
   */
  @Override
  public String realmGet$exam_name() {
    b.e().s();
    return b.f().J(a.e);
  }

  /**
   * Writes exam_name into a.e. createOrUpdateUsingJsonObject calls this with null when the JSON
   * holds an explicit null for exam_name.
   */
  @Override
  public void realmSet$exam_name(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.e, row.E(), true);
      } else {
        row.f().T(a.e, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.e);
    } else {
      b.f().d(a.e, value);
    }
  }

  /**
   * Reads faculty_id through a.f.
   */
  @Override
  public String realmGet$faculty_id() {
    b.e().s();
    return b.f().J(a.f);
  }

  /**
   * Writes faculty_id into a.f. copy passes whatever the source getter returns, null included, so
   * a null source value clears this column in the new row.
   */
  @Override
  public void realmSet$faculty_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.f, row.E(), true);
      } else {
        row.f().T(a.f, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.f);
    } else {
      b.f().d(a.f, value);
    }
  }

  /**
   * Reads exam_time through a.g. The column is STRING, so the time is whatever text was stored.
   */
  @Override
  public String realmGet$exam_time() {
    b.e().s();
    return b.f().J(a.g);
  }

  /**
   * Writes exam_time into a.g without checking its format. Any string, an empty one included, is
   * stored as given.
   */
  @Override
  public void realmSet$exam_time(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.g, row.E(), true);
      } else {
        row.f().T(a.g, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.g);
    } else {
      b.f().d(a.g, value);
    }
  }

  /**
   * Reads exam_date through a.h. Like exam_time, it is held as text and not in a date column.
   */
  @Override
  public String realmGet$exam_date() {
    b.e().s();
    return b.f().J(a.h);
  }

  /**
   * Writes exam_date into a.h as plain text, with no parsing on either path.
   */
  @Override
  public void realmSet$exam_date(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.h, row.E(), true);
      } else {
        row.f().T(a.h, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.h);
    } else {
      b.f().d(a.h, value);
    }
  }

  /**
   * Reads class_id through a.i.
   */
  @Override
  public String realmGet$class_id() {
    b.e().s();
    return b.f().J(a.i);
  }

  /**
   * Writes class_id into a.i.
   */
  @Override
  public void realmSet$class_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.i, row.E(), true);
      } else {
        row.f().T(a.i, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.i);
    } else {
      b.f().d(a.i, value);
    }
  }

  /**
   * Reads department_id through a.j.
   */
  @Override
  public String realmGet$department_id() {
    b.e().s();
    return b.f().J(a.j);
  }

  /**
   * Writes department_id into a.j.
   */
  @Override
  public void realmSet$department_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.j, row.E(), true);
      } else {
        row.f().T(a.j, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.j);
    } else {
      b.f().d(a.j, value);
    }
  }

  /**
   * Reads i_id through a.k.
   */
  @Override
  public String realmGet$i_id() {
    b.e().s();
    return b.f().J(a.k);
  }

  /**
   * Writes i_id into a.k.
   */
  @Override
  public void realmSet$i_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.k, row.E(), true);
      } else {
        row.f().T(a.k, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.k);
    } else {
      b.f().d(a.k, value);
    }
  }

  /**
   * Reads user_id through a.l.
   */
  @Override
  public String realmGet$user_id() {
    b.e().s();
    return b.f().J(a.l);
  }

  /**
   * Writes user_id into a.l.
   */
  @Override
  public void realmSet$user_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.l, row.E(), true);
      } else {
        row.f().T(a.l, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.l);
    } else {
      b.f().d(a.l, value);
    }
  }

  /**
   * Reads timestamp_key through a.m. It is held as text like the other string fields, not as a
   * number or time column.
   */
  @Override
  public String realmGet$timestamp_key() {
    b.e().s();
    return b.f().J(a.m);
  }

  /**
   * Writes timestamp_key into a.m.
   */
  @Override
  public void realmSet$timestamp_key(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.m, row.E(), true);
      } else {
        row.f().T(a.m, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.m);
    } else {
      b.f().d(a.m, value);
    }
  }

  /**
   * Reads send_sms through a.n, the last of the twelve string columns that come before the first
   * boolean one.
   */
  @Override
  public String realmGet$send_sms() {
    b.e().s();
    return b.f().J(a.n);
  }

  /**
   * Writes send_sms into a.n.
   */
  @Override
  public void realmSet$send_sms(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.n, row.E(), true);
      } else {
        row.f().T(a.n, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.n);
    } else {
      b.f().d(a.n, value);
    }
  }

  /**
   * Reads isFromExamScheduler through a.o, one of the two BOOLEAN columns. The result is a
   * primitive, so it is never null.
   */
  @Override
  public boolean realmGet$isFromExamScheduler() {
    b.e().s();
    return b.f().m(a.o);
  }

  /**
   * Unlike the string setters, the boolean setters have no null branch: each path makes exactly
   * one write call with the value.
   */
  @Override
  public void realmSet$isFromExamScheduler(boolean value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      row.f().O(a.o, row.E(), value, true);
      return;
    }

    b.e().s();
    b.f().h(a.o, value);
  }

  /**
   * Reads examSchedulerExamId through a.p, the only INTEGER column.
   */
  @Override
  public int realmGet$examSchedulerExamId() {
    b.e().s();
    // The stored long is narrowed to int, so values outside the int range wrap. For example,
    // 2147483648 reads back as -2147483648.
    return (int) b.f().n(a.p);
  }

  /**
   * Writes examSchedulerExamId into a.p. The getter narrows the stored value back to int, so any
   * int written here reads back unchanged; for example, -7 reads back as -7.
   */
  @Override
  public void realmSet$examSchedulerExamId(int value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      row.f().Q(a.p, row.E(), value, true);
      return;
    }

    b.e().s();
    // On the ordinary path the int goes straight to q with no range check. Every int value is in
    // range for the column, as insert's nativeSetLong shows.
    b.f().q(a.p, value);
  }

  /**
   * Reads examId through a.q. Although its name is close to examSchedulerExamId, it is a STRING
   * column and can hold null.
   */
  @Override
  public String realmGet$examId() {
    b.e().s();
    return b.f().J(a.q);
  }

  /**
   * Writes examId into a.q. Null is accepted here, unlike for examSchedulerExamId.
   */
  @Override
  public void realmSet$examId(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.q, row.E(), true);
      } else {
        row.f().T(a.q, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.q);
    } else {
      b.f().d(a.q, value);
    }
  }

  /**
   * Reads isEdit through a.r, the second BOOLEAN column.
   */
  @Override
  public boolean realmGet$isEdit() {
    b.e().s();
    return b.f().m(a.r);
  }

  /**
   * Writes isEdit into a.r with one call per path, the same as isFromExamScheduler.
   */
  @Override
  public void realmSet$isEdit(boolean value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      row.f().O(a.r, row.E(), value, true);
      return;
    }

    b.e().s();
    b.f().h(a.r, value);
  }

  /**
   * Reads subject_id through a.s.
   */
  @Override
  public String realmGet$subject_id() {
    b.e().s();
    return b.f().J(a.s);
  }

  /**
   * Writes subject_id into a.s.
   */
  @Override
  public void realmSet$subject_id(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.s, row.E(), true);
      } else {
        row.f().T(a.s, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.s);
    } else {
      b.f().d(a.s, value);
    }
  }

  /**
   * Reads send_sms_parent through a.t.
   */
  @Override
  public String realmGet$send_sms_parent() {
    b.e().s();
    return b.f().J(a.t);
  }

  /**
   * Writes send_sms_parent into a.t.
   */
  @Override
  public void realmSet$send_sms_parent(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.t, row.E(), true);
      } else {
        row.f().T(a.t, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.t);
    } else {
      b.f().d(a.t, value);
    }
  }

  /**
   * Reads send_sms_non through a.u.
   */
  @Override
  public String realmGet$send_sms_non() {
    b.e().s();
    return b.f().J(a.u);
  }

  /**
   * Writes send_sms_non into a.u.
   */
  @Override
  public void realmSet$send_sms_non(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.u, row.E(), true);
      } else {
        row.f().T(a.u, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.u);
    } else {
      b.f().d(a.u, value);
    }
  }

  /**
   * Reads data through a.v, the last index field and the last column in schema order.
   */
  @Override
  public String realmGet$data() {
    b.e().s();
    return b.f().J(a.v);
  }

  /**
   * Writes data into a.v. Any string is accepted, since the column is plain STRING.
   */
  @Override
  public void realmSet$data(String value) {
    if (b.h()) {
      if (!b.c()) {
        return;
      }

      final Row row = b.f();
      if (value == null) {
        row.f().R(a.v, row.E(), true);
      } else {
        row.f().T(a.v, row.E(), value, true);
      }
      return;
    }

    b.e().s();
    if (value == null) {
      b.f().A(a.v);
    } else {
      b.f().d(a.v, value);
    }
  }

  /**
   * Returns the ProxyState field itself, which realm$injectObjectContext sets. copyOrUpdate,
   * insert and equals read e() and f() from the value this returns.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return b;
  }

  // Name of the table that stores ExamSubmitObj rows.
  public static String getTableName() {
    // This yields "class_ExamSubmitObj", the same literal validateTable looks up.
    return "class_" + "ExamSubmitObj";
  }

  // Creates a managed ExamSubmitObj from the fields present in the JSON object.
  public static ExamSubmitObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Only keys present in the JSON are applied. A missing key leaves the field at its default
    // (null, false or 0), while an explicit JSON null clears a string field.
    ExamSubmitObj obj = realm.P0(ExamSubmitObj.class, true, Collections.emptyList());
    // Each key is handled in its own block, in schema order. Keys in json that do not name one of
    // these 20 fields are ignored, because only these names are looked up.
    if (json.has("total_marks")) {
      // isNull is true both for a JSON null and for an absent key. Testing has first keeps an
      // absent key from clearing the field.
      if (json.isNull("total_marks")) {
        obj.realmSet$total_marks(null);
      } else {
        obj.realmSet$total_marks(json.getString("total_marks"));
      }
    }
    if (json.has("year_id")) {
      if (json.isNull("year_id")) {
        obj.realmSet$year_id(null);
      } else {
        obj.realmSet$year_id(json.getString("year_id"));
      }
    }
    if (json.has("exam_name")) {
      if (json.isNull("exam_name")) {
        obj.realmSet$exam_name(null);
      } else {
        obj.realmSet$exam_name(json.getString("exam_name"));
      }
    }
    if (json.has("faculty_id")) {
      if (json.isNull("faculty_id")) {
        obj.realmSet$faculty_id(null);
      } else {
        obj.realmSet$faculty_id(json.getString("faculty_id"));
      }
    }
    if (json.has("exam_time")) {
      if (json.isNull("exam_time")) {
        obj.realmSet$exam_time(null);
      } else {
        obj.realmSet$exam_time(json.getString("exam_time"));
      }
    }
    if (json.has("exam_date")) {
      if (json.isNull("exam_date")) {
        obj.realmSet$exam_date(null);
      } else {
        obj.realmSet$exam_date(json.getString("exam_date"));
      }
    }
    if (json.has("class_id")) {
      if (json.isNull("class_id")) {
        obj.realmSet$class_id(null);
      } else {
        obj.realmSet$class_id(json.getString("class_id"));
      }
    }
    if (json.has("department_id")) {
      if (json.isNull("department_id")) {
        obj.realmSet$department_id(null);
      } else {
        obj.realmSet$department_id(json.getString("department_id"));
      }
    }
    if (json.has("i_id")) {
      if (json.isNull("i_id")) {
        obj.realmSet$i_id(null);
      } else {
        obj.realmSet$i_id(json.getString("i_id"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        obj.realmSet$user_id(null);
      } else {
        obj.realmSet$user_id(json.getString("user_id"));
      }
    }
    if (json.has("timestamp_key")) {
      if (json.isNull("timestamp_key")) {
        obj.realmSet$timestamp_key(null);
      } else {
        obj.realmSet$timestamp_key(json.getString("timestamp_key"));
      }
    }
    if (json.has("send_sms")) {
      if (json.isNull("send_sms")) {
        obj.realmSet$send_sms(null);
      } else {
        obj.realmSet$send_sms(json.getString("send_sms"));
      }
    }
    // A throw here comes after obj was created and the earlier keys were applied. This method does
    // not remove that object itself.
    if (json.has("isFromExamScheduler")) {
      if (json.isNull("isFromExamScheduler")) {
        // A JSON null for a primitive field is rejected with an exception rather than silently
        // stored as false or 0.
        throw new IllegalArgumentException("Trying to set non-nullable field 'isFromExamScheduler' to null.");
      } else {
        // org.json's getBoolean accepts a JSON boolean and also the strings true and false in any
        // letter case. Any other value throws JSONException.
        obj.realmSet$isFromExamScheduler(json.getBoolean("isFromExamScheduler"));
      }
    }
    // A JSON null here throws before anything is written to the column, so examSchedulerExamId
    // keeps its default on the created object.
    if (json.has("examSchedulerExamId")) {
      if (json.isNull("examSchedulerExamId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'examSchedulerExamId' to null.");
      } else {
        // getInt converts a JSON number to int by cutting off any fraction toward zero, so 12.9
        // stores 12 and -3.7 stores -3.
        obj.realmSet$examSchedulerExamId(json.getInt("examSchedulerExamId"));
      }
    }
    if (json.has("examId")) {
      if (json.isNull("examId")) {
        obj.realmSet$examId(null);
      } else {
        obj.realmSet$examId(json.getString("examId"));
      }
    }
    if (json.has("isEdit")) {
      if (json.isNull("isEdit")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isEdit' to null.");
      } else {
        obj.realmSet$isEdit(json.getBoolean("isEdit"));
      }
    }
    if (json.has("subject_id")) {
      if (json.isNull("subject_id")) {
        obj.realmSet$subject_id(null);
      } else {
        obj.realmSet$subject_id(json.getString("subject_id"));
      }
    }
    if (json.has("send_sms_parent")) {
      if (json.isNull("send_sms_parent")) {
        obj.realmSet$send_sms_parent(null);
      } else {
        obj.realmSet$send_sms_parent(json.getString("send_sms_parent"));
      }
    }
    if (json.has("send_sms_non")) {
      if (json.isNull("send_sms_non")) {
        obj.realmSet$send_sms_non(null);
      } else {
        obj.realmSet$send_sms_non(json.getString("send_sms_non"));
      }
    }
    // data is the last key. If nothing has thrown by this point, every present key has been
    // applied.
    if (json.has("data")) {
      if (json.isNull("data")) {
        obj.realmSet$data(null);
      } else {
        obj.realmSet$data(json.getString("data"));
      }
    }
    // Returns the managed object created at the start. For example, json
    // {"exam_name":"Mid","isEdit":true} yields exam_name Mid and isEdit true, with every other
    // field at its default.
    return obj;
  }

  // Returns the object itself if it already lives in this realm, otherwise a managed copy.
  public static ExamSubmitObj copyOrUpdate(Realm realm, ExamSubmitObj object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // The realm check runs before the path check below, so an object whose realm b differs is
    // refused even when both realms share a path.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object tied to a realm whose b differs from this one is refused outright, before any
      // copy or cache lookup.
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().b != realm.b) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
    }
    // Only a proxy that has a realm attached reaches the path test. A plain ExamSubmitObj, or a
    // proxy whose e() is null, falls through to the cache and then copy.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by a realm at the same path is returned as is, so no second row
      // is created.
      if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
        // Returning here skips the cache as well, so cache is left unchanged for an object that is
        // already managed in this realm.
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
    // A source object already copied in this pass returns its earlier copy instead of creating
    // another row.
    RealmObjectProxy cachedProxy = cache.get(object);
    // The cached value is cast back to the model type. It was put there by copy as the new managed
    // object for this source.
    if (cachedProxy != null) {
      return (ExamSubmitObj) cachedProxy;
    }
    // Only objects that are neither already in this realm nor already cached get this far.
    return copy(realm, object, update, cache);
  }

  // Creates a managed object and copies every field of the given object into it.
  public static ExamSubmitObj copy(Realm realm, ExamSubmitObj newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // This repeats the lookup in copyOrUpdate, so a direct caller of copy also gets the earlier
    // copy for a source it has already seen.
    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null) {
      return (ExamSubmitObj) cachedProxy;
    }
    // The new row starts from defaults, and every field is then overwritten from the source,
    // including nulls and false or zero primitives.
    ExamSubmitObj realmObject = realm.P0(ExamSubmitObj.class, false, Collections.emptyList());
    // The copy is cached before its fields are filled. Any later lookup of the same source during
    // this pass therefore finds this row rather than adding a duplicate.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // Values are read through the source's realmGet$ accessors, so a source that is itself a proxy
    // supplies values from its own row.
    realmObject.realmSet$total_marks(newObject.realmGet$total_marks());
    realmObject.realmSet$year_id(newObject.realmGet$year_id());
    realmObject.realmSet$exam_name(newObject.realmGet$exam_name());
    realmObject.realmSet$faculty_id(newObject.realmGet$faculty_id());
    realmObject.realmSet$exam_time(newObject.realmGet$exam_time());
    realmObject.realmSet$exam_date(newObject.realmGet$exam_date());
    realmObject.realmSet$class_id(newObject.realmGet$class_id());
    realmObject.realmSet$department_id(newObject.realmGet$department_id());
    realmObject.realmSet$i_id(newObject.realmGet$i_id());
    realmObject.realmSet$user_id(newObject.realmGet$user_id());
    realmObject.realmSet$timestamp_key(newObject.realmGet$timestamp_key());
    realmObject.realmSet$send_sms(newObject.realmGet$send_sms());
    // Primitives are copied as read. A source with isFromExamScheduler false writes false into the
    // new row, the same as the default.
    realmObject.realmSet$isFromExamScheduler(newObject.realmGet$isFromExamScheduler());
    realmObject.realmSet$examSchedulerExamId(newObject.realmGet$examSchedulerExamId());
    realmObject.realmSet$examId(newObject.realmGet$examId());
    realmObject.realmSet$isEdit(newObject.realmGet$isEdit());
    realmObject.realmSet$subject_id(newObject.realmGet$subject_id());
    realmObject.realmSet$send_sms_parent(newObject.realmGet$send_sms_parent());
    realmObject.realmSet$send_sms_non(newObject.realmGet$send_sms_non());
    realmObject.realmSet$data(newObject.realmGet$data());
    // Returns the new managed object, not newObject. Changes made to newObject after this call do
    // not reach the stored row.
    return realmObject;
  }

  // Writes the object as a new row directly through the native table and returns its row index.
  public static long insert(Realm realm, ExamSubmitObj object, Map<RealmModel, Long> cache) {
    // An object already stored in this realm's file is not written again. Its existing row index
    // is returned instead.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
      // The row index comes from the existing proxy's own row, and cache is not updated on this
      // path.
      return ((RealmObjectProxy) object).realmGet$proxyState().f().E();
    }
    // The table and the column info are looked up once per call and then reused for all 20 writes
    // below.
    Table table = realm.W0(ExamSubmitObj.class);
    // The raw native pointer lets the static Table.nativeSet calls below write to the row without
    // a Row object.
    long tableNativePtr = table.getNativePtr();
    // The cast must match this model. Its fields c through v give the column for each value
    // written below.
    a columnInfo = (a) realm.f.g(ExamSubmitObj.class);
    // A fresh row is always added here, even if an equal unmanaged object was inserted before.
    // Only the cache prevents repeats within one call chain.
    long rowIndex = OsObject.c(realm.e, table);
    // The row index is recorded against the source object so callers can find the row it was
    // written to.
    cache.put(object, rowIndex);
    // Each string getter is called once and kept in a local, so the null test and the write both
    // see the same value.
    String realmGetTotalMarks = object.realmGet$total_marks();
    // Null strings are written as explicit nulls. This relies on the string columns being
    // nullable, as validateTable enforces.
    if (realmGetTotalMarks != null) {
      // Every write in this method passes false as its last argument, whereas the accessors pass
      // true on their b.h() path.
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGetTotalMarks, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
    }
    String realmGetYearId = object.realmGet$year_id();
    if (realmGetYearId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGetYearId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
    }
    String realmGetExamName = object.realmGet$exam_name();
    if (realmGetExamName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetExamName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    String realmGetFacultyId = object.realmGet$faculty_id();
    if (realmGetFacultyId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGetFacultyId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGetExamTime = object.realmGet$exam_time();
    if (realmGetExamTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGetExamTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGetExamDate = object.realmGet$exam_date();
    if (realmGetExamDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGetExamDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGetClassId = object.realmGet$class_id();
    if (realmGetClassId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGetClassId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGetDepartmentId = object.realmGet$department_id();
    if (realmGetDepartmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGetDepartmentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGetIId = object.realmGet$i_id();
    if (realmGetIId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGetIId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    String realmGetUserId = object.realmGet$user_id();
    if (realmGetUserId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGetUserId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    }
    String realmGetTimestampKey = object.realmGet$timestamp_key();
    if (realmGetTimestampKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGetTimestampKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
    }
    String realmGetSendSms = object.realmGet$send_sms();
    if (realmGetSendSms != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGetSendSms, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
    }
    // Primitive fields have no null case and are always written, so an unset boolean stores false
    // and an unset int stores 0.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$isFromExamScheduler(), false);
    // The int is widened to long for storage. For example, -1 is stored as -1L.
    Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$examSchedulerExamId(), false);
    String realmGetExamId = object.realmGet$examId();
    if (realmGetExamId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGetExamId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
    }
    // isEdit, like isFromExamScheduler, is always written, so an unset value stores false.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$isEdit(), false);
    String realmGetSubjectId = object.realmGet$subject_id();
    if (realmGetSubjectId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGetSubjectId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
    }
    String realmGetSendSmsParent = object.realmGet$send_sms_parent();
    if (realmGetSendSmsParent != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGetSendSmsParent, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
    }
    String realmGetSendSmsNon = object.realmGet$send_sms_non();
    if (realmGetSendSmsNon != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGetSendSmsNon, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
    }
    String realmGetData = object.realmGet$data();
    if (realmGetData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGetData, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
    }
    // Returns the same index that was stored in cache for object.
    return rowIndex;
  }

  // Checks that the existing table matches this model and returns its column indices.
  public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The table name must match the one getTableName builds ("class_" + "ExamSubmitObj"). Renaming the model
    // means changing both places.
    if (!sharedRealm.b0("class_ExamSubmitObj")) {
      // Like every exception in this method, the message carries the file path from sharedRealm.
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "The 'ExamSubmitObj' class is missing from the schema for this Realm.");
    }
    // Reached only after the b0 check above passes for the same table name.
    Table table = sharedRealm.T("class_ExamSubmitObj");
    // This value is compared with 20 below and also bounds the loop that reads the column names.
    long columnCount = table.p();
    // Exactly 20 columns is expected. Fewer always fails. More fails unless allowExtraColumns is
    // set, and in that case it is only logged and validation continues.
    if (columnCount != 20L) {
      // A table with 19 columns throws here. One with 21 throws below unless allowExtraColumns is
      // true, in which case it is logged and all 21 names are read into columnTypes.
      if (columnCount < 20L) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is less than expected - expected 20 but was " + columnCount);
      }
      if (!allowExtraColumns) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is more than expected - expected 20 but was " + columnCount);
      }
      // When extra columns are allowed, the per-field checks below still require all 20 named
      // fields and never look at the extra ones.
      RealmLog.a("Field count is more than expected - expected 20 but was %1$d", columnCount);
    }
    // Column name to type map for the table as it exists in the file, so each field below is
    // checked by name rather than by position.
    Map<String, RealmFieldType> columnTypes = new HashMap<>();
    // Columns are numbered from 0 to columnCount - 1. Each name maps to its type, and put replaces
    // any earlier entry with the same name.
    for (long column = 0L; column < columnCount; column += 1L) {
      columnTypes.put(table.r(column), table.s(column));
    }
    // Built before any field is checked, because the nullability tests below need each field's
    // column index. The a constructor looks up all 20 names at this point.
    a columnInfo = new a(sharedRealm, table);
    // A table that still carries a primary key is rejected, because this model declares none.
    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }
    // Each field is checked in three steps: present, then the right type, then the right
    // nullability. The first failure throws a migration exception with the file path.
    if (!columnTypes.containsKey("total_marks")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'total_marks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Type is checked only after presence, so get here always finds the name. An absent name would
    // give null and fail this test as well.
    if (columnTypes.get("total_marks") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'total_marks' in existing Realm file.");
    }
    // String columns must accept null in the file. Validation fails when a string column is
    // non-nullable.
    if (!table.E(columnInfo.c)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'total_marks' is required. Either set @Required to field 'total_marks' or migrate using RealmObjectSchema.setNullable().");
    }
    // The present, type and nullable checks repeat for each field in createRealmObjectSchema
    // order. Only the first failing field is reported, so later problems surface only once it
    // passes.
    if (!columnTypes.containsKey("year_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'year_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("year_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'year_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.d)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'year_id' is required. Either set @Required to field 'year_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("exam_name")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'exam_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("exam_name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'exam_name' in existing Realm file.");
    }
    if (!table.E(columnInfo.e)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'exam_name' is required. Either set @Required to field 'exam_name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("faculty_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'faculty_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("faculty_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'faculty_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.f)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'faculty_id' is required. Either set @Required to field 'faculty_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("exam_time")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'exam_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("exam_time") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'exam_time' in existing Realm file.");
    }
    if (!table.E(columnInfo.g)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'exam_time' is required. Either set @Required to field 'exam_time' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("exam_date")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'exam_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("exam_date") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'exam_date' in existing Realm file.");
    }
    if (!table.E(columnInfo.h)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'exam_date' is required. Either set @Required to field 'exam_date' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("class_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("class_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'class_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.i)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'class_id' is required. Either set @Required to field 'class_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("department_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'department_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("department_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'department_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.j)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'department_id' is required. Either set @Required to field 'department_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("i_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'i_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("i_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'i_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.k)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'i_id' is required. Either set @Required to field 'i_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("user_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("user_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'user_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.l)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timestamp_key")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'timestamp_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timestamp_key") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'timestamp_key' in existing Realm file.");
    }
    if (!table.E(columnInfo.m)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'timestamp_key' is required. Either set @Required to field 'timestamp_key' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("send_sms")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("send_sms") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'send_sms' in existing Realm file.");
    }
    if (!table.E(columnInfo.n)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'send_sms' is required. Either set @Required to field 'send_sms' or migrate using RealmObjectSchema.setNullable().");
    }
    // isFromExamScheduler is the first non-string field. From here, fields of other types must
    // match BOOLEAN or INTEGER exactly.
    if (!columnTypes.containsKey("isFromExamScheduler")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'isFromExamScheduler' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // A column of any other type fails here, including a STRING column holding text such as true.
    if (columnTypes.get("isFromExamScheduler") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'boolean' for field 'isFromExamScheduler' in existing Realm file.");
    }
    // Boolean and integer columns are the reverse of the string columns: they must not accept
    // null, because the Java fields are primitives with no null value.
    if (table.E(columnInfo.o)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'isFromExamScheduler' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFromExamScheduler' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("examSchedulerExamId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'examSchedulerExamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // The int field is checked against an INTEGER column, the type createRealmObjectSchema gives
    // it.
    if (columnTypes.get("examSchedulerExamId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'int' for field 'examSchedulerExamId' in existing Realm file.");
    }
    if (table.E(columnInfo.p)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'examSchedulerExamId' does support null values in the existing Realm file. Use corresponding boxed type for field 'examSchedulerExamId' or migrate using RealmObjectSchema.setNullable().");
    }
    // examId is checked as STRING and must accept null, the same as the other string columns, even
    // though examSchedulerExamId before it is INTEGER.
    if (!columnTypes.containsKey("examId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'examId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("examId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'examId' in existing Realm file.");
    }
    if (!table.E(columnInfo.q)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'examId' is required. Either set @Required to field 'examId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("isEdit")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'isEdit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("isEdit") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'boolean' for field 'isEdit' in existing Realm file.");
    }
    if (table.E(columnInfo.r)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'isEdit' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEdit' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("subject_id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'subject_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subject_id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'subject_id' in existing Realm file.");
    }
    if (!table.E(columnInfo.s)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'subject_id' is required. Either set @Required to field 'subject_id' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("send_sms_parent")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'send_sms_parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("send_sms_parent") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'send_sms_parent' in existing Realm file.");
    }
    if (!table.E(columnInfo.t)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'send_sms_parent' is required. Either set @Required to field 'send_sms_parent' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("send_sms_non")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'send_sms_non' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("send_sms_non") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'send_sms_non' in existing Realm file.");
    }
    if (!table.E(columnInfo.u)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'send_sms_non' is required. Either set @Required to field 'send_sms_non' or migrate using RealmObjectSchema.setNullable().");
    }
    // data is the last of the 20 checks. A table that gets past it has every field present, with
    // the right type and the expected nullability.
    if (!columnTypes.containsKey("data")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("data") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Invalid type 'String' for field 'data' in existing Realm file.");
    }
    if (!table.E(columnInfo.v)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(),
          "Field 'data' is required. Either set @Required to field 'data' or migrate using RealmObjectSchema.setNullable().");
    }
    // Column indices are only returned after every one of the 20 fields has passed. A caller never
    // receives a partly checked column map.
    return columnInfo;
  }

  @Override
  public String toString() {
    // An invalid object returns a fixed text without reading any field. Each field's getter would
    // otherwise go to a row that no longer exists.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like ExamSubmitObj =
    // proxy[{total_marks:90},{year_id:null},...,{isEdit:false},...]. Null strings print as the
    // word null.
    StringBuilder stringBuilder = new StringBuilder("ExamSubmitObj = proxy[");
    // Fields are appended in schema order, each as {name:value}, with a comma between entries and
    // none after the last one before the closing bracket.
    stringBuilder.append("{");
    stringBuilder.append("total_marks");
    stringBuilder.append(":");
    // Each string getter is called twice here, once for the null test and once for the value, so
    // every string field is read from the row twice.
    stringBuilder.append(realmGet$total_marks() != null ? realmGet$total_marks() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("year_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$year_id() != null ? realmGet$year_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("exam_name");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$exam_name() != null ? realmGet$exam_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("faculty_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$faculty_id() != null ? realmGet$faculty_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("exam_time");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$exam_time() != null ? realmGet$exam_time() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("exam_date");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$exam_date() != null ? realmGet$exam_date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("class_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$class_id() != null ? realmGet$class_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("department_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$department_id() != null ? realmGet$department_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("i_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$i_id() != null ? realmGet$i_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("user_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("timestamp_key");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$timestamp_key() != null ? realmGet$timestamp_key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("send_sms");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$send_sms() != null ? realmGet$send_sms() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("isFromExamScheduler");
    stringBuilder.append(":");
    // Primitives are appended directly, so a boolean prints as true or false and the int prints as
    // its decimal digits.
    stringBuilder.append(realmGet$isFromExamScheduler());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("examSchedulerExamId");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$examSchedulerExamId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("examId");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$examId() != null ? realmGet$examId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("isEdit");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$isEdit());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("subject_id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$subject_id() != null ? realmGet$subject_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("send_sms_parent");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$send_sms_parent() != null ? realmGet$send_sms_parent() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("send_sms_non");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$send_sms_non() != null ? realmGet$send_sms_non() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("data");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only the exact proxy class compares equal, so a plain unmanaged ExamSubmitObj never equals a
    // proxy.
    if (o == null || ExamSubmitObjRealmProxy.class != o.getClass()) return false;
    ExamSubmitObjRealmProxy aExamSubmitObj = (ExamSubmitObjRealmProxy) o;

    // Two proxies are equal when they share realm path, table name and row index, whatever their
    // field values.
    String path = b.e().getPath();
    // Reading aExamSubmitObj.b requires the other proxy to have been bound as well.
    String otherPath = aExamSubmitObj.b.e().getPath();
    // The ternary treats two null paths as equal and a null path against a non-null one as
    // different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    // The table name comes from the row's table, so two proxies on different tables are unequal
    // even at the same row index.
    String tableName = b.f().f().u();
    String otherTableName = aExamSubmitObj.b.f().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared as longs. Equal path and table with rows 3 and 4 give false.
    if (b.f().E() != aExamSubmitObj.b.f().E()) return false;

    return true;
  }

  /**
   * The hash uses the same three parts as equals, so equal proxies hash alike. Because it follows
   * the row index, the hash can change if the object's row index changes.
   */
  @Override
  public int hashCode() {
    // Reads the same three values as equals through b, so the proxy has to be bound.
    String realmName = b.e().getPath();
    String tableName = b.f().f().u();
    long rowIndex = b.f().E();

    // Starts at 17 and multiplies by 31 before adding each part. With both strings null and row 5:
    // 17*31 = 527, 527*31 = 16337, 16337*31 + 5 = 506452.
    int result = 17;
    // A null path adds 0 instead of throwing, which is consistent with equals treating two null
    // paths as equal.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long index is folded into an int by XOR of its halves. Row 5 gives 5, and row 4294967296
    // gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  // Column indices of the ExamSubmitObj table, one per field.
  static final class a extends ColumnInfo {
    /**
     * c through v hold one column index per field in schema order: c is total_marks, l is user_id,
     * o is isFromExamScheduler, p is examSchedulerExamId, r is isEdit and v is data.
     */
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long l;
    long m;
    long n;
    /**
     * o and r index the two BOOLEAN columns and p the INTEGER one. The other seventeen fields
     * index STRING columns.
     */
    long o;
    long p;
    long q;
    long r;
    long s;
    long t;
    long u;
    long v;

    /**
     * Adding or removing a field means updating the count passed to super, one lookup here, the
     * copy in c, the schema in createRealmObjectSchema, the checks in validateTable and the 20 in the column-count test.
     */
    a(SharedRealm realm, Table table) {
      // The lookups below cover the 20 fields in the same order as createRealmObjectSchema, and
      // each names the type that validateTable checks for that field.
      super(20);
      this.c = a(table, "total_marks", RealmFieldType.STRING);
      this.d = a(table, "year_id", RealmFieldType.STRING);
      this.e = a(table, "exam_name", RealmFieldType.STRING);
      this.f = a(table, "faculty_id", RealmFieldType.STRING);
      this.g = a(table, "exam_time", RealmFieldType.STRING);
      this.h = a(table, "exam_date", RealmFieldType.STRING);
      this.i = a(table, "class_id", RealmFieldType.STRING);
      this.j = a(table, "department_id", RealmFieldType.STRING);
      this.k = a(table, "i_id", RealmFieldType.STRING);
      this.l = a(table, "user_id", RealmFieldType.STRING);
      this.m = a(table, "timestamp_key", RealmFieldType.STRING);
      this.n = a(table, "send_sms", RealmFieldType.STRING);
      this.o = a(table, "isFromExamScheduler", RealmFieldType.BOOLEAN);
      this.p = a(table, "examSchedulerExamId", RealmFieldType.INTEGER);
      this.q = a(table, "examId", RealmFieldType.STRING);
      this.r = a(table, "isEdit", RealmFieldType.BOOLEAN);
      this.s = a(table, "subject_id", RealmFieldType.STRING);
      this.t = a(table, "send_sms_parent", RealmFieldType.STRING);
      this.u = a(table, "send_sms_non", RealmFieldType.STRING);
      this.v = a(table, "data", RealmFieldType.STRING);
    }

    /**
     * Copy constructor used by b to produce a mutable or immutable clone. It copies all indices
     * through c.
     */
    a(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    @Override
    protected final ColumnInfo b(boolean mutable) {
      // Returns a new a built from this one with the flag passed through. The indices are
      // primitive longs copied by value, so later changes to either object do not affect the
      // other.
      return new a(this, mutable);
    }

    /**
     * Every index field must be copied here. A field left out would keep its old index in the
     * destination and point accessors at the wrong column.
     */
    @Override
    protected final void c(ColumnInfo rawSrc,
        ColumnInfo rawDst) {
      // Both casts require the two ColumnInfo objects to be of this class. Any other ColumnInfo
      // subclass throws ClassCastException here.
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
      dst.o = src.o;
      dst.p = src.p;
      dst.q = src.q;
      dst.r = src.r;
      dst.s = src.s;
      dst.t = src.t;
      dst.u = src.u;
      dst.v = src.v;
    }
  }
}
