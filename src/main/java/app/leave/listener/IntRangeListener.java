/*
 * Callback passing a start and an end int, in that order.
 */
package app.leave.listener;

public interface IntRangeListener {
    void onRange(int start, int end);
}
