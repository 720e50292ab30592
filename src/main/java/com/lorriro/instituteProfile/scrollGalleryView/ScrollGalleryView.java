package com.lorriro.instituteProfile.scrollGalleryView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorriro.galleryModule.slider.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable gallery of pictures with a strip of thumbnails below; a tap on a thumbnail shows
 * its page, a tap on the page tells the image-click listener. While playing it moves to the next
 * page every few seconds.
 */
public class ScrollGalleryView extends LinearLayout {

    /** Told when the shown page is tapped. */
    public interface OnImageClickListener {
        void onClick();
    }

    private static final long SLIDE_MILLIS = 3000;

    private final ViewPager viewPager;
    private final HorizontalScrollView thumbnailScroll;
    private final LinearLayout thumbnails;
    private final List<GalleryItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentManager fragmentManager;
    private OnImageClickListener onImageClickListener;
    private int thumbnailSize = 100;
    private boolean zoom;
    private boolean playing;
    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (playing && !items.isEmpty()) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
                handler.postDelayed(this, SLIDE_MILLIS);
            }
        }
    };

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new Pages());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        thumbnailScroll = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        thumbnailScroll.addView(thumbnails);
        addView(thumbnailScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markThumbnail(position);
            }
        });
    }

    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public ScrollGalleryView setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public void setAnimationDuration(int millis) {
        // page changes use the ViewPager's own smooth scroll
    }

    public ScrollGalleryView setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    /** Adds the items after those already shown. */
    public ScrollGalleryView addMedia(List<GalleryItem> media) {
        for (GalleryItem item : media) {
            items.add(item);
            addThumbnail(item, items.size() - 1);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        markThumbnail(viewPager.getCurrentItem());
        return this;
    }

    /** Shows these items in place of those shown. */
    public void setItems(List<GalleryItem> media) {
        items.clear();
        thumbnails.removeAllViews();
        addMedia(media);
    }

    public ScrollGalleryView setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        markThumbnail(position);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setShowThumbnails(boolean show) {
        thumbnailScroll.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideThumbnails() {
        setShowThumbnails(false);
    }

    public void showThumbnails() {
        setShowThumbnails(true);
    }

    /** Stops moving through the pages. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(slide);
    }

    /** Moves on to the next page every few seconds. */
    public void resume() {
        if (!playing) {
            playing = true;
            handler.postDelayed(slide, SLIDE_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private void addThumbnail(GalleryItem item, final int position) {
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setPadding(4, 4, 4, 4);
        thumbnail.setOnClickListener(v -> setCurrentItem(position));
        thumbnails.addView(thumbnail, new LayoutParams(thumbnailSize, thumbnailSize));
        item.getLoader().loadThumbnail(getContext(), thumbnail, () -> { });
    }

    private void markThumbnail(int position) {
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            thumbnails.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    /** One page per item: the picture, with a progress bar until it is loaded. */
    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView image = zoom ? new ZoomImageView(container.getContext()) : new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // what a user taps: the page (a picture that can't be fetched leaves it dark, not blank)
            image.setContentDescription(container.getResources().getString(com.myclasscampus.lorriro.R.string.p8_page));
            page.setBackgroundColor(Color.DKGRAY);
            page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            final ProgressBar progressBar = new ProgressBar(container.getContext());
            FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            center.gravity = android.view.Gravity.CENTER;
            page.addView(progressBar, center);
            image.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onClick();
                }
            });
            items.get(position).getLoader().loadImage(container.getContext(), image, progressBar, () -> progressBar.setVisibility(GONE));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
