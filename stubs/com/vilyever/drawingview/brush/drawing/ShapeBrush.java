package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * Stand-in for the vilyever DrawingView library's shape brush; written from its callers in this
 * app. A shape is dragged out from the first touch point to the last one.
 */
public abstract class ShapeBrush extends Brush {

    @Override
    public void buildPath(Path path, List<float[]> points) {
        float[] start = points.get(0);
        float[] end = points.get(points.size() - 1);
        addShape(path, start[0], start[1], end[0], end[1]);
    }

    /**
     * Adds the outline of this shape for a drag from (startX, startY) to (endX, endY).
     */
    protected abstract void addShape(Path path, float startX, float startY, float endX, float endY);

    /**
     * The box spanned by the drag, whichever way it went.
     */
    protected static RectF box(float startX, float startY, float endX, float endY) {
        return new RectF(Math.min(startX, endX), Math.min(startY, endY),
                Math.max(startX, endX), Math.max(startY, endY));
    }
}
