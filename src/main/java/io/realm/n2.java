package io.realm;

/**
 * Listener for changes to an observed object.
 *
 * @param <T> the class of the object being observed.
 */
public interface n2<T extends RealmModel> {

    /**
     * Called when the observed object changes.
     *
     * @param object    object which has changed.
     * @param changeSet describes the changes.
     */
    void a(T object, ObjectChangeSet changeSet);
}
