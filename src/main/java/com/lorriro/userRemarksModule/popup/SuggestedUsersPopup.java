package com.lorriro.userRemarksModule.popup;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.myclasscampus.lorriro.R;

/**
 * Popup window listing suggested users. In SDK21 and up the popup is
 * revealed with a circular animation starting from the anchor view.
 */
public class SuggestedUsersPopup extends AnchoredPopupWindow {

    /**
     * Constructor.
     *
     * @param contextActivity Context
     * @param adapter         Suggested user list
     */
    public SuggestedUsersPopup(Context contextActivity, AdapterSearchAddRemarksUserslist adapter) {
        // Create and set the view of this popup
        final View content = LayoutInflater.from(contextActivity)
                .inflate(R.layout.popup_card_remark_suggested_user, null);
        // MATCH_PARENT width with WRAP_CONTENT height means the pre-measure in showAtOffset fixes
        // the width and lets the list decide its height.
        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // On SDK21 and up the circular reveal replaces the default window animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A zero style turns off the window animation so it does not play on top of the
            // circular reveal.
            setAnimationStyle(0);
        }

        // Fill the suggestion list view
        final RecyclerView rvSearchResult = content.findViewById(R.id.rvSearchResult);
        rvSearchResult.setAdapter(adapter);
    }

    @Override
    public void showAtOffset(View anchor, int verticalGravity, int horizontalGravity, int xOffset, int yOffset, boolean preventOutsideBounds) {
        super.showAtOffset(anchor, verticalGravity, horizontalGravity, xOffset, yOffset, preventOutsideBounds);

        // On SDK21 and up, reveal using circular animation starting from the anchor view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal must come after the popup is shown, because it needs the content view
            // attached to a window.
            animateReveal(anchor);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateReveal(final View anchor) {
        // Try to get a hold of the already made view
        final View popupView = getContentView();

        // View might not be ready yet
        popupView.post(new Runnable() {
            @Override
            public void run() {
                // Calculate where the center of the anchor view is, so we can start animating from there
                final int[] popupOrigin = new int[2];
                final int[] buttonPosition = new int[2];
                popupView.getLocationOnScreen(popupOrigin);
                anchor.getLocationOnScreen(buttonPosition);
                // Anchor centre in the popup's own coordinates. Example: anchor at x 300, 100
                // wide, popup at x 0 gives 350.
                final int center_x = buttonPosition[0] - popupOrigin[0] + anchor.getWidth() / 2;
                final int center_y = buttonPosition[1] - popupOrigin[1] + anchor.getHeight() / 2;

                // Create and start the animation from measured center of anchor view
                popupView.measure(View.MeasureSpec.makeMeasureSpec(popupView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(popupView.getHeight(), View.MeasureSpec.EXACTLY));
                // The radius reaches the popup corner farthest from the centre, so the circle
                // covers the whole view when it ends. Example: centre (350, 20) in a 1080 by 400
                // view gives hypot(730, 380), about 823.
                float radius = (float)Math.hypot(
                        Math.max(center_x, popupView.getMeasuredWidth() - center_x),
                        Math.max(center_y, popupView.getMeasuredHeight() - center_y));
                final Animator animation = ViewAnimationUtils.createCircularReveal(popupView, center_x, center_y, 0.0f, radius);
                animation.setDuration(500);
                animation.start();
            }
        });
    }
}
