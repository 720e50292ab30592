package io.realm;

/**
 * Helper enum for making it more explicit to specify if casing is important in a query.
 */
public enum Case {

    /**
     * Requires that comparisons are done in a case sensitive manner.
     */
    SENSITIVE(true),

    /**
     * Requires that comparisons are done in an case in-sensitive manner.
     */
    INSENSITIVE(false);

    /**
     * True for SENSITIVE, false for INSENSITIVE.
     */
    private final boolean value;

    Case(boolean sensitive) {
        this.value = sensitive;
    }

    /**
     * Returns whether comparisons should be case sensitive.
     */
    public boolean getValue() {
        return value;
    }
}
