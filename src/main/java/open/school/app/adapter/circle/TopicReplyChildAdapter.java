/*
 * Binds nested replies under a reply: avatar, text, relative time and the replier's name. The name
 * of the person replied to is shown beside it only when there is one.
 */
package open.school.app.adapter.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.circle.ReplyChild;
import open.school.app.holder.circle.ReplyChildViewHolder;
import open.school.app.utils.CircleTimeUtil;

/**
 * 班级圈回复的子回复
 */

public class TopicReplyChildAdapter extends RecyclerAdapterEx<ReplyChild, ReplyChildViewHolder> {

    @Override
    protected void refreshView(int position, ReplyChildViewHolder holder) {
        ReplyChild replyChild = getItem(position);
        holder.getIvLogo().load(replyChild.getReplyUserLogo(), R.mipmap.ic_avatar_default, new CircleRenderer()); // 加载头像
        holder.getTvContent().setText(replyChild.getReplyContent());
        holder.getTvCreateTime().setText(CircleTimeUtil.getTimeText(replyChild.getCreateTimeStamp()));

        // 设置用户名称
        holder.getTvReplyName().setText(TextUtil.ellipsisText(replyChild.getReplyUserName(), 8));
        // The final name text is decided here, whatever was set on the line before.
        setUserName(holder.getTvReplyName(), holder.getTvRepliedName(), replyChild.getReplyUserName(), replyChild.getRepliedUserName());

        // The more button carries the row position for the click handler.
        setOnViewClickListener(position, holder.getIvMore());
    }

    @Override
    protected ReplyChildViewHolder initViewHolder(View view) {
        return new ReplyChildViewHolder(view);
    }

    /**
     * With no replied-to name, the second label is hidden and the replier's name is shown in full.
     * Otherwise both names go through TextUtil.ellipsisText with a limit of 8. Both branches set
     * visibility explicitly, so recycled rows stay correct.
     */
    private void setUserName(TextView tvReplyName, TextView tvRepliedName, String replyUserName, String repliedUserName) {
        if (TextUtils.isEmpty(repliedUserName)) {
            goneView(tvRepliedName);
            tvReplyName.setText(replyUserName);
        } else {
            showView(tvRepliedName);
            tvReplyName.setText(TextUtil.ellipsisText(replyUserName, 8));
            tvRepliedName.setText(TextUtil.ellipsisText(repliedUserName, 8));
        }
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_reply_child;
    }
}
