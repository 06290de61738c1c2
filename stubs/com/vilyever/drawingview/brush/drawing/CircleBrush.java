package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for the vilyever DrawingView library's circle brush; written from its callers in this
 * app. The largest circle centred in the dragged box.
 */
public class CircleBrush extends ShapeBrush {

    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    public int getKind() {
        return KIND_CIRCLE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        RectF box = box(startX, startY, endX, endY);
        path.addCircle(box.centerX(), box.centerY(), Math.min(box.width(), box.height()) / 2, Path.Direction.CW);
    }
}
