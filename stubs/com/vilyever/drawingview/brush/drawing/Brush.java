package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Path;

import java.util.List;

/**
 * Stand-in for the base brush of the vilyever DrawingView library; written from its callers in
 * this app. A brush has a colour and a stroke size and turns the touch points of one step into
 * the path that step draws. Steps keep only the brush's kind, so a stored step is redrawn with
 * {@link #ofKind(int)}.
 */
public abstract class Brush {
    public static final int KIND_PEN = 0;
    public static final int KIND_LINE = 1;
    public static final int KIND_RECTANGLE = 2;
    public static final int KIND_ROUNDED_RECTANGLE = 3;
    public static final int KIND_CIRCLE = 4;
    public static final int KIND_ELLIPSE = 5;
    public static final int KIND_ISOSCELES_TRIANGLE = 6;
    public static final int KIND_RIGHT_ANGLED_TRIANGLE = 7;

    private int color = Color.BLACK;
    private float size = 5;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isEraser() {
        return false;
    }

    /**
     * The number that names this brush in a stored step.
     */
    public abstract int getKind();

    /**
     * Adds the figure for the touch points of one step ({x, y} pairs, first to last) to path.
     */
    public abstract void buildPath(Path path, List<float[]> points);

    /**
     * A brush of the given kind, to rebuild the figure of a stored step.
     */
    public static Brush ofKind(int kind) {
        switch (kind) {
            case KIND_LINE:
                return LineBrush.defaultBrush();
            case KIND_RECTANGLE:
                return RectangleBrush.defaultBrush();
            case KIND_ROUNDED_RECTANGLE:
                return RoundedRectangleBrush.defaultBrush();
            case KIND_CIRCLE:
                return CircleBrush.defaultBrush();
            case KIND_ELLIPSE:
                return EllipseBrush.defaultBrush();
            case KIND_ISOSCELES_TRIANGLE:
                return IsoscelesTriangleBrush.defaultBrush();
            case KIND_RIGHT_ANGLED_TRIANGLE:
                return RightAngledTriangleBrush.defaultBrush();
            default:
                return PenBrush.defaultBrush();
        }
    }
}
