/*
 * A multi-completion field that keeps, beside its text, the list of objects the tokens stand for.
 * Picking a suggestion records the chosen item in convertSelectionToString, and replaceText then
 * adds it, or an object built by defaultObject when nothing was picked. After every text change,
 * each object whose "value, " text no longer appears in the field is dropped. The listener hears
 * each of these adds and removals.
 */
package com.lorriro.common.token;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that turns picked suggestions into tokens ("value, " in the text) and keeps the
 * objects behind them; its listener hears each token added or removed.
 */
public abstract class TokenCompletionView extends AppCompatMultiAutoCompleteTextView {

    public enum TokenClickStyle {
        None, Delete, Select, SelectDeselect
    }

    public interface TokenListener {
        void onTokenAdded(Object token);

        void onTokenRemoved(Object token);
    }

    private final List<Object> objects = new ArrayList<>();
    private TokenListener listener;
    private TokenClickStyle tokenClickStyle = TokenClickStyle.None;
    private Object selectedObject;

    public TokenCompletionView(Context context) {
        this(context, null);
    }

    public TokenCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CommaTokenizer ends each completion with ", ", which matches tokenText, so the removal
        // check finds the token again.
        setTokenizer(new CommaTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a token whose text was erased is removed
                String text = s.toString();
                // Iterates a copy because matching objects are removed from the list inside the
                // loop.
                for (Object object : new ArrayList<>(objects)) {
                    if (!text.contains(tokenText(object))) {
                        objects.remove(object);
                        if (listener != null) {
                            listener.onTokenRemoved(object);
                        }
                    }
                }
            }
        });
    }

    /** The object for text typed without picking a suggestion. */
    protected abstract Object defaultObject(String completionText);

    public void setTokenListener(TokenListener listener) {
        this.listener = listener;
    }

    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        this.tokenClickStyle = tokenClickStyle;
    }

    public TokenClickStyle getTokenClickStyle() {
        return tokenClickStyle;
    }

    public List<Object> getObjects() {
        // Hands out a copy, so callers cannot change the token list behind the listener's back.
        return new ArrayList<>(objects);
    }

    public void addObject(Object object) {
        if (object == null) {
            return;
        }
        Editable text = getText();
        if (text != null) {
            // append() fires afterTextChanged before added() runs, so the new object is not yet
            // listed when the text is checked.
            text.append(tokenText(object));
        }
        added(object);
    }

    private void added(Object object) {
        objects.add(object);
        if (listener != null) {
            listener.onTokenAdded(object);
        }
    }

    private static String tokenText(Object object) {
        return object + ", ";
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Remembers the picked item so that the next replaceText stores the object itself rather
        // than its text.
        selectedObject = selectedItem;
        return super.convertSelectionToString(selectedItem);
    }

    @Override
    protected void replaceText(CharSequence text) {
        Object object = selectedObject != null ? selectedObject : defaultObject(text.toString());
        // Cleared before use, so later text typed without a pick falls back to defaultObject.
        selectedObject = null;
        // The text is replaced first, so the token is in the field before the object is listed and
        // the removal check does not drop it.
        super.replaceText(text);
        added(object);
    }
}
