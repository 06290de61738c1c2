package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stand-in for the vilyever DrawingView library's isosceles triangle brush; written from its
 * callers in this app. Apex at the top middle of the dragged box, base along its bottom.
 */
public class IsoscelesTriangleBrush extends ShapeBrush {

    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    public int getKind() {
        return KIND_ISOSCELES_TRIANGLE;
    }

    @Override
    protected void addShape(Path path, float startX, float startY, float endX, float endY) {
        RectF box = box(startX, startY, endX, endY);
        path.moveTo(box.centerX(), box.top);
        path.lineTo(box.right, box.bottom);
        path.lineTo(box.left, box.bottom);
        path.close();
    }
}
