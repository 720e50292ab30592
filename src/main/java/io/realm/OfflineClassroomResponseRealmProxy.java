/*
 * Maps the OfflineClassroomResponse model onto a Realm table of nine columns: two integers, one
 * boolean, three strings and three link lists. The nested column-info holder resolves each
 * column's position once. Every accessor then reads or writes the row bound in proxyState at those
 * stored positions, and realm$injectObjectContext must have set columnInfo and proxyState first.
 * Static helpers build the class schema, validate an existing table against the expected nine
 * columns, build objects from JSON, copy object graphs into a Realm, and insert rows directly
 * through native table calls. copy and insert each take a shared cache keyed by source object, so
 * an object reached twice in one pass is written once and then reused.
 */
package io.realm;

import app.model.OfflineClassTeachers;
import app.model.OfflineClassroomResponse;
import app.data.model.OfflineSubjectResponse;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the model's accessors so each one goes through the row held by proxyState instead of
 * plain Java fields. equals and hashCode are keyed on that same row. The realmGet$proxyState
 * accessor lets the list setters, copy and insert reach another proxy's row and Realm.
 */
public class OfflineClassroomResponseRealmProxy extends app.model.OfflineClassroomResponse
    implements RealmObjectProxy, OfflineClassroomResponseRealmProxyInterface {

    /**
     * Stores the column index of each of the nine fields, so accessors pass a stored long instead
     * of looking a column up by name on every read or write.
     */
    static final class OfflineClassroomResponseColumnInfo extends ColumnInfo {
        long class_idIndex;
        long class_nameIndex;
        long isClassRoomSetupIndex;
        long subjectsIndex;
        long subjects2Index;
        long class_teachersIndex;
        long roll_noIndex;
        long rightsIndex;
        long standard_idIndex;

        /**
         * Resolves each index with a, passing the field name and the type the column must have.
         * super(9) matches the nine lookups below, so adding a field also means changing this
         * count, createRealmObjectSchema, validateTable and the static name list.
         */
        OfflineClassroomResponseColumnInfo(SharedRealm sharedRealm, Table table) {
            super(9);
            this.class_idIndex = this.a(table, "class_id", RealmFieldType.INTEGER);
            this.class_nameIndex = this.a(table, "class_name", RealmFieldType.STRING);
            this.isClassRoomSetupIndex = this.a(table, "isClassRoomSetup", RealmFieldType.BOOLEAN);
            this.subjectsIndex = this.a(table, "subjects", RealmFieldType.LIST);
            this.subjects2Index = this.a(table, "subjects2", RealmFieldType.LIST);
            this.class_teachersIndex = this.a(table, "class_teachers", RealmFieldType.LIST);
            this.roll_noIndex = this.a(table, "roll_no", RealmFieldType.STRING);
            this.rightsIndex = this.a(table, "rights", RealmFieldType.STRING);
            this.standard_idIndex = this.a(table, "standard_id", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: super handles the base state with the requested mutability, then c
         * copies the nine indices from src into this holder.
         */
        OfflineClassroomResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new OfflineClassroomResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineClassroomResponseColumnInfo src = (OfflineClassroomResponseColumnInfo) rawSrc;
            final OfflineClassroomResponseColumnInfo dst = (OfflineClassroomResponseColumnInfo) rawDst;
            dst.class_idIndex = src.class_idIndex;
            dst.class_nameIndex = src.class_nameIndex;
            dst.isClassRoomSetupIndex = src.isClassRoomSetupIndex;
            dst.subjectsIndex = src.subjectsIndex;
            dst.subjects2Index = src.subjects2Index;
            dst.class_teachersIndex = src.class_teachersIndex;
            dst.roll_noIndex = src.roll_noIndex;
            dst.rightsIndex = src.rightsIndex;
            dst.standard_idIndex = src.standard_idIndex;
        }
    }

    /**
     * Column positions for this object's table. Set once by realm$injectObjectContext and read by
     * every accessor and by equals through proxyState.
     */
    private OfflineClassroomResponseColumnInfo columnInfo;
    private ProxyState<app.model.OfflineClassroomResponse> proxyState;
    /**
     * One wrapper per link column, built on the first call to the matching getter and returned as
     * is on later calls. A proxy therefore builds each wrapper at most once.
     */
    private RealmList<app.data.model.OfflineSubjectResponse> subjectsList;
    private RealmList<app.data.model.OfflineSubjectResponse> subjects2List;
    private RealmList<app.model.OfflineClassTeachers> class_teachersList;

    OfflineClassroomResponseRealmProxy() {
        proxyState.o();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // columnInfo is cast from the context, so the context must have been built for this
        // class's table or the cast throws ClassCastException.
        this.columnInfo = (OfflineClassroomResponseColumnInfo) context.c();
        this.proxyState = new ProxyState<app.model.OfflineClassroomResponse>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$class_id() {
        // Reads the class_id column of the bound row and narrows the result to int;
        // proxyState.e().s() runs before every read in this class.
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.class_idIndex);
    }

    @Override
    public void setNumber(int value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            row.f().Q(columnInfo.class_idIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.class_idIndex, value);
        }
    }

    @Override
    public String getAddress() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.class_nameIndex);
    }

    @Override
    public void setAddress(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.class_nameIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.class_nameIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.class_nameIndex);
                return;
            }
            proxyState.f().d(columnInfo.class_nameIndex, value);
        }
    }

    @Override
    public boolean isActive() {
        proxyState.e().s();
        return proxyState.f().m(columnInfo.isClassRoomSetupIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            row.f().O(columnInfo.isClassRoomSetupIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().h(columnInfo.isClassRoomSetupIndex, value);
        }
    }

    @Override
    public RealmList<app.data.model.OfflineSubjectResponse> getSubjects() {
        proxyState.e().s();
        // use the cached value if available
        if (subjectsList != null) {
            return subjectsList;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.subjectsIndex);
            subjectsList = new RealmList<app.data.model.OfflineSubjectResponse>(app.data.model.OfflineSubjectResponse.class, linkView, proxyState.e());
            return subjectsList;
        }
    }

    @Override
    public void setSubjects(RealmList<app.data.model.OfflineSubjectResponse> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("subjects")) {
                return;
            }
            // When value.B() is false, the list is rebuilt: null and managed elements are kept,
            // and each unmanaged element is replaced by the result of realm.I0, so the checks
            // below see managed objects.
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<app.data.model.OfflineSubjectResponse> original = value;
                value = new RealmList<app.data.model.OfflineSubjectResponse>();
                for (app.data.model.OfflineSubjectResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.subjectsIndex);
        // The clear runs before the null check, which is why passing null empties the list rather
        // than leaving it unchanged.
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            final RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            // Compares the element's proxyState.e() with this object's by reference, matching the
            // same-Realm message.
            if (linkedObjectProxy.realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links the element by the E() value of its row, the same value insert returns as a
            // row index for managed objects.
            links.a(linkedObjectProxy.realmGet$proxyState().f().E());
        }
    }

    @Override
    public RealmList<app.data.model.OfflineSubjectResponse> getTargets() {
        proxyState.e().s();
        // use the cached value if available
        if (subjects2List != null) {
            return subjects2List;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.subjects2Index);
            subjects2List = new RealmList<app.data.model.OfflineSubjectResponse>(app.data.model.OfflineSubjectResponse.class, linkView, proxyState.e());
            return subjects2List;
        }
    }

    @Override
    public void setTargets(RealmList<app.data.model.OfflineSubjectResponse> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("subjects2")) {
                return;
            }
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<app.data.model.OfflineSubjectResponse> original = value;
                value = new RealmList<app.data.model.OfflineSubjectResponse>();
                for (app.data.model.OfflineSubjectResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.subjects2Index);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            final RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            if (linkedObjectProxy.realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(linkedObjectProxy.realmGet$proxyState().f().E());
        }
    }

    @Override
    public RealmList<app.model.OfflineClassTeachers> getItems() {
        proxyState.e().s();
        // use the cached value if available
        if (class_teachersList != null) {
            return class_teachersList;
        } else {
            LinkView linkView = proxyState.f().l(columnInfo.class_teachersIndex);
            class_teachersList = new RealmList<app.model.OfflineClassTeachers>(app.model.OfflineClassTeachers.class, linkView, proxyState.e());
            return class_teachersList;
        }
    }

    @Override
    public void setItems(RealmList<app.model.OfflineClassTeachers> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("class_teachers")) {
                return;
            }
            if (value != null && !value.B()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<app.model.OfflineClassTeachers> original = value;
                value = new RealmList<app.model.OfflineClassTeachers>();
                for (app.model.OfflineClassTeachers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }
        proxyState.e().s();
        LinkView links = proxyState.f().l(columnInfo.class_teachersIndex);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            final RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            if (linkedObjectProxy.realmGet$proxyState().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(linkedObjectProxy.realmGet$proxyState().f().E());
        }
    }

    @Override
    public String getTitle() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.roll_noIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.roll_noIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.roll_noIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.roll_noIndex);
                return;
            }
            proxyState.f().d(columnInfo.roll_noIndex, value);
        }
    }

    @Override
    public String getDescription() {
        proxyState.e().s();
        return proxyState.f().J(columnInfo.rightsIndex);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            if (value == null) {
                row.f().R(columnInfo.rightsIndex, row.E(), true);
                return;
            }
            row.f().T(columnInfo.rightsIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            if (value == null) {
                proxyState.f().A(columnInfo.rightsIndex);
                return;
            }
            proxyState.f().d(columnInfo.rightsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getClassId() {
        proxyState.e().s();
        return (int) proxyState.f().n(columnInfo.standard_idIndex);
    }

    @Override
    public void setClassId(int value) {
        if (proxyState.h()) {
            if (!proxyState.c()) { return; }
            final Row row = proxyState.f();
            row.f().Q(columnInfo.standard_idIndex, row.E(), value, true);
        } else {
            proxyState.e().s();
            proxyState.f().q(columnInfo.standard_idIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the class entry only when realmSchema.c("OfflineClassroomResponse") is false;
     * otherwise it returns realmSchema.e for that name. Fields are declared in the same order as
     * the column-info holder. Before each list field, the target class is set up whenever c
     * reports it false, because the field is declared against realmSchema.e of that target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("OfflineClassroomResponse")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("OfflineClassroomResponse");
            // The trailing flag is true for the two int fields and the boolean, and false for the
            // three String fields. validateTable requires the same split, with the first three
            // non-nullable and the Strings nullable.
            realmObjectSchema.b("class_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("class_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("isClassRoomSetup", RealmFieldType.BOOLEAN, false, false, true);
            // The OfflineSubjectResponse target is set up through createTable, while
            // OfflineClassTeachers below goes through createRealmObjectSchema.
            if (!realmSchema.c("OfflineSubjectResponse")) {
                OfflineSubjectResponseRealmProxy.createTable(realmSchema);
            }
            realmObjectSchema.a("subjects", RealmFieldType.LIST, realmSchema.e("OfflineSubjectResponse"));
            if (!realmSchema.c("OfflineSubjectResponse")) {
                OfflineSubjectResponseRealmProxy.createTable(realmSchema);
            }
            realmObjectSchema.a("subjects2", RealmFieldType.LIST, realmSchema.e("OfflineSubjectResponse"));
            if (!realmSchema.c("OfflineClassTeachers")) {
                OfflineClassTeachersRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("class_teachers", RealmFieldType.LIST, realmSchema.e("OfflineClassTeachers"));
            realmObjectSchema.b("roll_no", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("rights", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("standard_id", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineClassroomResponse");
    }

    /**
     * Creates one object with realm.P0 and copies onto it each key present in json. A missing key
     * leaves that field untouched, and a JSON null clears a String or list field. A JSON null for
     * class_id, isClassRoomSetup or standard_id throws IllegalArgumentException. The update flag
     * is only passed on to the nested JSON calls for list elements; this object itself is always
     * made through P0 with true.
     */
    public static OfflineClassroomResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Sized for the three list fields. Each list key present in json is passed to P0 as an
        // excluded field, because the list is filled below instead.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("subjects")) {
            excludeFields.add("subjects");
        }
        if (json.has("subjects2")) {
            excludeFields.add("subjects2");
        }
        if (json.has("class_teachers")) {
            excludeFields.add("class_teachers");
        }
        OfflineClassroomResponse obj = realm.P0(OfflineClassroomResponse.class, true, excludeFields);
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
            } else {
                // json.getInt throws JSONException when the value cannot be read as a number, so a
                // bad class_id stops the whole call.
                obj.setNumber((int) json.getInt("class_id"));
            }
        }
        if (json.has("class_name")) {
            if (json.isNull("class_name")) {
                obj.setAddress(null);
            } else {
                // getString returns the value as text, so a numeric class_name such as 12 is
                // stored as "12".
                obj.setAddress((String) json.getString("class_name"));
            }
        }
        if (json.has("isClassRoomSetup")) {
            if (json.isNull("isClassRoomSetup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClassRoomSetup' to null.");
            } else {
                obj.setActive((boolean) json.getBoolean("isClassRoomSetup"));
            }
        }
        if (json.has("subjects")) {
            if (json.isNull("subjects")) {
                // A JSON null goes through setSubjects, which clears the links and adds none.
                obj.setSubjects(null);
            } else {
                // Clearing first makes the array replace the current links rather than append to
                // them. For example, an array of two objects leaves exactly two links in array
                // order, and an empty array leaves none.
                obj.getSubjects().clear();
                JSONArray array = json.getJSONArray("subjects");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object, or getJSONObject throws
                    // JSONException. Entries built before the failure are already linked.
                    OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSubjects().add(item);
                }
            }
        }
        if (json.has("subjects2")) {
            if (json.isNull("subjects2")) {
                obj.setTargets(null);
            } else {
                obj.getTargets().clear();
                JSONArray array = json.getJSONArray("subjects2");
                // Same replace-by-clearing as subjects, but through getTargets, with each entry
                // built by the OfflineSubjectResponse proxy.
                for (int i = 0; i < array.length(); i++) {
                    OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTargets().add(item);
                }
            }
        }
        if (json.has("class_teachers")) {
            if (json.isNull("class_teachers")) {
                obj.setItems(null);
            } else {
                obj.getItems().clear();
                JSONArray array = json.getJSONArray("class_teachers");
                // Same replace-by-clearing, but each entry is built by the OfflineClassTeachers
                // proxy and linked through getItems.
                for (int i = 0; i < array.length(); i++) {
                    OfflineClassTeachers item = OfflineClassTeachersRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getItems().add(item);
                }
            }
        }
        if (json.has("roll_no")) {
            if (json.isNull("roll_no")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("roll_no"));
            }
        }
        if (json.has("rights")) {
            if (json.isNull("rights")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("rights"));
            }
        }
        if (json.has("standard_id")) {
            if (json.isNull("standard_id")) {
                // standard_id follows the same non-null rule as class_id: present-but-null throws,
                // absent leaves the value alone.
                throw new IllegalArgumentException("Trying to set non-nullable field 'standard_id' to null.");
            } else {
                obj.setClassId((int) json.getInt("standard_id"));
            }
        }
        return obj;
    }

    /**
     * Resolves object to an instance in realm. It throws IllegalArgumentException (the message
     * speaks of other threads) when object is a proxy whose e().b differs from realm.b. It returns
     * object unchanged when its Realm path equals realm's. Otherwise it returns the cached copy or
     * builds one through copy.
     */
    public static OfflineClassroomResponse copyOrUpdate(Realm realm, OfflineClassroomResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        // The cache maps each source object to the copy made for it in this pass, so an object
        // reached several times in one graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineClassroomResponse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row through P0 with false and no excluded fields, then fills it from
     * newObject. The copy goes into the cache before any list is walked, so any later lookup of
     * newObject in the same cache finds this copy.
     */
    public static OfflineClassroomResponse copy(Realm realm, OfflineClassroomResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineClassroomResponse) cachedRealmObject;
        } else {
            OfflineClassroomResponse realmObject = realm.P0(OfflineClassroomResponse.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setNumber(newObject.realmGet$class_id());
            realmObject.setAddress(newObject.getAddress());
            realmObject.setActive(newObject.isActive());

            // A null list on the source adds nothing. Each element is reused from the cache when
            // present and otherwise copied through its own proxy's copyOrUpdate with the same
            // update flag and cache.
            RealmList<OfflineSubjectResponse> subjectsList = newObject.getSubjects();
            if (subjectsList != null) {
                RealmList<OfflineSubjectResponse> subjectsRealmList = realmObject.getSubjects();
                for (int i = 0; i < subjectsList.size(); i++) {
                    OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                    // The cast relies on the cache holding, for an OfflineSubjectResponse key, a
                    // proxy of that same type.
                    OfflineSubjectResponse cachesubjects = (OfflineSubjectResponse) cache.get(subjectsItem);
                    if (cachesubjects != null) {
                        subjectsRealmList.add(cachesubjects);
                    } else {
                        subjectsRealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, subjectsItem, update, cache));
                    }
                }
            }

            // Same per-element lookup and copy as subjects, filling the new object's subjects2
            // list through getTargets.
            RealmList<OfflineSubjectResponse> subjects2List = newObject.getTargets();
            if (subjects2List != null) {
                RealmList<OfflineSubjectResponse> subjects2RealmList = realmObject.getTargets();
                for (int i = 0; i < subjects2List.size(); i++) {
                    OfflineSubjectResponse subjects2Item = subjects2List.get(i);
                    OfflineSubjectResponse cachesubjects2 = (OfflineSubjectResponse) cache.get(subjects2Item);
                    if (cachesubjects2 != null) {
                        subjects2RealmList.add(cachesubjects2);
                    } else {
                        subjects2RealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, subjects2Item, update, cache));
                    }
                }
            }

            // Same per-element lookup and copy, but the class_teachers elements go through the
            // OfflineClassTeachers proxy.
            RealmList<OfflineClassTeachers> class_teachersList = newObject.getItems();
            if (class_teachersList != null) {
                RealmList<OfflineClassTeachers> class_teachersRealmList = realmObject.getItems();
                for (int i = 0; i < class_teachersList.size(); i++) {
                    OfflineClassTeachers class_teachersItem = class_teachersList.get(i);
                    OfflineClassTeachers cacheclass_teachers = (OfflineClassTeachers) cache.get(class_teachersItem);
                    if (cacheclass_teachers != null) {
                        class_teachersRealmList.add(cacheclass_teachers);
                    } else {
                        class_teachersRealmList.add(OfflineClassTeachersRealmProxy.copyOrUpdate(realm, class_teachersItem, update, cache));
                    }
                }
            }

            // The three remaining scalar fields are copied after the lists; their order among the
            // setters does not affect the stored row.
            realmObject.setTitle(newObject.getTitle());
            realmObject.setDescription(newObject.getDescription());
            realmObject.setClassId(newObject.getClassId());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table with native setters, bypassing the proxy accessors,
     * and returns the row index used. An object already belonging to a Realm at the same path is
     * not inserted again; its existing row index is returned. The index is put in the cache before
     * the links are written, so later lookups of object in this cache yield this row.
     */
    public static long insert(Realm realm, OfflineClassroomResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(OfflineClassroomResponse.class);
        long tableNativePtr = table.getNativePtr();
        // Column positions come from realm.f.g for this model class, not from a proxy, because
        // object may be unmanaged and have no column info of its own.
        OfflineClassroomResponseColumnInfo columnInfo = (OfflineClassroomResponseColumnInfo) realm.f.g(OfflineClassroomResponse.class);
        // rowIndex, from OsObject.c on this table, is the row that every following native write
        // targets.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, object.realmGet$class_id(), false);
        // Null Strings are written with nativeSetNull instead of nativeSetString; the same split
        // is used for roll_no and rights below.
        String address = object.getAddress();
        if (address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClassRoomSetupIndex, rowIndex, object.isActive(), false);

        // Each link list is cleared before filling. Each element is then linked by the row index
        // found in the cache, or by the index returned from the target proxy's insert. A null list
        // stays cleared.
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subjectsIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<OfflineSubjectResponse> subjectsList = object.getSubjects();
        if (subjectsList != null) {
            for (OfflineSubjectResponse subjectsItem : subjectsList) {
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    // The nested insert receives the same cache, so an element shared by several
                    // lists or objects is inserted once and linked by the same row index each
                    // time.
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexsubjects);
            }
        }

        // Same clear-then-link sequence for subjects2, through its own link view pointer.
        long linkViewNativePtr2 = Table.nativeGetLinkView(tableNativePtr, columnInfo.subjects2Index, rowIndex);
        LinkView.nativeClear(linkViewNativePtr2);
        RealmList<OfflineSubjectResponse> subjects2List = object.getTargets();
        if (subjects2List != null) {
            for (OfflineSubjectResponse subjects2Item : subjects2List) {
                Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                if (cacheItemIndexsubjects2 == null) {
                    cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insert(realm, subjects2Item, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr2, cacheItemIndexsubjects2);
            }
        }

        // Same clear-then-link sequence for class_teachers, with elements inserted through the
        // OfflineClassTeachers proxy.
        long linkViewNativePtr3 = Table.nativeGetLinkView(tableNativePtr, columnInfo.class_teachersIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr3);
        RealmList<OfflineClassTeachers> class_teachersList = object.getItems();
        if (class_teachersList != null) {
            for (OfflineClassTeachers class_teachersItem : class_teachersList) {
                Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                if (cacheItemIndexclass_teachers == null) {
                    cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insert(realm, class_teachersItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr3, cacheItemIndexclass_teachers);
            }
        }

        String title = object.getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roll_noIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roll_noIndex, rowIndex, false);
        }
        String description = object.getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightsIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightsIndex, rowIndex, false);
        }
        // standard_id is written last; like class_id it is a primitive int, so no null branch is
        // needed.
        Table.nativeSetLong(tableNativePtr, columnInfo.standard_idIndex, rowIndex, object.getClassId(), false);
        return rowIndex;
    }

    /**
     * Checks the stored table against this model and returns column info resolved from it. Every
     * mismatch throws RealmMigrationNeededException carrying the Realm path. The column count must
     * be exactly 9, except that extra columns are only logged when allowExtraColumns is true. For
     * example, 11 columns logs a message with true and throws with false, and 8 columns always
     * throws.
     */
    public static OfflineClassroomResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.b0("class_OfflineClassroomResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineClassroomResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineClassroomResponse");
        final long columnCount = table.p();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the name and type of every existing column, including extra ones, for the
        // presence and type checks below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the field checks because the nullability and link-target checks need the
        // resolved column indices.
        final OfflineClassroomResponseColumnInfo columnInfo = new OfflineClassroomResponseColumnInfo(sharedRealm, table);

        // Throws when table.A() is true, reporting the field at index table.v() as a primary key
        // that was removed.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        
        // Each scalar field is checked in the same order: present, right type, then nullability.
        // class_id, isClassRoomSetup and standard_id must be non-nullable, and class_name, roll_no
        // and rights must be nullable.
        if (!columnTypes.containsKey("class_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("class_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'class_id' in existing Realm file.");
        } else if (table.E(((OfflineClassroomResponseColumnInfo) columnInfo).class_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'class_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("class_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("class_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'class_name' in existing Realm file.");
        } else if (!table.E(((OfflineClassroomResponseColumnInfo) columnInfo).class_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'class_name' is required. Either set @Required to field 'class_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isClassRoomSetup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isClassRoomSetup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("isClassRoomSetup") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isClassRoomSetup' in existing Realm file.");
        } else if (table.E(((OfflineClassroomResponseColumnInfo) columnInfo).isClassRoomSetupIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isClassRoomSetup' does support null values in the existing Realm file. Use corresponding boxed type for field 'isClassRoomSetup' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each list field must be present and of type LIST, its target class table must exist, and
        // table.t of the column must satisfy B against that target table.
        if (!columnTypes.containsKey("subjects")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjects'");
        }
        if (columnTypes.get("subjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineSubjectResponse' for field 'subjects'");
        }
        if (!sharedRealm.b0("class_OfflineSubjectResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineSubjectResponse' for field 'subjects'");
        }
        Table table_3 = sharedRealm.T("class_OfflineSubjectResponse");
        if (!table.t(((OfflineClassroomResponseColumnInfo) columnInfo).subjectsIndex).B(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'subjects': '" + table.t(((OfflineClassroomResponseColumnInfo) columnInfo).subjectsIndex).u() + "' expected - was '" + table_3.u() + "'");
        }
        if (!columnTypes.containsKey("subjects2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subjects2'");
        }
        if (columnTypes.get("subjects2") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineSubjectResponse' for field 'subjects2'");
        }
        if (!sharedRealm.b0("class_OfflineSubjectResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineSubjectResponse' for field 'subjects2'");
        }
        Table table_4 = sharedRealm.T("class_OfflineSubjectResponse");
        if (!table.t(((OfflineClassroomResponseColumnInfo) columnInfo).subjects2Index).B(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'subjects2': '" + table.t(((OfflineClassroomResponseColumnInfo) columnInfo).subjects2Index).u() + "' expected - was '" + table_4.u() + "'");
        }
        if (!columnTypes.containsKey("class_teachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'class_teachers'");
        }
        if (columnTypes.get("class_teachers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineClassTeachers' for field 'class_teachers'");
        }
        if (!sharedRealm.b0("class_OfflineClassTeachers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineClassTeachers' for field 'class_teachers'");
        }
        Table table_5 = sharedRealm.T("class_OfflineClassTeachers");
        if (!table.t(((OfflineClassroomResponseColumnInfo) columnInfo).class_teachersIndex).B(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'class_teachers': '" + table.t(((OfflineClassroomResponseColumnInfo) columnInfo).class_teachersIndex).u() + "' expected - was '" + table_5.u() + "'");
        }
        if (!columnTypes.containsKey("roll_no")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roll_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("roll_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'roll_no' in existing Realm file.");
        } else if (!table.E(((OfflineClassroomResponseColumnInfo) columnInfo).roll_noIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roll_no' is required. Either set @Required to field 'roll_no' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("rights") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rights' in existing Realm file.");
        } else if (!table.E(((OfflineClassroomResponseColumnInfo) columnInfo).rightsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rights' is required. Either set @Required to field 'rights' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("standard_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'standard_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("standard_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'standard_id' in existing Realm file.");
        } else if (table.E(((OfflineClassroomResponseColumnInfo) columnInfo).standard_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'standard_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'standard_id' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same name as the one validateTable looks up; createRealmObjectSchema uses the name without
     * the class_ prefix.
     */
    public static String getTableName() {
        return "class_OfflineClassroomResponse";
    }

    static {
        // Lists the nine field names in the same order as the column-info holder and the schema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("class_id");
        fieldNames.add("class_name");
        fieldNames.add("isClassRoomSetup");
        fieldNames.add("subjects");
        fieldNames.add("subjects2");
        fieldNames.add("class_teachers");
        fieldNames.add("roll_no");
        fieldNames.add("rights");
        fieldNames.add("standard_id");
        Collections.unmodifiableList(fieldNames);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain unmanaged model instance is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OfflineClassroomResponseRealmProxy aOfflineClassroomResponse = (OfflineClassroomResponseRealmProxy)o;

        String path = proxyState.e().getPath();
        String otherPath = aOfflineClassroomResponse.proxyState.e().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().f().u();
        String otherTableName = aOfflineClassroomResponse.proxyState.f().f().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().E() != aOfflineClassroomResponse.proxyState.f().E()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().f().u();
        long rowIndex = proxyState.f().E();

        // Starts at 17 and folds in each key by multiplying by 31. The path and table name count
        // as 0 when null.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half; for
        // example, index 5 has a zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
