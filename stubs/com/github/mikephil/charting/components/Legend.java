package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's legend (not served by any registry reachable here): it only
 * keeps whether it is enabled, and PieChart draws no legend.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
