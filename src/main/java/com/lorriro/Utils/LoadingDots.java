/*
 * Builds three round dots in a row, each with its own endless up-and-down animator. The animators
 * list keeps them in the same order as the child views. Visibility drives them:
 * onVisibilityChanged starts the animators when the view becomes shown and stops them otherwise,
 * and detaching from the window stops them too.
 */
package com.lorriro.Utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three dots that rise and fall one after another while a member of the chat topic is typing.
 * The dots move only while the view is shown.
 */
public class LoadingDots extends LinearLayout {

    private static final int DOTS = 3;
    private static final int DURATION = 600;
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The dot size is 6dp in pixels; at a density of 3.0 that is 18 px, which also sets the
        // margins and the rise height.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF607D8B);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            // The top margin of size px matches the rise of -size px, leaving room above each dot
            // for its upward move.
            params.setMargins(size / 3, size, size / 3, 0);
            addView(dot, params);
            ObjectAnimator animator = ObjectAnimator.ofFloat(dot, "translationY", 0f, -size);
            // Each rise takes 300 ms, and REVERSE makes the fall another 300 ms.
            animator.setDuration(DURATION / 2);
            // The delays are 0, 200 and 400 ms (i * 600 / 3), which stagger the dots into a wave.
            animator.setStartDelay((long) i * DURATION / DOTS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animators.add(animator);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks the ancestors, so a visible dots view inside a hidden parent stays
        // still.
        if (visibility == VISIBLE && isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    public void startAnimation() {
        for (ObjectAnimator animator : animators) {
            // Skipping animators that are already started keeps repeated visibility events from
            // restarting a dot mid-wave and losing its stagger.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    public void stopAnimation() {
        for (ObjectAnimator animator : animators) {
            // Cancelling leaves a dot wherever it stopped, so its offset is reset to put it back
            // on the line.
            animator.cancel();
            ((View) animator.getTarget()).setTranslationY(0f);
        }
    }
}
