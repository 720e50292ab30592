package com.lorriro.Dashboard;

/**
 * One dashboard tile: its title, its icon (the icon's resource id also tells the dashboard which
 * screen the tile opens) and the unread count shown on it.
 */
public class DashboardItem {
    private String title;
    private int iconRes;
    private int badgeCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
