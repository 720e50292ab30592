package io.realm;

/**
 * Listener for changes to an observed object.
 *
 * @param <T> the class of the object being observed.
 */
public interface RealmObjectChangeListener<T extends RealmModel> {

    /**
     * Called when the observed object changes.
     *
     * @param object    object which has changed.
     * @param changeSet describes the changes.
     */
    void onChange(T object, ObjectChangeSet changeSet);
}
