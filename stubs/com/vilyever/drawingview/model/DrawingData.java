package com.vilyever.drawingview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vilyever DrawingView library's drawing data; written from its callers in this
 * app. What a drawing holds: its steps in the order they are drawn, and its background colour.
 */
public class DrawingData {
    private List<DrawingStep> steps = new ArrayList<>();
    private int backgroundColor;

    public DrawingData() {
    }

    public DrawingData(List<DrawingStep> steps, int backgroundColor) {
        this.steps = steps;
        this.backgroundColor = backgroundColor;
    }

    public List<DrawingStep> getStepsToDraw() {
        return steps;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
