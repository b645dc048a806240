/*
 * Describes one file of a capability task as a tree child row: its id, name, extension, download
 * URL and size.
 */
package open.school.app.bean.index;

import lib.self.bean.TreeChildBean;

/**
 * A downloadable file of a capability task; a child row of CapabilityTask.
 */
public class CapabilityChildTask extends TreeChildBean {
    private int fileId;
    private String name;
    private String extension;
    private String url;
    /**
     * A long, so sizes beyond the int range fit; the unit is not fixed here.
     */
    private long size;

    public int getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }
}
