/*
 * Holds a learning resource for both list rows and the detail view: descriptive names, the
 * publisher, flags, and one attachment given by id, name, extension and url. It has getters only,
 * so this class never changes a value once it is filled.
 */
package open.school.app.bean.resources;

import lib.self.bean.BeanEx;

/**
 * A learning resource (list row and detail), with its attachment.
 */
public class ResourcesData extends BeanEx {
    /**
     * resourceID is an int, and resourceCode is a separate String identifier; neither is derived
     * from the other here.
     */
    private int resourceID;
    private String resourceCode;
    private String resourceName;
    private String content;
    private String resourceTypeName;
    private String resourceClassifyName;
    private String schoolStageName;
    private String subjectName;
    /**
     * publisherID is a String, unlike the int resource id.
     */
    private String publisherID;
    private String realName;
    private String userLogo;
    /**
     * createTime is kept as raw text and is not parsed here.
     */
    private String createTime;
    private boolean researchTraining;
    /**
     * allowDownLoad is only a flag, and url is returned whatever it says, so callers must check
     * the flag before downloading.
     */
    private boolean allowDownLoad;
    private String attachmentId;
    private String attachmentName;
    private String extension;
    private String url;

    public int getResourceID() {
        return resourceID;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getContent() {
        return content;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public String getResourceClassifyName() {
        return resourceClassifyName;
    }

    public String getSchoolStageName() {
        return schoolStageName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isResearchTraining() {
        return researchTraining;
    }

    public boolean isAllowDownLoad() {
        return allowDownLoad;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }
}
