/*
 * Holds one task with its description, name, result text, comment and standard lines, plus a list
 * of child task entries. It plugs into the TreeBean base by handing that list out as its children,
 * so the tree children and the file list are one and the same object.
 */
package open.school.app.bean.index;

import java.util.List;

import lib.self.bean.TreeBean;

public class CapabilityTask extends TreeBean<CapabilityChildTask> {

    private String description;
    private int studentTaskID;
    private int taskID;
    private String taskName;
    private List<CapabilityChildTask> studentTaskFileList;
    private String resultDesc;
    private String commentContent;
    private List<String> standardList;
    private boolean isOpenComment;
    /**
     * Starts at -1 rather than the int default of 0, so until a setter runs, code reading
     * getResult sees -1.
     */
    private int result = -1;


    /**
     * Returns the studentTaskFileList reference itself, not a copy; it is null until
     * setStudentTaskFileList is called.
     */
    @Override
    public List<CapabilityChildTask> getChildren() {
        return studentTaskFileList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStudentTaskID() {
        return studentTaskID;
    }

    public void setStudentTaskID(int studentTaskID) {
        this.studentTaskID = studentTaskID;
    }

    public int getTaskID() {
        return taskID;
    }

    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<CapabilityChildTask> getStudentTaskFileList() {
        return studentTaskFileList;
    }

    /**
     * Replaces the list that getChildren also returns, so this setter changes the tree children
     * too.
     */
    public void setStudentTaskFileList(List<CapabilityChildTask> studentTaskFileList) {
        this.studentTaskFileList = studentTaskFileList;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<String> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<String> standardList) {
        this.standardList = standardList;
    }

    /**
     * The accessor pair is isOpenComment/setOpenComment, so under JavaBeans naming the property is
     * openComment even though the field is isOpenComment.
     */
    public boolean isOpenComment() {
        return isOpenComment;
    }

    public void setOpenComment(boolean openComment) {
        isOpenComment = openComment;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
