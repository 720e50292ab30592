// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the chart legend's settings.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition { RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_CENTER }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    LegendPosition position;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    boolean drawInside;
    float formSize = 8f, formToTextSpace = 5f, xEntrySpace = 6f, yEntrySpace, yOffset = 3f;

    /**
     * Only stores the position; the library's setPosition also sets the alignments, the
     * orientation and drawInside from it.
     */
    public void setPosition(LegendPosition position) { this.position = position; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
    public void setFormSize(float size) { formSize = size; }
    public void setFormToTextSpace(float space) { formToTextSpace = space; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
    public void setYOffset(float offset) { yOffset = offset; }
}
