package stark.common.bean;

/**
 * Stand-in for the stark framework's StkResBean; written from its callers in this app. One
 * resource (a course) of the resource server. selected is the app's own mark and is not sent by
 * the server.
 */
public class StkResBean {
    private int id;
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;
    /**
     * Creation time, for example "2023-05-01T10:00:00".
     */
    private String createAt;
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
