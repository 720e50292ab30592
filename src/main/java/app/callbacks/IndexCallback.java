/*
 * Callback that reports the selected index as an int position.
 */
package app.callbacks;

public interface IndexCallback {
    void onIndexSelected(int position);
}
