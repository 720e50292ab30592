// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the slices of a pie with their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace, selectionShift = 18f;
    private boolean drawIcons = true;
    private ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override public List<PieEntry> getEntries() { return entries; }
    @Override public String getLabel() { return label; }
    @Override public List<Integer> getColors() { return colors; }
    public int getEntryCount() { return entries.size(); }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }
    /**
     * Stored as given, while MPAndroidChart clamps the space to 0 to 20 dp and converts it to
     * pixels.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public void setValuePosition(ValuePosition position) { valuePosition = position; }
}
