// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the data of a chart and its value text style.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.PercentFormatter;
import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {
    protected final List<T> dataSets = new ArrayList<>();
    float valueTextSize = 10f;
    int valueTextColor;
    Typeface valueTypeface;
    PercentFormatter valueFormatter;

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    /**
     * These styles are only stored here, whereas the library passes each one on to every data set.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public void setValueFormatter(PercentFormatter formatter) { valueFormatter = formatter; }
}
