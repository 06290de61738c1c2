package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;

import java.util.List;

/**
 * Stand-in for the vilyever DrawingView library's freehand pen; written from its callers in this
 * app. Draws a smooth line through every touch point; as an eraser it clears what is under it.
 */
public class PenBrush extends Brush {
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    @Override
    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    @Override
    public int getKind() {
        return KIND_PEN;
    }

    @Override
    public void buildPath(Path path, List<float[]> points) {
        float[] first = points.get(0);
        path.moveTo(first[0], first[1]);
        if (points.size() == 1) {
            // A tap leaves a dot.
            path.lineTo(first[0] + 0.1f, first[1]);
            return;
        }
        // Curves through the midpoints between touch points, with each point as control point.
        for (int i = 1; i < points.size() - 1; i++) {
            float[] p = points.get(i);
            float[] next = points.get(i + 1);
            path.quadTo(p[0], p[1], (p[0] + next[0]) / 2, (p[1] + next[1]) / 2);
        }
        float[] last = points.get(points.size() - 1);
        path.lineTo(last[0], last[1]);
    }
}
