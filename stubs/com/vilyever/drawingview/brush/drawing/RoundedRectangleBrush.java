package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for the vilyever DrawingView library's rounded rectangle brush; written from its
 * callers in this app. A rectangle with rounded corners filling the dragged box.
 */
public class RoundedRectangleBrush extends ShapeBrush {

    public static RoundedRectangleBrush defaultBrush() {
        return new RoundedRectangleBrush();
    }

    @Override
    public int getKind() {
        return KIND_ROUNDED_RECTANGLE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        RectF box = box(startX, startY, endX, endY);
        float radius = Math.min(box.width(), box.height()) / 4;
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
    }
}
