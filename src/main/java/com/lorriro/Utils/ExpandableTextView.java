/*
 * A TextView that can show a shortened copy of its text and switches between the short and full
 * text when tapped. Every setText call stores the full text, builds the short copy and redraws;
 * setTrimLength rebuilds the short copy for a new limit. The expanded flag starts true, and the
 * short copy is shown while it is true, so the text first appears shortened and a tap shows it in
 * full. The limit comes from the first attribute of the ExpandableTextView styleable, or 200 when
 * unset.
 */
package com.lorriro.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

    public class ExpandableTextView extends TextView {
        private boolean expanded = true;
        private CharSequence displayedText;
        private int trimLength;
        private CharSequence originalText;
        private BufferType bufferType;

        public ExpandableTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            setTrimLength(typedArray.getInt(0, 200)); //200 is a default value
            typedArray.recycle();

            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    refreshText();
                    requestFocusFromTouch();
                }
            });
        }

        /**
         * Reads the originalText field rather than its argument, so originalText must be assigned
         * before this is called, as setText does. Text longer than trimLength keeps its first
         * trimLength + 1 characters and gets five dots; with a limit of 200, a 350-character text
         * becomes 201 characters plus ".....". Shorter text, or null, is returned unchanged.
         */
        private CharSequence buildTruncatedText(CharSequence sequence) {
            if (originalText != null && originalText.length() > trimLength) {
                return new SpannableStringBuilder(originalText, 0, trimLength + 1).append((".....").subSequence(0, (".....").length()));
            }
            return originalText;
        }

        private void refreshText() {
            // Calls the superclass setText directly so the override below does not replace
            // originalText with the displayed version.
            super.setText(getDisplayableText(), bufferType);
        }

        private CharSequence getDisplayableText() {
            return expanded ? displayedText : originalText;
        }

        public CharSequence getOriginalText() {
            return originalText;
        }

        public int getTrimLength() {
            return trimLength;
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // The full text must be stored before the short copy is built, because
            // buildTruncatedText reads this field.
            originalText = text;
            displayedText = buildTruncatedText(text);
            bufferType = type;
            refreshText();
        }

        /**
         * Rebuilds the short copy from the stored full text and redraws, so the new limit takes
         * effect at once.
         */
        public void setTrimLength(int trim) {
            this.trimLength = trim;
            displayedText = buildTruncatedText(originalText);
            refreshText();
        }
    }
