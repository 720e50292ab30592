/*
 * One-method interface taking a value of type T, so a lambda can implement it.
 */
package io.realm;

public interface RealmValueSetter<T> {
    public void set(T value);
}
