/*
 * Wraps one image string, fixed at construction and read through getPaperImg.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyPaperBean {
    @Keep
    private String PaperImg;

    public MyPaperBean(String paperImg, boolean selected) {
        this.PaperImg = paperImg;
    }

    public String getPaperImg() {
        return PaperImg;
    }
}
