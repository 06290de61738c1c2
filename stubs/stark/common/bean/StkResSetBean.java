package stark.common.bean;

import java.util.List;

/**
 * Stand-in for the stark framework's StkResSetBean; written from its callers in this app. The
 * answer to a keyword search: the matching resources.
 */
public class StkResSetBean {
    public List<StkResBean> articleList;

    public StkResSetBean(List<StkResBean> articleList) {
        this.articleList = articleList;
    }
}
