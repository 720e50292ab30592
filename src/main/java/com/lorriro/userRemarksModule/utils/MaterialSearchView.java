/*
 * A search bar laid over a list screen's toolbar: hidden until showSearch, it tells its
 * OnQueryTextListener each change of the typed text and the submitted query; closeSearch clears
 * and hides it.
 */
package com.lorriro.userRemarksModule.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Both callbacks return a boolean that this view never reads, and onQueryTextChange receives the
 * whole current text rather than just the changed span.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText searchText;
    /**
     * Null until setOnQueryTextListener is called, and every callback site checks it, so text
     * typed or submitted before a listener is set is never reported later.
     */
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made while the bar is hidden are not reported, for example when setQuery
                // runs before showSearch.
                if (listener != null && isSearchOpen()) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This runs for any editor action, including an Enter key event, not only
                // IME_ACTION_SEARCH; it submits the full current text and returns true to mark the
                // action handled.
                if (listener != null) {
                    listener.onQueryTextSubmit(searchText.getText().toString());
                }
                return true;
            }
        });
        // Starting hidden keeps isSearchOpen false, and so silences text-change reports, until
        // showSearch is called.
        setVisibility(View.GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void showSearch() {
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
    }

    public void closeSearch() {
        // The text is cleared while the bar is still visible, so the listener gets an empty-text
        // change and can reset its filter; hiding first would drop that change.
        searchText.setText("");
        setVisibility(View.GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (submit && listener != null) {
            listener.onQueryTextSubmit(String.valueOf(query));
        }
    }
}
