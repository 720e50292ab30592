package com.lorriro.chart;

/**
 * One slice of a {@link PieView}: its value, its colour and an optional label (attendance shows
 * "Present", "Absent", "Leave"; exam results leave it out).
 */
public class ChartEntry {
    private final float value;
    private final String label;
    private final int color;

    public ChartEntry(float value, int color) {
        this(value, null, color);
    }

    public ChartEntry(float value, String label, int color) {
        this.value = value;
        this.label = label;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
