/*
 * Carries one update offer: the package at packageUrl, its version name, description, force flag
 * and size in bytes. Getters only, so the screens read the offer but never change it.
 */
package open.school.app.bean;

import lib.self.bean.BeanEx;

/**
 * Result of the update check, passed between the update screens as an Intent extra.
 */
public class UpdateState extends BeanEx {
    private String packageUrl;
    private String versionName;
    private String description;
    private boolean forceUpdate;
    // package size in bytes, compared with the downloaded file
    private long size;

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public long getSize() {
        return size;
    }
}
