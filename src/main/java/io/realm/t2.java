package io.realm;

/**
 * Sort direction; d() is true only for ASCENDING.
 */
public enum t2 {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean ascending;

    t2(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean d() {
        return ascending;
    }
}
