/*
 * Single callback with no arguments and no result, invoked through call().
 */
package app.network;

public interface ConnectionCallback {
    void call();
}
