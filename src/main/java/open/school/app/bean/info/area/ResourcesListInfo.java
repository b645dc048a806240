/*
 * Describes one area resource with its id, name, file extension, classification and type names,
 * and area name, all read-only through getters.
 */
package open.school.app.bean.info.area;

import lib.self.bean.BeanEx;

/**
 * A resource row of an area.
 */
public class ResourcesListInfo extends BeanEx {
    private int resourceID;
    private String resourceName;
    /**
     * A plain string; nothing here normalizes its case or a leading dot.
     */
    private String extension;
    private String resourceClassifyName;
    private String resourceTypeName;
    private String areaName;

    public int getResourceID() {
        return resourceID;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getExtension() {
        return extension;
    }

    public String getResourceClassifyName() {
        return resourceClassifyName;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public String getAreaName() {
        return areaName;
    }
}
