// Stand-in for Realm Java's io.realm.RealmQuery: conditions over a table of the in-memory store or over a list, with the members the app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * findAllSorted and distinct, and RealmResults.sort through them, return a fixed copy of the rows
 * matched at the call, and those results re-read only that copy. In Realm, sorted and distinct
 * results stay live and follow later writes to the store.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> base;
    // Conditions in disjunctive form, as Realm groups them: or() starts a new alternative.
    private final List<List<Condition>> alternatives = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        alternatives.add(new ArrayList<Condition>());
    }

    RealmQuery<E> over(List<E> rows) {
        return new RealmQuery<>(realm, clazz, new ArrayList<>(rows));
    }

    RealmCache store() {
        return base == null ? realm.store : null;
    }

    long version() {
        RealmCache store = store();
        return store == null ? -1 : store.version;
    }

    RealmCache storeOf(Object row) {
        RealmCache store = row instanceof RealmObject ? ((RealmObject) row).store : null;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (store.writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return store;
    }

    void checkWritable() {
        if (realm != null) realm.checkInTransaction();
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> source;
        if (base != null) {
            source = base;
        } else {
            synchronized (realm.store) {
                source = new ArrayList<>((List<E>) realm.store.table(clazz));
            }
        }
        List<E> out = new ArrayList<>();
        for (E row : source) {
            if (matches(row)) out.add(row);
        }
        return out;
    }

    private boolean matches(Object row) {
        for (List<Condition> all : alternatives) {
            boolean ok = true;
            for (Condition condition : all) {
                if (!condition.test(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) return true;
        }
        return false;
    }

    private RealmQuery<E> add(final String fieldName, final Condition valueTest) {
        alternatives.get(alternatives.size() - 1).add(new Condition() {
            @Override
            public boolean test(Object row) {
                for (Object value : RealmCache.values(row, fieldName)) {
                    if (valueTest.test(value)) return true;
                }
                return false;
            }
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                if (v == null || value == null) return v == value;
                return casing == Case.INSENSITIVE ? v.toString().equalsIgnoreCase(value) : v.toString().equals(value);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return RealmCache.equal(v, value);
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                if (v == null || value == null) return false;
                return casing == Case.INSENSITIVE
                        ? v.toString().toLowerCase().contains(value.toLowerCase())
                        : v.toString().contains(value);
            }
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, final int value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v instanceof Number && ((Number) v).longValue() > value;
            }
        });
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        List<E> rows = evaluate();
        Collections.sort(rows, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Object x = first(a, fieldName);
                Object y = first(b, fieldName);
                int c;
                if (x == null || y == null) c = x == null ? (y == null ? 0 : -1) : 1;
                else if (x instanceof Number && y instanceof Number) c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                else c = ((Comparable) x).compareTo(y);
                return sortOrder == Sort.ASCENDING ? c : -c;
            }
        });
        return new RealmResults<>(over(rows));
    }

    /** Realm 3.x distinct: one row for each value of the field, the first one met. */
    public RealmResults<E> distinct(String fieldName) {
        Set<Object> seen = new LinkedHashSet<>();
        List<E> rows = new ArrayList<>();
        for (E row : evaluate()) {
            if (seen.add(first(row, fieldName))) rows.add(row);
        }
        return new RealmResults<>(over(rows));
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E row : evaluate()) {
            Object v = first(row, fieldName);
            if (v instanceof Number && (max == null || ((Number) v).doubleValue() > max.doubleValue())) {
                max = (Number) v;
            }
        }
        return max;
    }

    public long count() {
        return evaluate().size();
    }

    private static Object first(Object row, String fieldName) {
        List<Object> values = RealmCache.values(row, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }
}
