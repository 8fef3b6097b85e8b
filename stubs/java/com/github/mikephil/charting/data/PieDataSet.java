// Stands in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), which no registry serves:
// the slices of a pie and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    private final String label;
    private int[] colors = {Color.GRAY};
    private IValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    // colours repeat when there are more slices than colours
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
