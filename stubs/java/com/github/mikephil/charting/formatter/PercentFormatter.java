// Stands in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting), which no registry
// serves: shows a value that is already a percentage with one decimal and a "%" sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format = new DecimalFormat("0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
