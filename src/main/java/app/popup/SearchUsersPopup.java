/*
 * Popup listing user search results from a given adapter, sized to full width and content height.
 * On Android 5.0 and later, it grows out from its anchor with a circular reveal.
 */
package app.popup;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.myclasscampus.lorriro.R;

public class SearchUsersPopup extends BasePopupWindow {

    public SearchUsersPopup(Context context, AdapterSearchUsersForChatModule adapter) {
        // Inflated with no parent, so the layout root's own size is not applied; width and height
        // are set on the window below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_card_remark_suggested_user, null, false);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Turns off the window's own show and hide animation so only the reveal plays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setAnimationStyle(0);

        RecyclerView rvSearchResult = contentView.findViewById(R.id.rvSearchResult);
        rvSearchResult.setAdapter(adapter);
    }

    @TargetApi(21)
    private void animateReveal(View anchor) {
        final View contentView = getContentView();
        // Posted so the code runs after the popup has been laid out and its screen position is
        // known.
        contentView.post(new Runnable() {
            @Override
            public void run() {

                int[] popupLocation = new int[2];
                int[] anchorLocation = new int[2];

                contentView.getLocationOnScreen(popupLocation);
                anchor.getLocationOnScreen(anchorLocation);

                // Anchor centre in the popup's coordinates; negative when the anchor lies above or
                // to the left of the popup.
                int cx = anchorLocation[0] - popupLocation[0] + anchor.getWidth() / 2;
                int cy = anchorLocation[1] - popupLocation[1] + anchor.getHeight() / 2;

                // measure(0, 0) is UNSPECIFIED in both directions, which gives the content's
                // natural size.
                contentView.measure(0, 0);
                // Distance to the farthest corner, so the circle ends up covering the whole view:
                // width 300 with cx 50 and height 100 with cy -20 give hypot(250, 120), about 277.
                float endRadius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));

                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, endRadius);
                animator.setDuration(500);
                animator.start();

            }
        });
    }

    @Override
    public void showAligned(View view, int verticalGravity, int horizontalGravity, int horizontalOffset, int verticalOffset, boolean showBaseOnAnchorEdges) {
        // Positions and shows the popup first, since the reveal needs it attached to a window.
        super.showAligned(view, verticalGravity, horizontalGravity, horizontalOffset, verticalOffset, showBaseOnAnchorEdges);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animateReveal(view);
    }
}
