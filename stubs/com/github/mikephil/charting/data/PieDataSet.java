package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library's pie data set (not served by any registry reachable here): the
 * entries and the colours of their slices, taken in turn. Slice space and selection shift only
 * keep their value.
 */
public class PieDataSet {
    private final List<Entry> yVals;
    private int[] colors = {0xff888888};
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
