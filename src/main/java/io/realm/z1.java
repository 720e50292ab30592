package io.realm;

/**
 * Listener called with the object and its change set.
 */
public interface z1<T> {
    void a(T object, ObjectChangeSet changeSet);
}
