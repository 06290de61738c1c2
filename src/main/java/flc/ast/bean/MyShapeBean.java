/*
 * Links an int image value to a ShapeBrush from the drawingview library and a selection flag. The
 * brush and the flag are public fields that can also be reached through getBrush and setSelected.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.vilyever.drawingview.brush.drawing.ShapeBrush;

public class MyShapeBean {
    @Keep
    private int ShapeImg;
    public ShapeBrush brush;
    public boolean selected;

    public MyShapeBean(int shapeImg, ShapeBrush brush, boolean selected) {
        this.ShapeImg = shapeImg;
        this.brush = brush;
        this.selected = selected;
    }

    public int getShapeImg() {
        return ShapeImg;
    }

    public ShapeBrush getBrush() {
        return brush;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
