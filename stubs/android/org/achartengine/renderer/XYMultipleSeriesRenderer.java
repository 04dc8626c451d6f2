package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for achartengine's XYMultipleSeriesRenderer: the setters store the values; the
 * stand-in GraphicalView draws with the background, axis ranges, point size and series colours.
 */
public class XYMultipleSeriesRenderer {

    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    private int backgroundColor, marginsColor, axesColor, labelsColor, xLabelsColor, gridColor, xLabels, yLabels,
            selectableBuffer;
    private final int[] yLabelsColors = new int[1];
    private float axisTitleTextSize, chartTitleTextSize, labelsTextSize, pointSize;
    private boolean applyBackgroundColor, panX, panY, zoomX, zoomY, zoomButtonsVisible, showGrid, displayValues;
    private int[] margins;
    private double[] initialRange;
    private double xAxisMin, xAxisMax, yAxisMin, yAxisMax;

    public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }
    public XYSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    /**
     * Gives 0 unless setApplyBackgroundColor(true) was called; achartengine returns the stored
     * colour either way.
     */
    public int getBackgroundColor() { return applyBackgroundColor ? backgroundColor : 0; }
    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }
    public void setMarginsColor(int color) { marginsColor = color; }
    public void setAxesColor(int color) { axesColor = color; }
    public void setLabelsColor(int color) { labelsColor = color; }
    public void setXLabelsColor(int color) { xLabelsColor = color; }
    public void setYLabelsColor(int scale, int color) { yLabelsColors[scale] = color; }
    public void setGridColor(int color) { gridColor = color; }
    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    /**
     * Stored only: this stub's GraphicalView offers no panning, zooming or zoom buttons, unlike
     * achartengine.
     */
    public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; }
    public void setZoomEnabled(boolean x, boolean y) { zoomX = x; zoomY = y; }
    public void setZoomButtonsVisible(boolean visible) { zoomButtonsVisible = visible; }
    public void setSelectableBuffer(int buffer) { selectableBuffer = buffer; }
    public void setMargins(int[] margins) { this.margins = margins; }
    public void setPointSize(float size) { pointSize = size; }
    public float getPointSize() { return pointSize; }
    public void setXLabels(int count) { xLabels = count; }
    public void setYLabels(int count) { yLabels = count; }
    public void setShowGrid(boolean show) { showGrid = show; }
    public void setInitialRange(double[] range, int scale) { initialRange = range; }
    public void setDisplayValues(boolean display) { displayValues = display; }
    /**
     * Axis bounds never set stay 0 here, while achartengine works them out from the data.
     */
    public void setXAxisMin(double min) { xAxisMin = min; }
    public double getXAxisMin() { return xAxisMin; }
    public void setXAxisMax(double max) { xAxisMax = max; }
    public double getXAxisMax() { return xAxisMax; }
    public void setYAxisMin(double min) { yAxisMin = min; }
    public double getYAxisMin() { return yAxisMin; }
    public void setYAxisMax(double max) { yAxisMax = max; }
    public double getYAxisMax() { return yAxisMax; }
}
