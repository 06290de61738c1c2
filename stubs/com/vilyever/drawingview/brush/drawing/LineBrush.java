package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;

/**
 * Stand-in for the vilyever DrawingView library's line brush; written from its callers in this
 * app. A straight line from the drag's start to its end.
 */
public class LineBrush extends ShapeBrush {

    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    public int getKind() {
        return KIND_LINE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
    }
}
