package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for achartengine's GraphicalView: draws each series' points as a polyline within the
 * renderer's axis ranges; its content description names the points, e.g. "English: 0,18 1,22".
 */
public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        StringBuilder points = new StringBuilder();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            points.append(s > 0 ? "; " : "").append(series.getTitle()).append(":");
            for (int i = 0; i < series.getItemCount(); i++) {
                points.append(" ").append(number(series.getX(i))).append(",").append(number(series.getY(i)));
            }
        }
        setContentDescription(points);
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Invalidates directly on the calling thread, whereas achartengine's repaint posts the
     * invalidation through a handler.
     */
    public void repaint() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only lines and points, with no axes, labels, grid, legend or touch zoom and pan,
        // unlike achartengine.
        canvas.drawColor(renderer.getBackgroundColor());
        float width = getWidth(), height = getHeight();
        double xSpan = Math.max(renderer.getXAxisMax() - renderer.getXAxisMin(), 1);
        double ySpan = Math.max(renderer.getYAxisMax() - renderer.getYAxisMin(), 1);
        paint.setStrokeWidth(4);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(renderer.getSeriesRendererAt(s).getColor());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) ((series.getX(i) - renderer.getXAxisMin()) / xSpan * width);
                float y = (float) (height - (series.getY(i) - renderer.getYAxisMin()) / ySpan * height);
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
                canvas.drawCircle(x, y, renderer.getPointSize(), paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
