/*
 * Click listener that stores a fixed position when created and forwards it, with the clicked view,
 * to ViewPositionCallback. This lets one callback serve many list rows.
 */
package app.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ViewPositionCallback callback;
    final int position;

    public PositionClickListener(ViewPositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ViewPositionCallback {
        void onItemClick(int position, View v);
    }
}
