package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for the vilyever DrawingView library's right-angled triangle brush; written from its
 * callers in this app. The right angle at the bottom left of the dragged box.
 */
public class RightAngledTriangleBrush extends ShapeBrush {

    public static RightAngledTriangleBrush defaultBrush() {
        return new RightAngledTriangleBrush();
    }

    @Override
    public int getKind() {
        return KIND_RIGHT_ANGLED_TRIANGLE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        RectF box = box(startX, startY, endX, endY);
        path.moveTo(box.left, box.top);
        path.lineTo(box.left, box.bottom);
        path.lineTo(box.right, box.bottom);
        path.close();
    }
}
