// Stand-in for Realm Java's io.realm.BaseRealm: the transaction and configuration part shared by Realm and DynamicRealm, over the in-memory store.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;
    final RealmCache store;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmCache.of(configuration);
    }

    public boolean isInTransaction() {
        return store.writer == Thread.currentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        synchronized (store) {
            if (store.writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
            }
            while (store.writer != null) {
                try {
                    store.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            store.writer = Thread.currentThread();
        }
    }

    public void commitTransaction() {
        checkIfValid();
        synchronized (store) {
            if (store.writer != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            store.writer = null;
            store.notifyAll();
        }
    }

    public void cancelTransaction() {
        // Realm discards a cancelled transaction's changes, but this stub only ends the
        // transaction, so every change already made stays in the store.
        commitTransaction();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkIfValid();
        synchronized (store) {
            return store.managed.isEmpty();
        }
    }

    public abstract RealmSchema getSchema();

    public void deleteAll() {
        checkInTransaction();
        store.clearAll();
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Realm throws IllegalStateException while any instance of the file is still open; this
        // stub empties the store regardless and also frees any thread's pending transaction.
        return RealmCache.drop(configuration);
    }
}
