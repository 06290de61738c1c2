package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;

/**
 * Stand-in for the vilyever DrawingView library's ellipse brush; written from its callers in this
 * app. An ellipse filling the dragged box.
 */
public class EllipseBrush extends ShapeBrush {

    public static EllipseBrush defaultBrush() {
        return new EllipseBrush();
    }

    @Override
    public int getKind() {
        return KIND_ELLIPSE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        path.addOval(box(startX, startY, endX, endY), Path.Direction.CW);
    }
}
