/*
 * Cuts a long string in a TextView to a fixed number of characters and appends a tappable label
 * that swaps in the full string, optionally with a second label that cuts it again.
 * ReadMoreBuilder holds the settings and their defaults, and build copies them into a helper whose
 * fields are final. addReadMoreTo and showFull call each other through the labels' click handlers.
 * appendLabel adds each label with its colour, underline and optional size.
 */
package com.lorriro.instituteProfile.Utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shortens a long text in a TextView to its first characters followed by a "read more" label; a
 * tap on the label shows the whole text followed by a "read less" label (when shown), which
 * shortens it again. Built with ReadMoreBuilder.
 */
public class ExpandableTextHelper {

    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderline;
    private final float moreLabelSize;
    private final float lessLabelSize;
    private final boolean showLessLabel;
    /**
     * This is a character count, not a line count; maxLines feeds the same value.
     */
    private final int textLength;

    private ExpandableTextHelper(ReadMoreBuilder builder) {
        this.moreLabel = builder.moreLabel;
        this.lessLabel = builder.lessLabel;
        this.moreLabelColor = builder.moreLabelColor;
        this.lessLabelColor = builder.lessLabelColor;
        this.labelUnderline = builder.labelUnderline;
        this.moreLabelSize = builder.moreLabelSize;
        this.lessLabelSize = builder.lessLabelSize;
        this.showLessLabel = builder.showLessLabel;
        this.textLength = builder.textLength;
    }

    public void addReadMoreTo(final TextView textView, final String text) {
        // Null, and any text of textLength characters or fewer, is set unchanged with no label.
        if (text == null || text.length() <= textLength) {
            textView.setText(text);
            return;
        }
        // With the default of 100, a 250-character text becomes its first 100 characters, then
        // "... ", then the more label.
        SpannableStringBuilder shortText = new SpannableStringBuilder(text, 0, textLength).append("... ");
        appendLabel(shortText, moreLabel, moreLabelColor, moreLabelSize, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFull(textView, text);
            }
        });
        textView.setText(shortText);
        // A ClickableSpan only reacts to taps once the TextView has a LinkMovementMethod; showFull
        // relies on it having been set here.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * applyTo and applyText are other names for addReadMoreTo.
     */
    public void applyTo(TextView textView, String text) {
        addReadMoreTo(textView, text);
    }

    public void applyText(TextView textView, String text) {
        addReadMoreTo(textView, text);
    }

    private void showFull(final TextView textView, final String text) {
        SpannableStringBuilder fullText = new SpannableStringBuilder(text);
        // With showLessLabel false, the full text has no label leading back to the short form.
        if (showLessLabel) {
            fullText.append(" ");
            appendLabel(fullText, lessLabel, lessLabelColor, lessLabelSize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the short form from the original text, so expanding and collapsing
                    // can repeat any number of times.
                    addReadMoreTo(textView, text);
                }
            });
        }
        textView.setText(fullText);
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, float size, final View.OnClickListener onClick) {
        // The spans cover only the label just appended, from its first character to the current
        // end.
        int start = builder.length();
        builder.append(label);
        // EXCLUSIVE_EXCLUSIVE spans do not grow over text appended after the label.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                // The underline follows labelUnderline, which is false unless it is set.
                paint.setUnderlineText(labelUnderline);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0, the default, leaves the label at the TextView's own size. Any other value
        // is taken as pixels by AbsoluteSizeSpan.
        if (size > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static class ReadMoreBuilder {
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderline;
        private float moreLabelSize;
        private float lessLabelSize;
        private boolean showLessLabel = true;
        /**
         * Fractions given to textLength or maxLines are dropped by the int cast, so 2.9 keeps 2
         * characters.
         */
        private int textLength = 100;

        public ReadMoreBuilder(Context context) {
            // The less colour copies the more colour only here, so a later moreLabelColor call
            // leaves the less label on the default blue.
            moreLabelColor = context.getResources().getColor(android.R.color.holo_blue_dark);
            lessLabelColor = moreLabelColor;
        }

        public ReadMoreBuilder moreLabel(String label) { moreLabel = label; return this; }
        public ReadMoreBuilder lessLabel(String label) { lessLabel = label; return this; }
        public ReadMoreBuilder moreLabelColor(int color) { moreLabelColor = color; return this; }
        public ReadMoreBuilder lessLabelColor(int color) { lessLabelColor = color; return this; }
        public ReadMoreBuilder labelUnderline(boolean underline) { labelUnderline = underline; return this; }
        public ReadMoreBuilder moreLabelSize(float size) { moreLabelSize = size; return this; }
        public ReadMoreBuilder lessLabelSize(float size) { lessLabelSize = size; return this; }
        public ReadMoreBuilder showLessLabel(boolean show) { showLessLabel = show; return this; }
        /** Number of characters kept before the "read more" label. */
        public ReadMoreBuilder textLength(float length) { textLength = (int) length; return this; }
        /** The text is cut by characters, so the line count is kept as the same limit. */
        public ReadMoreBuilder maxLines(float lines) { return textLength(lines); }

        /**
         * The void setters below forward to the chained setter of the same field, so either style
         * changes the same value.
         */
        public void setMoreLabel(String label) { moreLabel(label); }
        public void setLessLabel(String label) { lessLabel(label); }
        public void setMoreLabelColor(int color) { moreLabelColor(color); }
        public void setLessLabelColor(int color) { lessLabelColor(color); }
        public void setLabelUnderline(boolean underline) { labelUnderline(underline); }
        public void setMoreLabelSize(float size) { moreLabelSize(size); }
        public void setLessLabelSize(float size) { lessLabelSize(size); }
        public void setMoreLabelTextSize(float size) { moreLabelSize(size); }
        public void setLessLabelTextSize(float size) { lessLabelSize(size); }
        public void setReadMoreText(String label) { moreLabel(label); }
        public void setReadLessText(String label) { lessLabel(label); }
        public void setReadMoreColor(int color) { moreLabelColor(color); }
        public void setReadLessColor(int color) { lessLabelColor(color); }
        public void setReadMoreTextSize(float size) { moreLabelSize(size); }
        public void setReadLessTextSize(float size) { lessLabelSize(size); }

        /**
         * Each call makes a new helper from the current values; later changes to the builder do
         * not reach helpers already built.
         */
        public ExpandableTextHelper build() {
            return new ExpandableTextHelper(this);
        }
    }
}
