// Stand-in for Realm Java's io.realm.RealmResults: a live list over a query of the in-memory store, re-run when the store changes.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * isValid is always true here, even after the Realm is closed, unlike Realm. sort gives a fixed
 * copy of the current rows, not live results.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long seen = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        long version = query.version();
        if (rows == null || version != seen || query.store() == null) {
            rows = query.evaluate();
            seen = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        List<E> list = rows();
        if (list.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return list.get(0);
    }

    public E last() {
        List<E> list = rows();
        if (list.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return list.get(list.size() - 1);
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public RealmQuery<E> where() {
        return query.over(rows());
    }

    public boolean deleteAllFromRealm() {
        List<E> list = rows();
        if (list.isEmpty()) return false;
        query.checkWritable();
        for (Object row : list.toArray()) query.storeOf(row).remove(row);
        rows = null;
        return true;
    }

    public boolean deleteFirstFromRealm() {
        List<E> list = rows();
        if (list.isEmpty()) return false;
        query.checkWritable();
        Object row = list.get(0);
        query.storeOf(row).remove(row);
        rows = null;
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return query.over(rows()).findAllSorted(fieldName);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return query.over(rows()).findAllSorted(fieldName, sortOrder);
    }
}
