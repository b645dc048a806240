/*
 * Bundles one homework submission with its attachment list. It nests a CommitHomework object and a
 * list of Attachment beans rather than flat IDs.
 */
package open.school.app.post.huodong;

import java.util.List;

import open.school.app.bean.huodong.Attachment;

/**
 * 提交作业（包括生成文件后提交）
 */

public class SaveUserHomework {
    private CommitHomework userHomework;
    /**
     * The list reference is kept as passed, so later changes the caller makes to that list are
     * visible through getAttachments.
     */
    private List<Attachment> attachments;

    public SaveUserHomework(CommitHomework userHomework, List<Attachment> attachments) {
        this.userHomework = userHomework;
        this.attachments = attachments;
    }

    public CommitHomework getUserHomework() {
        return userHomework;
    }

    public void setUserHomework(CommitHomework userHomework) {
        this.userHomework = userHomework;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
