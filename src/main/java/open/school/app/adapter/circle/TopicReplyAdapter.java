/*
 * Binds replies to a topic: a round avatar with a default placeholder, the replier's name, the
 * reply text, a relative time and the number of replies under it.
 */
package open.school.app.adapter.circle;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.bean.circle.TopicReply;
import open.school.app.holder.circle.ReplyViewHolder;
import open.school.app.utils.CircleTimeUtil;

/**
 * 班级圈话题回复
 */

public class TopicReplyAdapter extends RecyclerAdapterEx<TopicReply, ReplyViewHolder> {

    @Override
    protected void refreshView(int position, ReplyViewHolder holder) {
        TopicReply topicReply = getItem(position);
        holder.getIvLogo().load(topicReply.getReplyUserLogo(), R.mipmap.ic_avatar_default, new CircleRenderer()); // 加载头像
        holder.getTvName().setText(topicReply.getReplyUserName());
        holder.getTvContent().setText(topicReply.getReplyContent());
        holder.getTvCreateTime().setText(CircleTimeUtil.getTimeText(topicReply.getCreateTimeStamp()));

        // Counts below 10000 are shown in full. Larger ones are divided by 10000 and truncated, so
        // 12345 shows '1w+'.
        int replyCount = topicReply.getReplyCount();
        if (replyCount < 10000) {
            holder.getTvReplyCount().setText("" + replyCount);
        } else {
            holder.getTvReplyCount().setText((replyCount/10000) + "w+");
        }

        // The more button is registered with the row position so the handler knows which reply it
        // acts on.
        setOnViewClickListener(position, holder.getIvMore());
    }

    @Override
    protected ReplyViewHolder initViewHolder(View view) {
        return new ReplyViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_topic_reply;
    }
}
