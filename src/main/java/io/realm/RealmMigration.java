/*
 * One callback given a DynamicRealm plus old and new version numbers.
 */
package io.realm;

public interface RealmMigration {
  void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
