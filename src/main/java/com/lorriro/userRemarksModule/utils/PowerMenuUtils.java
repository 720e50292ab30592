/*
 * Builds the drop-down that picks how the remark screen searches users: a "Search by" heading,
 * then name, mobile, GR number and unique code (positions 1 to 4), name selected at first.
 */
package com.lorriro.userRemarksModule.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuDismissListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.OnItemSelectedListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;

/**
 * Holds no state, and each call to create builds a separate menu.
 */
public class PowerMenuUtils {

    public static PowerMenu create(Context context, LifecycleOwner lifecycleOwner,
                                   OnItemSelectedListener<PowerMenuItem> listener, MenuDismissListener dismissListener) {
        // Items take positions in the order they are added, so the heading is position 0; moving
        // any addItem line changes which choice a position-based listener sees.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem("Search by"))
                .addItem(new PowerMenuItem("Name", true))
                .addItem(new PowerMenuItem("Mobile"))
                .addItem(new PowerMenuItem("GR number"))
                .addItem(new PowerMenuItem("Unique code"))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(Color.BLACK)
                .setMenuColor(Color.WHITE)
                .setOnMenuItemClickListener(listener)
                .setOnDismissListener(dismissListener)
                .build();
    }
}
