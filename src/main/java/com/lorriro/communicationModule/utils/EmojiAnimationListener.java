package com.lorriro.communicationModule.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animation of the emoji popup's category pager: the page leaving fades and shrinks
 * a little, the page coming in grows back to full size.
 */
public class EmojiAnimationListener implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - Math.abs(position) * 0.5f);
    }
}
