package stark.common.bean;

/**
 * Stand-in for the stark framework's StkTagResBean; written from its callers in this app. One tag
 * of the resource server; its hashid is the last segment of the URLs that ask for its content.
 */
public class StkTagResBean {
    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
