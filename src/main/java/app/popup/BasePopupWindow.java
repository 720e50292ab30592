/*
 * PopupWindow that places itself relative to an anchor view using gravity codes. showAligned
 * measures the content with the popup's own width and height and turns the anchor position and
 * gravity into x/y offsets. It then shows the popup either as a drop-down of the anchor or at an
 * absolute window location. showAnchored is the zero-offset shortcut.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class BasePopupWindow extends PopupWindow {

    /**
     * Turns a popup size into a measure spec: a fixed size such as 300 becomes EXACTLY 300, while
     * WRAP_CONTENT gets UNSPECIFIED so the content picks its own size.
     */
    private static int toMeasureSpec(int layoutSize) {
        int specSize = View.MeasureSpec.getSize(layoutSize);
        int specMode = toSizeMode(layoutSize);
        return View.MeasureSpec.makeMeasureSpec(specSize, specMode);

    }

    private static int toSizeMode(int layoutSize) {
        switch (layoutSize) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return View.MeasureSpec.EXACTLY;
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;
            default:
                return View.MeasureSpec.EXACTLY;
        }
    }

    /**
     * gravity of popup:
     *
     * @param view
     * @param verticalGravity       0:center, 1:top, 2:bottom
     * @param horizontalGravity     0:center, 1:left, 2:right
     * @param horizontalOffset
     * @param verticalOffset
     * @param showBaseOnAnchorEdges show as a drop-down of the anchor instead of at its location in the window
     */
    public void showAligned(View view, int verticalGravity, int horizontalGravity, int horizontalOffset, int verticalOffset, boolean showBaseOnAnchorEdges) {

        setClippingEnabled(showBaseOnAnchorEdges);
        View contentView = getContentView();
        contentView.measure(toMeasureSpec(getWidth()),
                toMeasureSpec(getHeight()));
        int myWidth = contentView.getMeasuredWidth();
        int myHeight = contentView.getMeasuredHeight();

        // In window mode, the offsets become window coordinates starting at the anchor's
        // bottom-left corner, the same origin a drop-down uses, so the gravity math below serves
        // both modes.
        if (!showBaseOnAnchorEdges) {
            int[] measureSpec = new int[2];
            view.getLocationInWindow(measureSpec);
            horizontalOffset += measureSpec[0];
            verticalOffset += measureSpec[1] + view.getHeight();
        }

        // Case 0 centres the popup on the anchor: with anchor height 40 and popup height 100, the
        // offset drops by 50 + 20 = 70, from the anchor's bottom to 30 above its top. Case 1 puts
        // the popup fully above, 3 aligns top edges and 4 aligns bottom edges; any other value,
        // including 2, leaves it below the anchor.
        switch (verticalGravity) {
            case 0:
                verticalOffset -= myHeight / 2 + view.getHeight() / 2;
                break;
            case 1:
                verticalOffset -= myHeight + view.getHeight();
                break;
            case 3:
                verticalOffset -= view.getHeight();
                break;
            case 4:
                verticalOffset -= myHeight;
                break;
        }

        // Case 0 centres horizontally (anchor 80 wide, popup 200: 40 - 100 = -60), 1 places the
        // popup to the left, 2 to the right and 4 aligns right edges; other values align left
        // edges.
        switch (horizontalGravity) {
            case 0:
                horizontalOffset += view.getWidth() / 2 - myWidth / 2;
                break;
            case 1:
                horizontalOffset -= myWidth;
                break;
            case 2:
                horizontalOffset += view.getWidth();
                break;
            case 4:
                horizontalOffset -= myWidth - view.getWidth();
                break;
        }

        // Drop-down gravity 0 keeps the anchor's bottom-left as the origin, so the adjusted
        // offsets apply as computed.
        if (showBaseOnAnchorEdges)
            PopupWindowCompat.showAsDropDown(
                    this,
                    view,
                    horizontalOffset,
                    verticalOffset,
                    0);
        else
            showAtLocation(view, Gravity.NO_GRAVITY, horizontalOffset, verticalOffset);

    }

    /**
     * Same placement with no extra offset.
     */
    public void showAnchored(View view, int verticalGravity, int horizontalGravity, boolean showBaseOnAnchorEdges) {
        showAligned(view, verticalGravity, horizontalGravity, 0, 0, showBaseOnAnchorEdges);
    }

}
