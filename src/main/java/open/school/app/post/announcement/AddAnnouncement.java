package open.school.app.post.announcement;

import java.util.List;

import open.school.app.bean.huodong.Attachment;

/**
 * Holds the fields of an add-announcement payload: title, content, an optional teacher group id
 * and an attachment list. The values are set through one of two constructors and can be changed
 * later through setters.
 */
public class AddAnnouncement {
    private String title;
    private String content;
    private String teacherGroupID;
    /**
     * Kept as the caller's list reference, so changes the caller makes to that list later show up
     * here.
     */
    private List<Attachment> arrachmentList;

    public AddAnnouncement( String title, String content, String teacherGroupID, List<Attachment> arrachmentList) {
        this.title = title;
        this.content = content;
        this.teacherGroupID = teacherGroupID;
        this.arrachmentList = arrachmentList;
    }

    /**
     * teacherGroupID is left null when this constructor is used.
     */
    public AddAnnouncement( String title, String content, List<Attachment> arrachmentList) {
        this.title = title;
        this.content = content;
        this.arrachmentList = arrachmentList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeacherGroupID() {
        return teacherGroupID;
    }

    public void setTeacherGroupID(String teacherGroupID) {
        this.teacherGroupID = teacherGroupID;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Attachment> getArrachmentList() {
        return arrachmentList;
    }

    public void setArrachmentList(List<Attachment> arrachmentList) {
        this.arrachmentList = arrachmentList;
    }

}
