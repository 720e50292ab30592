// Stand-in for Realm Java's io.realm.Realm: an in-memory object store with the members the app calls (Realm has no host-JVM native library).
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;
    private static Context application;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<>();
    private int references;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (app != application) {
            // A new application is a new process: no Realm is open yet and the stores are its own.
            application = app;
            defaultConfiguration = null;
            INSTANCES.remove();
            RealmCache.reset();
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** One instance per thread and configuration, counted, as Realm's cache hands them out. */
    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = INSTANCES.get();
        if (open == null) {
            open = new HashMap<>();
            INSTANCES.set(open);
        }
        Realm realm = open.get(configuration.getPath());
        if (realm == null || realm.closed) {
            realm = new Realm(configuration);
            open.put(configuration.getPath(), realm);
            migrate(realm);
        }
        realm.references++;
        return realm;
    }

    /** A store opened before under an older schema version runs the configured migration. */
    private static void migrate(Realm realm) {
        RealmConfiguration configuration = realm.configuration;
        synchronized (realm.store) {
            long stored = realm.store.schemaVersion;
            realm.store.schemaVersion = configuration.getSchemaVersion();
            if (stored >= 0 && stored < configuration.getSchemaVersion() && configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(configuration), stored, configuration.getSchemaVersion());
            }
        }
    }

    @Override
    public void close() {
        if (closed) return;
        if (--references <= 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            closed = true;
            Map<String, Realm> open = INSTANCES.get();
            if (open != null && open.get(configuration.getPath()) == this) {
                open.remove(configuration.getPath());
            }
        }
    }

    @Override
    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        // Realm throws here when the class has a primary key, since the key must be given; this
        // stub adds the object with whatever default its key field holds.
        return store.add(RealmCache.newInstance(clazz), false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        E object = RealmCache.newInstance(clazz);
        java.lang.reflect.Field key = RealmCache.primaryKey(clazz);
        if (key == null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        RealmCache.set(object, key, primaryKeyValue);
        return store.add(object, false);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        checkInTransaction();
        if (json == null) return null;
        return store.add(RealmCache.fromJson(clazz, json), false);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkInTransaction();
        if (json == null) return null;
        return store.add(RealmCache.fromJson(clazz, json), true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        // Realm stores a copy and returns a managed proxy; here the passed object itself becomes
        // the stored row and is returned, so later changes to it, inside a transaction or not,
        // change the store.
        return store.add(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (RealmCache.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.add(object, true);
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        store.add(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.add(object, true);
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) store.add(object, true);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new io.realm.exceptions.RealmException("Transaction failed", e);
        }
    }

    /** Runs the transaction on this thread (the store is in memory) and then calls onSuccess. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        // Realm runs the transaction on a background thread, reports onSuccess or onError later on
        // the caller's looper and returns a task handle; here the call blocks, and a failure is
        // thrown to the caller instead of reaching any callback.
        executeTransaction(transaction);
        if (onSuccess != null) onSuccess.onSuccess();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
