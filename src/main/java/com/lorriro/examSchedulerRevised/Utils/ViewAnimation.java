/*
 * Animates a view's layout height frame by frame. expand measures the view's natural height, grows
 * it from 1 px to that height, then hands sizing back to WRAP_CONTENT. collapse shrinks the view
 * from its last measured height to 0 and hides it. Both run about 1 ms per dp of height.
 */
package com.lorriro.examSchedulerRevised.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Expands and collapses a container by animating its height (a value animator, so the height
 * follows the frames whether or not the container is being drawn).
 */
public class ViewAnimation {

    public interface AnimationEndListener {
        void onFinish();
    }

    public static void expand(final View v, final AnimationEndListener listener) {
        // The view is measured at the parent's current width with unbounded height, so the parent
        // must already be laid out. A parent of width 0 gives a wrong target height.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        // The max keeps the end value at least 1, so a view with no content still animates from 1
        // to 1.
        ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(1, targetHeight));
        animator.addUpdateListener(animation -> {
            v.getLayoutParams().height = (int) animation.getAnimatedValue();
            v.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting WRAP_CONTENT after the last frame lets the view resize with later
                // content changes. The listener runs only after this step.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.requestLayout();
                if (listener != null) listener.onFinish();
            }
        });
        // The duration in ms equals the height in dp: 300 px at density 2.0 gives 150 ms. The max
        // keeps the duration at least 1 ms.
        animator.setDuration(Math.max(1, (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density)));
        animator.start();
    }

    public static void collapse(final View v) {
        // This uses the height from the last measure pass, so the view should already have been
        // laid out.
        final int initialHeight = v.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(animation -> {
            v.getLayoutParams().height = (int) animation.getAnimatedValue();
            v.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE keeps the view hidden after its height goes back to WRAP_CONTENT, which
                // readies it for the next expand.
                v.setVisibility(View.GONE);
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.setDuration(Math.max(1, (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density)));
        animator.start();
    }
}
