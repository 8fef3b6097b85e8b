// Stands in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry serves:
// only what the app calls. The stand-in chart draws no description text.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
