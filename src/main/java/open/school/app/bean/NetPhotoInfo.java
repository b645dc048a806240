/*
 * Holds only a public url, read and written directly without accessors.
 */
package open.school.app.bean;

import lib.self.bean.BeanEx;

/**
 * A network picture shown in the image grid and the preview pages.
 */
public class NetPhotoInfo extends BeanEx {
    public String url;
}
