// Stand-in for github.ankushsachdeva.emojicon (emojicon library, not served): an emoji picker popup above the soft keyboard.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDCDA"};
    private final View rootView;
    private boolean keyBoardOpen;
    private boolean pendingOpen;
    private OnSoftKeyboardOpenCloseListener keyboardListener;
    private EmojiconGridView.OnEmojiconClickedListener clickedListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        // Twelve fixed emoji go into a single six-column grid here, whereas the library's popup
        // pages its emoji by category and has a recents tab.
        for (final String emoji : EMOJIS) {
            TextView cell = new TextView(context);
            cell.setText(emoji);
            cell.setTextSize(24);
            cell.setPadding(16, 16, 16, 16);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickedListener != null) clickedListener.onEmojiconClicked(new Emojicon(emoji));
                }
            });
            grid.addView(cell);
        }
        content.addView(grid);
        final TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextSize(24);
        backspace.setGravity(Gravity.END);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backspaceListener != null) backspaceListener.onEmojiconBackspaceClicked(v);
            }
        });
        content.addView(backspace);
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup's height wraps the grid here; the library's popup is instead resized to the
        // keyboard height it measures while watching the layout.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Watches the root view's height to tell when the soft keyboard opens or closes. */
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            android.graphics.Rect visible = new android.graphics.Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int hidden = rootView.getRootView().getHeight() - visible.bottom;
            boolean open = hidden > 100;
            if (open != keyBoardOpen) {
                keyBoardOpen = open;
                if (keyboardListener != null) {
                    if (open) keyboardListener.onKeyboardOpen(hidden);
                    else keyboardListener.onKeyboardClose();
                }
                if (open && pendingOpen) {
                    pendingOpen = false;
                    showAtBottom();
                }
            }
        });
    }

    public boolean isKeyBoardOpen() {
        return keyBoardOpen;
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup once the keyboard has opened (at once when it already is). */
    public void showAtBottomPending() {
        if (keyBoardOpen) showAtBottom();
        else pendingOpen = true;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        this.keyboardListener = listener;
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        this.clickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.backspaceListener = listener;
    }
}
