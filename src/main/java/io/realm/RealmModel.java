/*
 * Empty interface with no methods, used as a model type.
 */
package io.realm;

public interface RealmModel {}
