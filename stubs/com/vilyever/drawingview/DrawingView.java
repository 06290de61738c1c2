package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.Brush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.model.DrawingData;
import com.vilyever.drawingview.model.DrawingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vilyever DrawingView library's drawing view; written from its callers in this
 * app. The user draws on it with the current brush: each touch from down to up is one step (a pen
 * stroke or a dragged shape). Finished steps are painted on an offscreen layer, so the eraser
 * clears only strokes and leaves the background colour and the view's background showing. Undo
 * and redo move steps between the step list and a redo list.
 */
public class DrawingView extends View {

    /**
     * Told after every change to what can be undone or redone.
     */
    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    private final List<DrawingStep> steps = new ArrayList<>();
    private final List<DrawingStep> undoneSteps = new ArrayList<>();
    private int drawingBackgroundColor = Color.TRANSPARENT;
    private Brush brush = PenBrush.defaultBrush();
    private DrawingStep currentStep;
    private Bitmap layer;
    private Canvas layerCanvas;
    private UndoRedoStateDelegate undoRedoStateDelegate;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    /**
     * A copy of the drawing as it stands: the steps not undone, and the background colour.
     */
    public DrawingData getDrawingData() {
        return new DrawingData(new ArrayList<>(steps), drawingBackgroundColor);
    }

    /**
     * Shows the given drawing in place of the current one; nothing is left to redo.
     */
    public void refreshWithDrawingData(DrawingData data) {
        steps.clear();
        steps.addAll(data.getStepsToDraw());
        undoneSteps.clear();
        drawingBackgroundColor = data.getBackgroundColor();
        redrawLayer();
        notifyUndoRedoState();
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    public boolean canRedo() {
        return !undoneSteps.isEmpty();
    }

    public boolean undo() {
        if (!canUndo()) {
            return false;
        }
        undoneSteps.add(steps.remove(steps.size() - 1));
        redrawLayer();
        notifyUndoRedoState();
        return true;
    }

    public boolean redo() {
        if (!canRedo()) {
            return false;
        }
        DrawingStep step = undoneSteps.remove(undoneSteps.size() - 1);
        steps.add(step);
        if (layerCanvas != null) {
            step.draw(layerCanvas);
        }
        invalidate();
        notifyUndoRedoState();
        return true;
    }

    /**
     * Removes every step and the background colour; this cannot be undone.
     */
    public void clear() {
        steps.clear();
        undoneSteps.clear();
        drawingBackgroundColor = Color.TRANSPARENT;
        redrawLayer();
        notifyUndoRedoState();
    }

    /**
     * The colour under the strokes. The drawing has one layer, so layer is not used.
     */
    public void setBackgroundColor(int layer, int color) {
        drawingBackgroundColor = color;
        invalidate();
    }

    /**
     * The delegate is told the current state at once, then after every change.
     */
    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        undoRedoStateDelegate = delegate;
        notifyUndoRedoState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            redrawLayer();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(drawingBackgroundColor);
        if (layer == null) {
            return;
        }
        if (currentStep == null) {
            canvas.drawBitmap(layer, 0, 0, null);
            return;
        }
        // The step being drawn goes on a layer of its own with the finished ones, so that an
        // eraser stroke clears strokes only.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(layer, 0, 0, null);
        currentStep.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStep = new DrawingStep(brush, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStep != null) {
                    currentStep.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStep != null) {
                    currentStep.moveTo(x, y);
                    if (currentStep.isVisible()) {
                        addStep(currentStep);
                    }
                    currentStep = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentStep = null;
                break;
        }
        invalidate();
        return true;
    }

    private void addStep(DrawingStep step) {
        steps.add(step);
        undoneSteps.clear();
        if (layerCanvas != null) {
            step.draw(layerCanvas);
        }
        notifyUndoRedoState();
    }

    private void redrawLayer() {
        if (layerCanvas != null) {
            layer.eraseColor(Color.TRANSPARENT);
            for (DrawingStep step : steps) {
                step.draw(layerCanvas);
            }
        }
        invalidate();
    }

    private void notifyUndoRedoState() {
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }
}
