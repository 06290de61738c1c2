package com.vilyever.drawingview.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.vilyever.drawingview.brush.drawing.Brush;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one step of the vilyever DrawingView library's drawing data; written from its
 * callers in this app. One stroke or shape: the brush's kind, colour, size and eraser flag at the
 * time it was drawn, and its touch points. It holds concrete values only, so a drawing stored as
 * JSON reads back with plain Gson.
 */
public class DrawingStep {
    private int brushKind;
    private int color;
    private float size;
    private boolean eraser;
    private List<float[]> points = new ArrayList<>();

    public DrawingStep(Brush brush, float x, float y) {
        brushKind = brush.getKind();
        color = brush.getColor();
        size = brush.getSize();
        eraser = brush.isEraser();
        points.add(new float[]{x, y});
    }

    /**
     * The finger moved to (x, y): a pen stroke gets a new point, a shape a new end point.
     */
    public void moveTo(float x, float y) {
        float[] last = points.get(points.size() - 1);
        if (last[0] == x && last[1] == y) {
            return;
        }
        if (brushKind != Brush.KIND_PEN && points.size() > 1) {
            points.set(points.size() - 1, new float[]{x, y});
        } else {
            points.add(new float[]{x, y});
        }
    }

    /**
     * False for a shape that was tapped and not dragged: it would draw nothing.
     */
    public boolean isVisible() {
        return brushKind == Brush.KIND_PEN || points.size() > 1;
    }

    public void draw(Canvas canvas) {
        Path path = new Path();
        Brush.ofKind(brushKind).buildPath(path, points);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(size);
        paint.setColor(color);
        if (eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(path, paint);
    }
}
