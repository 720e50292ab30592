// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the data of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) { dataSets.add(dataSet); }

    public IPieDataSet getDataSet() { return dataSets.get(0); }

    public float getYValueSum() {
        float sum = 0;
        for (com.github.mikephil.charting.data.PieEntry e : getDataSet().getEntries()) sum += e.getValue();
        return sum;
    }
}
