package io.realm;

import io.realm.internal.Collection;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * List view over a native Collection. Structural edits through List methods always throw
 * UnsupportedOperationException; only clearAll and removeFirst delete rows. Exactly one of clazz
 * and fieldName is set by the constructors, and the other is null.
 */
abstract class RealmBaseCollection<E extends RealmModel> extends AbstractList<E>
        implements OrderedRealmCollection<E> {

    private class IteratorImpl extends Collection.Iterator<E> {
        IteratorImpl() {
            super(collection);
        }

        /**
         * Every row the iterator yields is turned into a model object through the realm, using
         * this collection's clazz or fieldName.
         */
        @Override
        protected E convertRowToObject(UncheckedRow uncheckedRow) {
            return realm.get(clazz, fieldName, uncheckedRow);
        }
    }

    private class ListIteratorImpl extends Collection.ListIterator<E> {
        ListIteratorImpl(int start) {
            super(collection, start);
        }

        @Override
        protected E convertRowToObject(UncheckedRow uncheckedRow) {
            return realm.get(clazz, fieldName, uncheckedRow);
        }
    }
    final BaseRealm realm;
    final Class<E> clazz;
    final String fieldName;

    final Collection collection;

    /**
     * Typed collection; fieldName stays null.
     */
    RealmBaseCollection(BaseRealm realm, Collection collection, Class<E> clazz) {
        this(realm, collection, clazz, null);
    }

    private RealmBaseCollection(BaseRealm realm, Collection collection, Class<E> clazz, String fieldName) {
        this.realm = realm;
        this.collection = collection;
        this.clazz = clazz;
        this.fieldName = fieldName;
    }

    /**
     * Collection addressed by fieldName; clazz stays null.
     */
    RealmBaseCollection(BaseRealm realm, Collection collection, String fieldName) {
        this(realm, collection, null, fieldName);
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public void add(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public boolean addAll(int location, java.util.Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public boolean addAll(java.util.Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Override
    @Deprecated
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Override
    @Deprecated
    public E remove(int location) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public boolean removeAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public boolean retainAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    @Override
    public E set(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public boolean contains(Object object) {
        // An invalid collection contains nothing.
        if (!isValid()) {
            return false;
        }
        // Objects whose row is invalid are never contained
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow() == io.realm.internal.InvalidRow.INSTANCE) {
            return false;
        }
        // Linear scan. The match depends on the element's equals, which for proxies compares Realm
        // path, table and row index.
        for (E item : this) {
            if (item.equals(object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    public boolean addItem(E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    public E setAt(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    public void insertItem(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * Returns false for an empty collection without touching the native side. Only realm validity
     * is checked here.
     */
    public boolean clearAll() {
        realm.checkIfValid();
        if (size() > 0) {
            collection.clear();
            return true;
        } else {
            return false;
        }
    }

    /**
     * @deprecated {@link RealmResults} do not allow modifications of its content.
     */
    @Deprecated
    public E removeAt(int location) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * Needs an open write transaction. Returns whatever deleteFirst reports.
     */
    public boolean removeFirst() {
        realm.checkIfValidAndInTransaction();
        return collection.deleteFirst();
    }

    @Override
    public int size() {
        // An invalid collection reports 0.
        if (!isValid()) {
            return 0;
        }
        long size = collection.size();
        // The native size is a long, and values above int range are clamped. For example,
        // 3,000,000,000 becomes 2,147,483,647.
        return (size > (long) Integer.MAX_VALUE) ?  Integer.MAX_VALUE : (int) size;
    }

    @Override
    public E get(int location) {
        // The realm is checked before the row at location is fetched and converted.
        realm.checkIfValid();
        return realm.get(clazz, fieldName, collection.getUncheckedRow(location));
    }

    @Override
    public Iterator<E> iterator() {
        // Each call returns a new iterator over the same native collection.
        return new IteratorImpl();
    }

    Collection getCollection() {
        return collection;
    }

    Table getTable() {
        return collection.getTable();
    }
    @Override
    public ListIterator<E> listIterator() {
        return new ListIteratorImpl(0);
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        // The iterator starts at location.
        return new ListIteratorImpl(location);
    }
}
