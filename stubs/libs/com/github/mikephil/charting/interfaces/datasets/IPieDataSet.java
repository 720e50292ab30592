// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a pie data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

public interface IPieDataSet {
    List<PieEntry> getEntries();
    String getLabel();
    List<Integer> getColors();
}
