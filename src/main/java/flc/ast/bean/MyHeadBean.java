/*
 * Pairs an int image value, fixed at construction, with a public selection flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyHeadBean {
    @Keep
    private int HeadImg;
    public boolean selected;

    public MyHeadBean(int headImg, boolean selected) {
        this.HeadImg = headImg;
        this.selected = selected;
    }

    public int getHeadImg() {
        return HeadImg;
    }
}
