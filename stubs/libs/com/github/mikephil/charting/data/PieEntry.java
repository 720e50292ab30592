// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): one slice value.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final Object data;
    private String label;

    public PieEntry(float value) { this(value, null); }
    public PieEntry(float value, Object data) { this.value = value; this.data = data; }
    public PieEntry(float value, String label) { this(value, (Object) null); this.label = label; }

    public float getValue() { return value; }
    public float getY() { return value; }
    public Object getData() { return data; }
    public String getLabel() { return label; }
}
