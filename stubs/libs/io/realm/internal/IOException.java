// Stand-in for Realm Java's io.realm.internal.IOException (an unchecked exception of Realm's file layer).
package io.realm.internal;

public class IOException extends RuntimeException {
    public IOException(String message) {
        super(message);
    }
}
