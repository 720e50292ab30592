/*
 * Draws a horizontal progress bar as a half-transparent filled child view whose width tracks
 * progress as a share of maxVal. The constructor reads an initial progress value from styled
 * attributes and adds the fill view at zero width and full height. Callers set maxVal first, then
 * call setProgress, which clamps to maxVal and resizes the fill in proportion to the bar's current
 * width. The fill only changes size when setProgress runs, so a value set before layout, when the
 * width is still 0, stays at zero width until setProgress is called again.
 */
package com.lorriro.voiceMessage.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.myclasscampus.lorriro.R;

public class FillSeekBar extends FrameLayout {

    private long progress = 0;

    private FillView fillView;

    /**
     * Starts at 1 so the ratio in updateFillWidth is defined before setMaxVal is called.
     */
    private double maxVal = 1;

    public FillSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FillSeekBar, R.attr.fillseekbarViewStyle, 0);
        int mThumbColorRes = ContextCompat.getColor(context, R.color.teal_400);
        // Only seeds the progress field; the fill is not resized here, so nothing shows until
        // setProgress is called.
        progress = styledAttributes.getInt(1, 0);
        styledAttributes.recycle();
        fillView = new FillView(context, null);
        fillView.setFillColor(mThumbColorRes);
        // addView with a width and a height builds fresh layout params for this FrameLayout, here
        // width 0 and height MATCH_PARENT (-1), replacing those set in the FillView constructor.
        addView(fillView, 0, -1);
    }

    public void setMaxVal(double maxVal) {
        this.maxVal = maxVal;
    }

    private void updateFillWidth() {
        // Computes the unfilled part first; for a width of 200 px, progress 30 and maxVal 120,
        // fillWidth = 200 × (1 − 0.25) = 150, so the fill becomes 50 px wide. The int cast
        // truncates fractional pixels.
        int fillWidth = (int) (getWidth() * (1 - progress / maxVal));

        ViewGroup.LayoutParams layoutParams = fillView.getLayoutParams();

        if (layoutParams != null) {
            layoutParams = (FrameLayout.LayoutParams) layoutParams;
            ((LayoutParams) layoutParams).width = getWidth() - fillWidth;
        }

        // Applying the params again makes the parent re-measure the fill with its new width.
        fillView.setLayoutParams(layoutParams);
    }


    /**
     * Values above maxVal are clamped, so a progress of 150 with a maximum of 120 fills the whole
     * bar; values below 0 are not clamped.
     */
    public void setProgress(long progress) {

        if (progress > this.maxVal) {
            progress = (long) this.maxVal;

            this.progress = progress;
            updateFillWidth();
            return;
        }

        this.progress = progress;
        updateFillWidth();
    }


    private static class FillView extends View {

        public FillView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FillView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight has meaning only inside a LinearLayout, and these params are replaced when
            // FillSeekBar adds the view.
            lp.weight = 1.0f;
            setLayoutParams(lp);
        }

        private Paint fillPaint;


        public void setFillColor(int color) {
            fillPaint = new Paint();
            fillPaint.setColor(color);

            // An alpha of 125 out of 255 makes the fill about half transparent over whatever is
            // behind the bar.
            fillPaint.setAlpha(125);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // fillPaint is only created in setFillColor, so that call has to happen before the
            // first draw, as the FillSeekBar constructor does.
            canvas.drawRect(getLeft(), 0, getWidth(), getBottom(), fillPaint);
        }
    }
}
