// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the library's colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static int getHoloBlue() { return Color.rgb(51, 181, 229); }
}
