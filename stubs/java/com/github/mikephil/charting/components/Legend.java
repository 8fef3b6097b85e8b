// Stands in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry serves:
// only what the app calls. The settings are kept; the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private boolean enabled = true;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private LegendOrientation orientation;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }
}
