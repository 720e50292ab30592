/*
 * Hides the soft keyboard when the done key is pressed on the field it listens to, and leaves
 * every other editor action to the field's default handling.
 */
package com.lorriro.authenticationModule.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's done action on a sign-in field closes the keyboard.
 */
public class OtpEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Returning true consumes the done action; the false below lets the field handle other
            // actions itself.
            return true;
        }
        return false;
    }
}
