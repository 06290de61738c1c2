/*
 * Pairs a colorBJ string with a selection flag. The flag is a boxed Boolean, so it can hold null
 * as well as true or false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class ColorBean {
    @Keep
    public String colorBJ;
    public Boolean selected;

    public ColorBean(String colorBJ, Boolean selected) {
        this.colorBJ = colorBJ;
        this.selected = selected;
    }

    public String getColorBJ() {
        return colorBJ;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
