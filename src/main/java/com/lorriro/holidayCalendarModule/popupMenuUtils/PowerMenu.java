package com.lorriro.holidayCalendarModule.popupMenuUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A popup list of {@link PowerMenuItem}s shown under an anchor; a tap on a row hands its position
 * and item to the listener set on the {@link Builder}.
 */
public class PowerMenu {
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final PowerMenuAdapter adapter;
    private OnItemSelectedListener<PowerMenuItem> menuItemClickListener;
    private MenuDismissListener dismissListener;

    private PowerMenu(Builder builder) {
        Context context = builder.context;
        listView = new ListView(context);
        adapter = new PowerMenuAdapter(listView);
        if (builder.textColor != -2) adapter.setNoSelectedTextColor(builder.textColor);
        if (builder.menuColor != -2) adapter.setUnselectedBackground(builder.menuColor);
        for (PowerMenuItem item : builder.items) adapter.addItem(item);
        listView.setAdapter(adapter);
        listView.setPadding((int) builder.padding, (int) builder.padding, (int) builder.padding, (int) builder.padding);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (menuItemClickListener != null) {
                menuItemClickListener.onItemSelected(position, (PowerMenuItem) adapter.getItem(position));
            }
        });
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.menuColor == -2 ? 0xFFFFFFFF : builder.menuColor);
        background.setCornerRadius(builder.menuRadius);
        popupWindow = new PopupWindow(listView, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setElevation(builder.menuShadow);
        if (builder.animation != null && builder.animation.getStyle() != 0) {
            popupWindow.setAnimationStyle(builder.animation.getStyle());
        }
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
        menuItemClickListener = builder.listener;
        dismissListener = builder.dismissListener;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Marks the item at position as the selected one (used by the remark screen's search-by menu). */
    public void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnMenuItemClickListener(OnItemSelectedListener<PowerMenuItem> listener) {
        menuItemClickListener = listener;
    }

    public static class Builder {
        private final Context context;
        private final java.util.List<PowerMenuItem> items = new java.util.ArrayList<>();
        private MenuAnimation animation = MenuAnimation.DROP_DOWN;
        private OnItemSelectedListener<PowerMenuItem> listener;
        private MenuDismissListener dismissListener;
        private float menuRadius;
        private float menuShadow;
        private float padding;
        private int textColor = -2;
        private int menuColor = -2;
        private int width;

        public Builder(Context context) {
            this.context = context;
            this.width = (int) (180 * context.getResources().getDisplayMetrics().density);
        }

        public Builder addItem(PowerMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder setMenuRadius(float radius) {
            this.menuRadius = radius;
            return this;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            this.menuShadow = shadow;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnItemSelectedListener<PowerMenuItem> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnDismissListener(MenuDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
