package io.realm;

/**
 * Lists three field attributes: indexed, primary key and required.
 */
public enum RealmObjectItem {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
