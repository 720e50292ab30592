/*
 * A single callback that hands over the changed T and its ObjectChangeSet.
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T object, ObjectChangeSet changeSet);
}
