package com.lorriro.userRemarksModule.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * Popup window that is positioned relative to an anchor view.
 */
public class AnchoredPopupWindow extends PopupWindow {
    /**
     * Show the popup using the specified alignment.
     *
     * @param anchor               The anchor view that this popup window is aligned to.
     * @param verticalGravity      Vertical alignment: 0 center, 1 above, 2 below, 3 align top, 4 align bottom.
     * @param horizontalGravity    Horizontal alignment: 0 center, 1 left of, 2 right of, 3 align left, 4 align right.
     * @param xOffset              Additional horizontal offset of the window.
     * @param yOffset              Additional vertical offset of the window.
     * @param preventOutsideBounds Whether the popup is clipped to the screen and shown as a drop down.
     */
    @SuppressWarnings("SameParameterValue")
    public void showAtOffset(View anchor, int verticalGravity, int horizontalGravity, int xOffset, int yOffset, boolean preventOutsideBounds) {

        // Calculate where we want to show the popup
        setClippingEnabled(preventOutsideBounds);
        View contentView = getContentView();

        // Pre-measure the inner content
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));

        // The measured size drives every gravity offset below, so it must be taken after measuring
        // and before either switch.
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // Without clipping the popup is placed with showAtLocation, which takes window coordinates
        // rather than offsets from the anchor, so the anchor's position is folded into the offsets
        // here.
        if (!preventOutsideBounds) {
            int[] anchorScreenLocation = new int[2];
            anchor.getLocationInWindow(anchorScreenLocation);
            // Shown at an absolute location, so start just below the anchor in window coordinates
            xOffset += anchorScreenLocation[0];
            yOffset += anchorScreenLocation[1] + anchor.getHeight();
        }

        // Offsets start at the anchor's bottom edge; case 2 (below) and unknown values leave them
        // there. Example: anchor 40 high, popup 100 high, case 1 gives -140, putting the popup's
        // bottom on the anchor's top.
        switch (verticalGravity) {
            case 1:
                yOffset -= popupHeight + anchor.getHeight();
                break;
            case 4:
                yOffset -= popupHeight;
                break;
            case 0:
                yOffset -= popupHeight / 2 + anchor.getHeight() / 2;
                break;
            case 3:
                yOffset -= anchor.getHeight();
                break;
        }

        // Offsets start at the anchor's left edge; case 3 (align left) and unknown values need no
        // shift. Example: anchor 80 wide, popup 200 wide, case 0 gives 40 - 100 = -60.
        switch (horizontalGravity) {
            case 1:
                xOffset -= popupWidth;
                break;
            case 2:
                xOffset += anchor.getWidth();
                break;
            case 0:
                xOffset += anchor.getWidth() / 2 - popupWidth / 2;
                break;
            case 4:
                xOffset -= popupWidth - anchor.getWidth();
                break;
        }

        if (preventOutsideBounds) {
            PopupWindowCompat.showAsDropDown(this, anchor, xOffset, yOffset, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
    }

    public void showAligned(View anchor, int verticalGravity, int horizontalGravity,  boolean preventOutsideBounds) {
        showAtOffset(anchor, verticalGravity, horizontalGravity, 0, 0, preventOutsideBounds);
    }

    /**
     * Converts a LayoutParams width or height into a measure spec. For the negative constants the
     * size part is just whatever getSize extracts, and only the mode matters.
     */
    private static int toMeasureSpec(int dimension) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), getMeasureMode(dimension));
    }

    /**
     * WRAP_CONTENT lets the content pick its own size; MATCH_PARENT and any fixed size are
     * measured as exact.
     */
    private static int getMeasureMode(int dimension) {
        switch (dimension) {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;

            case ViewGroup.LayoutParams.MATCH_PARENT:
            default:
                return View.MeasureSpec.EXACTLY;
        }
    }
}
