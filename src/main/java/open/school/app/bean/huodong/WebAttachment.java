/*
 * Describes an attachment by id, type, related id, file name, url, size and extension, all held as
 * Strings. It implements Serializable without declaring serialVersionUID, so the serialization
 * runtime derives one from the class structure, and changing the fields changes that value.
 */
package open.school.app.bean.huodong;

import java.io.Serializable;

public class WebAttachment implements Serializable{
    /**
     * Field names start with a capital letter, so the setters assign them without this. The bean
     * properties from the getters are lower camel case, such as attachmentId, while the field
     * names stay capitalized.
     */
    private String AttachmentId;//附件编号
    private String AttachmentType;//附件类型
    private String RelationId;//关联功能编号(eg：项目编号、试卷编号、题目编号等等)
    private String Name;//文件名称
    private String Url;//文件物理路径
    /**
     * Kept as a String; nothing here parses it into a number.
     */
    private String Size;//文件大小
    private String Extension;//文件扩展名(eg:png、doc)

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getAttachmentType() {
        return AttachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        AttachmentType = attachmentType;
    }

    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }
}
