/*
 * Holds a type name and its selection flag. The type adapters compare this name with localized
 * strings to decide whether the edit icon is shown.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyTypeBean {
    @Keep
    private String MyType;
    public boolean selected;

    public MyTypeBean(String myType, boolean selected) {
        this.MyType = myType;
        this.selected = selected;
    }

    public String getMyType() {
        return MyType;
    }

    public void setMyType(String myType) {
        this.MyType = myType;
    }
}
