// Stands in for MPAndroidChart's value formatter type (com.github.mikephil.charting), which no
// registry serves: turns a chart value into the text shown for it.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {

    String getFormattedValue(float value);
}
