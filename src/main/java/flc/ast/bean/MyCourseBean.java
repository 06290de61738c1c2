package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A favourite course as stored in the "COLLECTION" JSON list: its resource id (kept as text),
 * image url, page url, title, description, creation time and the label it is filed under.
 */
public class MyCourseBean {
    @Keep
    public String id;
    public String imgUrl;
    public String url;
    public String title;
    public String des;
    public String time;
    public String courseType;

    public MyCourseBean(int id, String imgUrl, String url, String title, String des, String time, String courseType) {
        // Stored as text, e.g. 42 becomes "42".
        this.id = String.valueOf(id);
        this.imgUrl = imgUrl;
        this.url = url;
        this.title = title;
        this.des = des;
        this.time = time;
        this.courseType = courseType;
    }

    /**
     * The id as the number it was made from.
     */
    public int getId() {
        // Throws NumberFormatException if id was later set to text that is not an integer.
        return Integer.parseInt(id);
    }
}
