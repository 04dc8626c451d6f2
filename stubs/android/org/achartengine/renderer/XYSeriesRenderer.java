package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/** Stand-in for achartengine's XYSeriesRenderer: the setters store the values. */
public class XYSeriesRenderer {

    private int color;
    /**
     * Style, fill and legend flags are stored, never drawn, unlike achartengine.
     */
    private PointStyle pointStyle;
    private boolean fillPoints, showLegendItem = true;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setPointStyle(PointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }

    public void setFillPoints(boolean fillPoints) {
        this.fillPoints = fillPoints;
    }

    public void setShowLegendItem(boolean showLegendItem) {
        this.showLegendItem = showLegendItem;
    }
}
