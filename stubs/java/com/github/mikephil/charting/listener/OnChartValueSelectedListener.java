// Stands in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting), which
// no registry serves: told when a slice is tapped, or a tap hits no slice.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
