/*
 * Wraps the parsed reply in two levels. getData returns TopicData, which holds the topic and its
 * reply list, while timeStamp sits beside it at the top level. Nothing here sets these fields, so
 * any part missing from the parsed data stays null, and callers should check each level.
 */
package open.school.app.bean.circle;

import java.util.List;

import lib.self.bean.BeanEx;

/**
 * Instance of TopicDetailResponse: the topic with a page of its replies, and the time
 * stamp sent back for the next page.
 */
public class TopicDetail extends BeanEx {
    private TopicData data;
    private long timeStamp;

    public TopicData getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public static class TopicData extends BeanEx {
        private Topic topic;
        private List<TopicReply> replyList;

        public Topic getTopic() {
            return topic;
        }

        public List<TopicReply> getReplyList() {
            return replyList;
        }
    }
}
