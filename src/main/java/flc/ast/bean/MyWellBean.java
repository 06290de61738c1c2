/*
 * Pairs an int that MyWellAdapter passes to setImageResource with the selection flag that adapter
 * reads to draw its highlight frame.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyWellBean {
    @Keep
    private int WellImg;
    public boolean selected;

    public MyWellBean(int wellImg, boolean selected) {
        this.WellImg = wellImg;
        this.selected = selected;
    }

    public int getWellImg() {
        return WellImg;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
