/*
 * Carries one drawing record from the drawingview library together with its list position, file
 * path, title, date text and width. Only the record has a getter, and the other fields are read
 * directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.vilyever.drawingview.db.DrawRecord;

public class MyDrawBean {
    @Keep
    private DrawRecord drawRecord;
    public int position;
    public String path;
    public String title;
    public String date;
    public int width;

    public MyDrawBean(DrawRecord drawRecord, int position, String path, String title, String date, int width) {
        this.drawRecord = drawRecord;
        this.position = position;
        this.path = path;
        this.title = title;
        this.date = date;
        this.width = width;
    }

    public DrawRecord getDrawRecord() {
        return drawRecord;
    }
}
