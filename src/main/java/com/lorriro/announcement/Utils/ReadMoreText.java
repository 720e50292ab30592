/*
 * Shortens a long text in a TextView to its first lines with a "read more" label; tapping the label
 * shows the whole text with a "read less" label, which folds it again. Built by ReadMoreText.Builder
 * with the labels' text, colour, size and underline.
 */
package com.lorriro.announcement.Utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreText {

    /** Texts longer than this many characters are folded. */
    private static final int FOLDED_LENGTH = 200;

    private final String moreLabel;
    private final String lessLabel;
    private final int moreColor;
    private final int lessColor;
    private final boolean underline;
    private final float moreSize;
    private final float lessSize;

    private ReadMoreText(Builder builder) {
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreColor = builder.moreColor;
        lessColor = builder.lessColor;
        underline = builder.underline;
        moreSize = builder.moreSize;
        lessSize = builder.lessSize;
    }

    /**
     * A null text, or one of up to 200 characters, is set as it is, with no label and no change to
     * the movement method.
     */
    public void addReadMoreTo(final TextView textView, final String text) {
        if (text == null || text.length() <= FOLDED_LENGTH) {
            textView.setText(text);
            return;
        }
        showFolded(textView, text);
    }

    /**
     * Folding and unfolding each build a new span whose click calls the other, capturing the same
     * view and text. No per-view state is kept in this object, so one instance can serve many
     * TextViews.
     */
    private void showFolded(final TextView textView, final String text) {
        // The cut is by character count, not by word. Example: a 250-character text shows
        // characters 0 to 199, then "... ", then the more label.
        SpannableStringBuilder shown = new SpannableStringBuilder(text.substring(0, FOLDED_LENGTH)).append("... ");
        appendLabel(shown, moreLabel, moreColor, moreSize, new Runnable() {
            @Override
            public void run() {
                showUnfolded(textView, text);
            }
        });
        textView.setText(shown);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the label is
        // not clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showUnfolded(final TextView textView, final String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        appendLabel(shown, lessLabel, lessColor, lessSize, new Runnable() {
            @Override
            public void run() {
                showFolded(textView, text);
            }
        });
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both spans cover only the label's own range. EXCLUSIVE_EXCLUSIVE stops text appended later
     * from joining the span.
     */
    private void appendLabel(SpannableStringBuilder text, String label, final int color, float size, final Runnable onClick) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the default link colour and underline first; both are
                // then replaced with this label's own settings.
                super.updateDrawState(ds);
                ds.setUnderlineText(underline);
                ds.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0, the builder default, adds no size span, so the label keeps the TextView's
        // size. AbsoluteSizeSpan with a single int is in pixels, and the float is truncated, so
        // 14.7 becomes 14 px.
        if (size > 0) {
            text.setSpan(new AbsoluteSizeSpan((int) size), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Its setters come in the two spellings its callers use (setMoreLabel and setReadMoreText, ...). */
    public static class Builder {
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreColor = Color.BLUE;
        private int lessColor = Color.BLUE;
        private boolean underline;
        private float moreSize;
        private float lessSize;

        public Builder(Context context) {
        }

        public Builder setMoreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder setLessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder setMoreLabelColor(int color) {
            moreColor = color;
            return this;
        }

        public Builder setLessLabelColor(int color) {
            lessColor = color;
            return this;
        }

        public Builder setMoreLabelSize(float size) {
            moreSize = size;
            return this;
        }

        public Builder setLessLabelSize(float size) {
            lessSize = size;
            return this;
        }

        public Builder setLabelUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public Builder setLabelUnderlined(boolean underline) {
            return setLabelUnderline(underline);
        }

        public Builder setReadMoreText(String label) {
            return setMoreLabel(label);
        }

        public Builder setReadLessText(String label) {
            return setLessLabel(label);
        }

        public Builder setReadMoreColor(int color) {
            return setMoreLabelColor(color);
        }

        public Builder setReadLessColor(int color) {
            return setLessLabelColor(color);
        }

        public Builder setReadMoreSize(float size) {
            return setMoreLabelSize(size);
        }

        public Builder setReadLessSize(float size) {
            return setLessLabelSize(size);
        }

        /**
         * Copies the builder's current values into final fields, so later setter calls do not
         * change an instance already built.
         */
        public ReadMoreText build() {
            return new ReadMoreText(this);
        }
    }
}
