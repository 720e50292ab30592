package com.lorriro.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that writes its text out one character at a time, like a typewriter.
 */
public class TypeWriterTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText = "";
    private int index;
    private long characterDelay = 150;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            setText(fullText.subSequence(0, index++));
            if (index <= fullText.length()) {
                handler.postDelayed(characterAdder, characterDelay);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts writing the text out from its first character. */
    public void animateText(CharSequence text) {
        fullText = text == null ? "" : text;
        index = 0;
        setText("");
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, characterDelay);
    }

    /** The pause between two characters, in milliseconds. */
    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }
}
