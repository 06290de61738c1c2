package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;

/**
 * Stand-in for the vilyever DrawingView library's rectangle brush; written from its callers in
 * this app. A rectangle filling the dragged box.
 */
public class RectangleBrush extends ShapeBrush {

    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    public int getKind() {
        return KIND_RECTANGLE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        path.addRect(box(startX, startY, endX, endY), Path.Direction.CW);
    }
}
