package com.vilyever.drawingview.db;

import com.vilyever.drawingview.model.DrawingData;

/**
 * Stand-in for the vilyever DrawingView library's saved-drawing record; written from its callers
 * in this app. A drawing's name, the path of its picture file and its drawing data; id is the
 * record's row in the database once inserted.
 */
public class DrawRecord {
    public long id;
    public String name;
    private String imgFilePath;
    private DrawingData drawingData;

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public DrawingData getDrawingData() {
        return drawingData;
    }

    public void setDrawingData(DrawingData drawingData) {
        this.drawingData = drawingData;
    }
}
