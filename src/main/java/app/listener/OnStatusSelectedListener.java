/*
 * Callback that reports a chosen status string together with its position.
 */
package app.listener;

public interface OnStatusSelectedListener {

    void onSelected(int position, String sts);
}
