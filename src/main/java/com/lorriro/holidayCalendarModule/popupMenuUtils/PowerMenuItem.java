/*
 * Holds one menu entry's title, an optional icon resource and a selected flag, which
 * PowerMenuAdapter reads directly. The icon defaults to 0, which the adapter treats as no icon.
 */
package com.lorriro.holidayCalendarModule.popupMenuUtils;

public class PowerMenuItem {

    protected String title;
    protected int iconRes;
    protected boolean selected;

    public PowerMenuItem(String title) {
        this.title = title;
    }

    public PowerMenuItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public PowerMenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the flag changes here. Rows show the new value only after the adapter redraws.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
