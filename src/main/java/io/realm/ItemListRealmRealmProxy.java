/*
 * Maps ItemListRealm objects onto the "class_OfflineResponse" table, whose single column is a list
 * of links to OfflineUserResponse rows, read and written here as YearMapping. The static methods
 * copy an unmanaged object, build one from JSON, insert a row, declare the schema and validate an
 * existing table. Copy, JSON creation and insert handle the list one item at a time through
 * OfflineUserResponseRealmProxy, and copy and insert check a shared cache map before doing any
 * work. An instance is usable only after realm$injectObjectContext fills the column info b and the
 * proxy state c. The accessors, equals, hashCode and toString all read through c, and
 * getInstitutes keeps its list wrapper in d.
 */
package io.realm;

import app.model.ItemListRealm;
import app.model.YearMapping;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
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

public class ItemListRealmRealmProxy extends ItemListRealm
        implements RealmObjectProxy, ItemListRealmRealmProxyInterface {

    ItemListRealmRealmProxy() {
        c.o();
    }

    // Copies an unmanaged object and its offline user list into the Realm.
    public static ItemListRealm copy(Realm realm, ItemListRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A hit means this object was already copied earlier in the same call tree, so that
        // managed copy is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemListRealm) cachedRealmObject;
        }
        // The new managed object goes into the cache before its list is copied, so any lookup of
        // newObject made while the items are processed returns this object instead of copying it
        // again.
        ItemListRealm realmObject = realm.P0(ItemListRealm.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<YearMapping> offlineUserListList = newObject.getInstitutes();
        // A null list leaves the new object's list as created. Otherwise items are appended in
        // source order: an item already in the cache is reused as it is, and any other item is
        // copied through OfflineUserResponseRealmProxy.copyOrUpdate with the same update flag and
        // cache.
        if (offlineUserListList != null) {
            RealmList<YearMapping> offlineUserListRealmList = realmObject.getInstitutes();
            for (int i = 0; i < offlineUserListList.size(); i++) {
                YearMapping offlineUserListItem = offlineUserListList.get(i);
                YearMapping cacheOfflineUserList = (YearMapping) cache.get(offlineUserListItem);
                if (cacheOfflineUserList != null) {
                    offlineUserListRealmList.add(cacheOfflineUserList);
                } else {
                    offlineUserListRealmList.add(OfflineUserResponseRealmProxy.copyOrUpdate(realm, offlineUserListItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy.
    public static ItemListRealm copyOrUpdate(Realm realm, ItemListRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects an object whose proxy state has a non-null e() with a b field that differs from
        // realm.b; this runs before the path check below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged; nothing is
        // copied and the cache is not touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e() != null && ((RealmObjectProxy) object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.i.get();
        // Looking up first makes repeated copyOrUpdate calls with one cache return the same
        // managed object; copy repeats this lookup itself.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemListRealm) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    // Creates a managed object from its JSON form.
    public static ItemListRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // When the JSON has the list key, that field is left out of object creation and filled in
        // below instead.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("offlineUserList")) {
            excludeFields.add("offlineUserList");
        }
        ItemListRealm obj = realm.P0(ItemListRealm.class, true, excludeFields);
        // A missing key leaves the list as created, and an explicit JSON null goes through
        // setInstitutes(null). An array replaces the contents: for example, [{..},{..}] clears the
        // list and then appends two items, parsed by OfflineUserResponseRealmProxy in array order.
        if (json.has("offlineUserList")) {
            if (json.isNull("offlineUserList")) {
                obj.setInstitutes(null);
            } else {
                // Clearing first means entries already on the object are not kept alongside the
                // parsed ones.
                obj.getInstitutes().clear();
                JSONArray array = json.getJSONArray("offlineUserList");
                for (int i = 0; i < array.length(); i++) {
                    YearMapping item = OfflineUserResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getInstitutes().add(item);
                }
            }
        }
        return obj;
    }

    // Adds the "OfflineResponse" class to the schema unless it is already there.
    public static o2 createRealmObjectSchema(RealmSchema realmSchema) {
        // When the class is already present, its existing schema object is returned and no field
        // is added.
        if (!realmSchema.c("OfflineResponse")) {
            o2 realmObjectSchema = realmSchema.d("OfflineResponse");
            // The linked class is set up first, because the list field below is declared against
            // realmSchema.e("OfflineUserResponse") as its target.
            if (!realmSchema.c("OfflineUserResponse")) {
                OfflineUserResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("offlineUserList", RealmFieldType.LIST, realmSchema.e("OfflineUserResponse"));
            return realmObjectSchema;
        }
        return realmSchema.e("OfflineResponse");
    }

    // Inserts the object as a new row and returns its row index.
    public static long insert(Realm realm, ItemListRealm object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its current
        // row index is returned and the cache is not updated.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().E();
        }
        Table table = realm.W0(ItemListRealm.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.f.g(ItemListRealm.class);
        // The row is created and cached straight away, so any cache lookup for this object during
        // the recursive item inserts below gets this row index.
        long rowIndex = OsObject.c(realm.e, table);
        cache.put(object, rowIndex);

        // The link view comes from the list column index columnInfo.c on the new row, and it is
        // passed through LinkView.nativeClear before any links are added.
        long linkViewList = Table.nativeGetLinkView(tableNativePtr, columnInfo.c, rowIndex);
        LinkView.nativeClear(linkViewList);
        RealmList<YearMapping> offlineUserListList = object.getInstitutes();
        // A null list adds no links. Otherwise each item's row index is taken from the cache when
        // present, or else from OfflineUserResponseRealmProxy.insert, and is then added with
        // LinkView.nativeAdd in list order.
        if (offlineUserListList != null) {
            for (YearMapping offlineUserListItem : offlineUserListList) {
                Long cacheItemIndexoffline_user_list = cache.get(offlineUserListItem);
                if (cacheItemIndexoffline_user_list == null) {
                    cacheItemIndexoffline_user_list = OfflineUserResponseRealmProxy.insert(realm, offlineUserListItem, cache);
                }
                LinkView.nativeAdd(linkViewList, cacheItemIndexoffline_user_list);
            }
        }

        return rowIndex;
    }


    // Checks that the stored table matches this class and returns its column indices.
    public static a validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table fails with RealmMigrationNeededException carrying the Realm path, as
        // does every later check.
        if (!sharedRealm.b0("class_OfflineResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OfflineResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.T("class_OfflineResponse");
        // Exactly one column is expected, and fewer always fails. More columns are only logged
        // when allowExtraColumns is true: for example, 3 columns logs "expected 1 but was 3" and
        // validation carries on. Otherwise it throws.
        final long expectedColumnCount = 1;
        final long columnCount = table.p();
        if (columnCount != expectedColumnCount) {
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        // Every column, extra ones included, is mapped from name to type, so the field checks
        // below work by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Column indices are read before the remaining checks, because the link-target check needs
        // columnInfo.c.
        final a columnInfo = new a(sharedRealm, table);

        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Name and LIST type are checked separately, so each failure gets its own message.
        if (!columnTypes.containsKey("offlineUserList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'offlineUserList'");
        }
        if (columnTypes.get("offlineUserList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OfflineUserResponse' for field 'offlineUserList'");
        }
        // The linked table must exist, and the list column's target table must pass B() against
        // it.
        if (!sharedRealm.b0("class_OfflineUserResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OfflineUserResponse' for field 'offlineUserList'");
        }
        Table table_2 = sharedRealm.T("class_OfflineUserResponse");
        if (!table.t(columnInfo.c).B(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'offlineUserList': '" + table.t(columnInfo.c).u() + "' expected - was '" + table_2.u() + "'");
        }

        // Reached only when every check has passed; the caller gets the column indices read from
        // this table.
        return columnInfo;
    }

    // Name of the backing table.
    @SuppressWarnings("cast")
    public static String getTableName() {
        // The same table name that validateTable looks up.
        return "class_OfflineResponse";
    }


    @Override
    @SuppressWarnings("cast")
    public RealmList<YearMapping> getInstitutes() {
        // c.e().s() runs on every call, even when the cached list is returned.
        c.e().s();
        // The wrapper is built once per proxy, over the link view for column b.c, and later calls
        // return that same instance. b and c must already be set by realm$injectObjectContext.
        if (d != null) {
            return d;
        }
        LinkView linkView = c.f().l(b.c);
        d = new RealmList<YearMapping>(YearMapping.class, linkView, c.e());
        return d;
    }






    @Override
    public boolean equals(Object o) {
      // Equal only for the same proxy class with the same Realm path, table name and row index. A
      // null path or null table name matches only another null.
      if (this == o) return true;

      if (o == null || getClass() != o.getClass()) return false;

      ItemListRealmRealmProxy aOfflineResponse = (ItemListRealmRealmProxy)o;

      String path = c.e().getPath();
      String otherPath = aOfflineResponse.c.e().getPath();
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

      String tableName = c.f().f().u();
      String otherTableName = aOfflineResponse.c.f().f().u();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      if (c.f().E() != aOfflineResponse.c.f().E()) return false;

      return true;
    }

    @Override
    public int hashCode() {
        String realmName = c.e().getPath();
        String tableName = c.f().f().u();
        long rowIndex = c.f().E();

        // Hashes the same three values that equals compares, so equal proxies get equal hashes.
        // The row index is folded by XOR-ing its high and low 32 bits: for example, rowIndex 5
        // contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return c;
    }

    @SuppressWarnings("cast")
    @Override
    public void setInstitutes(RealmList<YearMapping> value) {
        // When c.h() is true, the call may end early: it returns if c.c() is false or if c.d()
        // contains "offlineUserList".
        if (c.h()) {
            if (!c.c()) {
                return;
            }
            if (c.d().contains((java.lang.String) "offlineUserList")) {
                return;
            }
            // A non-null value for which B() is false is rebuilt as a new list. Null and managed
            // items are kept, and each unmanaged item is replaced by realm.I0(item). The caller's
            // own list is not modified.
            if (value != null && !value.B()) {
                final Realm realm = (Realm) c.e();
                final RealmList<YearMapping> original = value;
                value = new RealmList<>();
                for (YearMapping item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.I0(item));
                    }
                }
            }
        }

        // links.c() is called before the null check, so a null value ends right after that call
        // with no links added.
        c.e().s();
        LinkView links = c.f().l(b.c);
        links.c();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and share this object's proxy-state e(), or
        // IllegalArgumentException is thrown. By then links.a has already run for the earlier
        // elements. Row indices are added in list order.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().e() != c.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().f().E());        }
    }

    @Override
    public String toString() {
        // Only the list size is printed, not the items: two items give "OfflineResponse =
        // proxy[{offlineUserList:RealmList<OfflineUserResponse>[2]}]". An invalid object returns
        // "Invalid object" without reading the list.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineResponse = proxy[");
        {
            stringBuilder.append("{offlineUserList:");
            stringBuilder.append("RealmList<OfflineUserResponse>[").append(getInstitutes().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Binds this proxy to the realm, row and column indices of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy: once c is set, later calls do nothing, so an injected
        // context is never replaced.
        if (c != null) return;
        // b and the four proxy-state values are read from the context in BaseRealm.i at the time
        // of the call. This must happen before any accessor, equals, hashCode or toString
        // dereferences b or c.
        BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        b = (a) context.c();
        c = new ProxyState<ItemListRealm>(this);
        c.q( context.e());
        c.r( context.f());
        c.n( context.b());
        c.p( context.d());
    }
    /**
     * Column indices for this table, set by realm$injectObjectContext.
     */
    private a b;
    /**
     * Proxy state; null until realm$injectObjectContext runs.
     */
    private ProxyState<ItemListRealm> c;
    /**
     * List wrapper built lazily by getInstitutes and reused afterwards.
     */
    private RealmList<YearMapping> d;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("offlineUserList");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the index of the "offlineUserList" column in field c; it is copied between instances
     * through b and c.
     */
    static final class a extends ColumnInfo
            {
        long c;

        a(SharedRealm sharedRealm, Table table) {
            super(1);
            // The index is looked up in the given table by the name "offlineUserList" and the type
            // LIST.
            this.c = a(table, "offlineUserList", RealmFieldType.LIST);
        }

        /**
         * The base copies src with the mutable flag, and then c(src, this) carries over the column
         * index.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        protected final ColumnInfo b(boolean mutable) {
            return new a(this, mutable);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to a, so any other ColumnInfo type throws
            // ClassCastException; only the single column index is copied.
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.c = src.c;
        }
    }
}
