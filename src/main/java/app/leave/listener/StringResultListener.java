/*
 * Callback delivering a single string result to whoever registered it.
 */
package app.leave.listener;

public interface StringResultListener {
    void onResult(String value);
}
