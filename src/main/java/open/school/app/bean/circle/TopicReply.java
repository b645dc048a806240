/*
 * Holds one reply exactly as parsed. Every field has a getter and none has a setter, so nothing in
 * this class changes a reply after it is built. replyCount and canDelete arrive with the reply and
 * are not worked out here, so the list shows them as given.
 */
package open.school.app.bean.circle;

import lib.self.bean.BeanEx;

/**
 * A first-level reply to a circle topic.
 */
public class TopicReply extends BeanEx {
    private int replyID;
    private String replyUserID;
    private String replyUserName;
    private String replyUserLogo;
    private String replyContent;
    private long createTimeStamp;
    private int replyCount;
    private boolean canDelete;

    public int getReplyID() {
        return replyID;
    }

    public String getReplyUserID() {
        return replyUserID;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyUserLogo() {
        return replyUserLogo;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public boolean isCanDelete() {
        return canDelete;
    }
}
