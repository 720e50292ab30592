/*
 * Empty marker interface; it declares no methods.
 */
package io.realm;

public interface RealmProxyMarker {
}
