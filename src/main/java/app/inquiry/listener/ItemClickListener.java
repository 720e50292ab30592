/*
 * Callback for an item click, giving the selected id, text, view and position.
 */
package app.inquiry.listener;

import android.view.View;

public interface ItemClickListener {
    public void ItemClick(int selectId,String selectText,View view, int position);
}
