// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the chart's description label.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
