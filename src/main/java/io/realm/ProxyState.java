/*
 * Holds the state behind one model proxy: the owning realm, its row, a validity flag, a loaded
 * flag and a list of excluded field names, all set from outside through setters. Change listeners
 * depend on the row. While the row is a PendingRow, they collect in a local ObserverPairList. When
 * onQueryFinished delivers the real row, the listeners are notified once and, if the row is
 * attached, handed to a new OsObject. From then on the local list is null, and adds and removes go
 * through the OsObject. The realm must be set before a query finishes, because createOsObject
 * reads it.
 */
package io.realm;

import io.realm.internal.ObserverPairList;
import io.realm.internal.OsObject;
import io.realm.internal.PendingRow;
import io.realm.internal.Row;
import io.realm.internal.UncheckedRow;

import java.util.List;

public final class ProxyState<E extends RealmModel> implements PendingRow.FrontEnd {

    static class RealmChangeListenerWrapper<T extends RealmModel> implements RealmObjectChangeListener<T> {

        private final RealmChangeListener<T> listener;

        RealmChangeListenerWrapper(RealmChangeListener<T> listener) {
            // Rejecting null here means hashCode, which calls listener.hashCode(), cannot fail
            // later.
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.listener = listener;
        }

        /**
         * The change set is discarded because a plain listener only receives the object.
         */
        @Override
        public void onChange(T t, ObjectChangeSet changeset) {
            listener.onChange(t);
        }

        @Override
        public boolean equals(Object o) {
            // Matches on the identity of the wrapped listener, so a new wrapper around the same
            // listener can remove an earlier one.
            return (o instanceof RealmChangeListenerWrapper
                    && this.listener == ((RealmChangeListenerWrapper) o).listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
    private static class ChangeNotifier implements ObserverPairList.Callback<OsObject.ObjectObserverPair> {
        @Override
        public void onCalled(OsObject.ObjectObserverPair observer, Object observerData) {
            // Passes a null change set; the observer data stored with each pair is the model.
            observer.onChange((RealmModel) observerData, null);
        }
    }
    private static ChangeNotifier changeNotifier = new ChangeNotifier();

    private E model;
    private io.realm.internal.Row row;
    private OsObject osObject;
    private BaseRealm realm;
    private boolean valid = true; //Start as valid
    private ObserverPairList<OsObject.ObjectObserverPair> changeListeners = new ObserverPairList<>();
    private boolean loaded;
    private List<String> excludeFields;
    public ProxyState(E model) {
        this.model = model;
    }

    private void notifyChangeListeners() {
        changeListeners.foreach(changeNotifier);
    }

    @Override
    public void onQueryFinished(io.realm.internal.Row row) {
        this.row = row;
        notifyChangeListeners();
        if (row.isAttached()) {
            // OsObject will take over responsibility of notifying change listeners
            createOsObject();
        }
    }

    private void createOsObject() {
        // Creates the OsObject at most once, and only while the shared realm is open and the row
        // is attached; otherwise the listeners stay in the local list.
        if (this.realm.sharedRealm != null && !this.realm.sharedRealm.isClosed() &&
                row.isAttached() && osObject == null) {
            osObject = new OsObject(realm.sharedRealm, (UncheckedRow) row);
            osObject.setObserverPairs(changeListeners);
            // Setting the list to null marks the handover; from here on the removal methods take
            // their osObject branch.
            changeListeners = null;
        }
    }

    public void addListener(RealmObjectChangeListener<E> listener) {
        // A row that is neither pending nor unchecked gets no listener registered.
        if (row instanceof PendingRow) {
            changeListeners.add(new OsObject.ObjectObserverPair<>(model, listener));
        } else if (row instanceof UncheckedRow) {
            createOsObject();
            if (osObject != null) {
                osObject.addListener(model, listener);
            }
        }
    }
    public boolean isLoaded() {
        return loaded;
    }


    public List<String> getExcludeFields() {
        return excludeFields;
    }

    public BaseRealm getRealm() {
        return realm;
    }


    public Row getRow() {
        return row;
    }


    public boolean isAttached() {
        return !(row instanceof PendingRow);
    }


    public boolean isValid() {
        return valid;
    }

    public void refreshRow() {
        if (row instanceof PendingRow) {
            ((PendingRow) row).executeQuery();
        }
    }

    public void removeAllChangeListeners() {
        if (osObject != null) {
            osObject.removeListener(model);
        } else {
            changeListeners.clear();
        }
    }

    public void removeChangeListener(RealmObjectChangeListener<E> listener) {
        if (osObject != null) {
            osObject.removeListener(model, listener);
        } else {
            changeListeners.remove(model, listener);
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Nothing in this class sets valid back to true after this call.
     */
    public void invalidate() {
        valid = false;
        excludeFields = null;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow(Row row) {
        this.row = row;
    }
}
