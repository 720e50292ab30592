/*
 * Tracks typing state from text edits. Every change to the text cancels the pending stop. It then
 * either ends typing at once when the text is empty, or starts typing and schedules the stop
 * TYPING_TIMEOUT ms later. setTyping is the one place the flag changes, and it calls the listener
 * only on a real change, so a burst of keystrokes gives one true and one false.
 */
package com.lorriro.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.vanniktech.emoji.EmojiEditText;

/**
 * The chat's message box: an emoji edit text that tells its listener when the user starts typing
 * and when the typing stops (no key for TYPING_TIMEOUT ms, or the text emptied), so the topic's
 * members can be shown "typing".
 */
public class CustomTypingEditText extends EmojiEditText {

    public static final long TYPING_TIMEOUT = 3000;

    public interface OnTypingChanged {
        void onTyping(CustomTypingEditText view, boolean isTyping);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTypingChanged typingListener;
    private boolean typing;
    /**
     * Kept as one instance so that removeCallbacks can find and drop the same stop that
     * afterTextChanged posted.
     */
    private final Runnable stopTyping = () -> setTyping(false);

    public CustomTypingEditText(Context context) {
        this(context, null);
    }

    public CustomTypingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first means each keystroke pushes the stop back: keys at 0 ms and
                // 2000 ms end typing at 5000 ms, not 3000 ms.
                handler.removeCallbacks(stopTyping);
                if (s.length() == 0) {
                    setTyping(false);
                } else {
                    setTyping(true);
                    handler.postDelayed(stopTyping, TYPING_TIMEOUT);
                }
            }
        });
    }

    public void setOnTypingModified(OnTypingChanged typingListener) {
        this.typingListener = typingListener;
    }

    public boolean isTyping() {
        return typing;
    }

    private void setTyping(boolean isTyping) {
        // A call with the current value returns here, so the listener sees only alternating true
        // and false.
        if (typing == isTyping) {
            return;
        }
        typing = isTyping;
        if (typingListener != null) {
            typingListener.onTyping(this, isTyping);
        }
    }
}
