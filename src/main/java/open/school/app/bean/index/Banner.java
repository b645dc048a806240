/*
 * Describes one banner with its id, image URL, title, link and link-type code, all read-only
 * through getters.
 */
package open.school.app.bean.index;

import lib.self.bean.BeanEx;

/**
 * A home-page banner: picture, title and link (linkType decides how the link opens).
 */
public class Banner extends BeanEx {
    private int bannerID;
    private String url;
    private String title;
    private String link;
    /**
     * A raw int code; the class maps none of its values.
     */
    private int linkType;

    public int getBannerID() {
        return bannerID;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }
}
