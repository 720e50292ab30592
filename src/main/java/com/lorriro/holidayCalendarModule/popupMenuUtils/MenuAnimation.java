package com.lorriro.holidayCalendarModule.popupMenuUtils;

/**
 * How a {@link PowerMenu} appears; each value names the window animation style it plays.
 */
public enum MenuAnimation {
    NONE(0),
    FADE(android.R.style.Animation_Dialog),
    DROP_DOWN(android.R.style.Animation_Toast);

    private final int style;

    MenuAnimation(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
