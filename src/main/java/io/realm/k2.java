package io.realm;

/**
 * Callback taking a Realm and its old and new schema versions, as used when a file is migrated
 * between versions.
 */
public interface k2 {
  void a(DynamicRealm realm, long oldVersion, long newVersion);
}
