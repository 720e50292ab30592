/*
 * A text view that acts as a drop-down. setItems copies a list and shows its first entry, and a
 * tap calls expand, which opens a ListPopupWindow anchored to the view. Picking an entry updates
 * selectedIndex and the text through setSelectedIndex, then calls the item-selected listener. A
 * dismiss without a pick calls the nothing-selected listener instead.
 */
package com.lorriro.canteenmodule.CanteenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field showing the chosen item of a list; a tap opens the list under it, and choosing an
 * item shows it and tells the item-selected listener, dismissing it without a choice tells the
 * nothing-selected listener.
 */
public class MaterialSpinner extends AppCompatTextView {

    /**
     * The spinner's own copy of the caller's list; entries are shown by their text form both in
     * the field and in the popup.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * 0 on a new view; setItems sets it back to 0 whenever the new list is not empty.
     */
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // 24 pixels on each side, not dp, so the visible padding varies with screen density.
        setPadding(24, 24, 24, 24);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
            }
        });
    }

    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // On an empty list this does nothing, so the old text and selectedIndex remain while items
        // is empty.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions such as -1 or items.size() are ignored without an error.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    public void expand() {
        // With no items, no popup opens and no listener is called.
        if (items.isEmpty()) {
            return;
        }
        // A one-element array, so the inner listeners can share the flag and change it.
        final boolean[] chosen = {false};
        // A new popup is built on every tap; the field keeps only the latest one.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before dismiss, because dismissing runs the dismiss listener, which would
                // otherwise report nothing selected for this pick.
                chosen[0] = true;
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    // The listener gets the chosen item itself as well as its position.
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        popup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!chosen[0] && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popup.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
