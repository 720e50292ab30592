// Stand-in for Realm Java's io.realm.ObjectChangeSet: the change set handed to an object change listener.
package io.realm;

public interface ObjectChangeSet {
}
