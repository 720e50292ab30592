// Stand-in for CoverFlow's me.crosswall.lib.coverflow.CoverFlow (library not served): its Builder sets the pager margin and a page transformer that scales the side pages.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            pager.setPageMargin((int) pagerMargin);
            final float pageScale = scale;
            final float space = spaceSize;
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float factor = 1 - Math.min(1f, Math.abs(position)) * pageScale;
                    page.setScaleX(factor);
                    page.setScaleY(factor);
                    page.setTranslationX(-position * space);
                }
            });
            return new CoverFlow();
        }
    }
}
