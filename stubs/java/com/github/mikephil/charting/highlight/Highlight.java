// Stands in for MPAndroidChart's Highlight (com.github.mikephil.charting), which no registry serves:
// which slice was tapped.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int index;

    public Highlight(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
