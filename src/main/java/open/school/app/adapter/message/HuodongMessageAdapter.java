/*
 * Binds activity message rows and chooses the content styling and state icon from the message's
 * numeric type. Title and push time are filled the same way for every type. Most branches hide the
 * content view when the content is empty. Otherwise they show it as plain text, as text with a
 * green span or as rendered HTML, and set a new, pass, not-pass or audit-requirement icon.
 */
package open.school.app.adapter.message;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.message.MyMessage;
import open.school.app.holder.message.HuodongMessageViewHolder;

public class HuodongMessageAdapter extends RecyclerAdapterEx<MyMessage, HuodongMessageViewHolder> {

    @Override
    protected void refreshView(int position, HuodongMessageViewHolder holder) {
        MyMessage myMessage = getItem(position);
        holder.getTvTitle().setText(myMessage.getTitle());
        holder.getTvPushTime().setText(TimeUtil.dateToYMDDigital(myMessage.getPushTime()));
        String content = myMessage.getContent();
        if (myMessage.getType() == 6) { // 高亮发布者名称
            if (TextUtils.isEmpty(content)) {
                goneView(holder.getTvContent());
            } else {
                showView(holder.getTvContent());

                // The publisher name is taken to open the content, so its length sets how many
                // leading characters turn green. A 3-character name colors indices 0 to 2; an
                // empty name gives a zero-length span.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
                int len = TextUtils.isEmpty(myMessage.getActivityPublisherName()) ? 0 : myMessage.getActivityPublisherName().length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00BB72"));
                stringBuilder.setSpan(foregroundColorSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTvContent().setText(stringBuilder);
                // In this branch and the next three, the state icon is set only when the content
                // is non-empty; types 42 and 43 set it before the check.
                holder.getIvState().setImageResource(R.mipmap.message_icon_new);
            }
        } else if (myMessage.getType() == 26 || myMessage.getType() == 27 || myMessage.getType() == 28) {
            if (TextUtils.isEmpty(content)) {
                goneView(holder.getTvContent());
            } else {
                showView(holder.getTvContent());
                holder.getTvContent().setText(content);
                holder.getIvState().setImageResource(R.mipmap.message_icon_new);
            }
        } else if (myMessage.getType() == 10) { // 作业审核
            if (TextUtils.isEmpty(content)) {
                goneView(holder.getTvContent());
            } else {
                showView(holder.getTvContent());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00BB72"));
                if (myMessage.isHomeworkAuditState()) { // 通过
                    holder.getIvState().setImageResource(R.mipmap.message_icon_pass);
                } else {
                    holder.getIvState().setImageResource(R.mipmap.message_icon_not_pass);
                }
                // Colors the two characters just before the last one. Content of length 12 gets
                // the span from index 9 to 11, which covers indices 9 and 10 because the end is
                // exclusive.
                stringBuilder.setSpan(foregroundColorSpan, content.length() - 3, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTvContent().setText(stringBuilder);
            }
        } else if (myMessage.getType() == 41) { // 审核要求
            if (TextUtils.isEmpty(content)) {
                goneView(holder.getTvContent());
            } else {
                showView(holder.getTvContent());
                holder.getIvState().setImageResource(R.mipmap.ic_audit_require);
                // Html.fromHtml parses the content as markup, so tags are rendered instead of
                // shown literally.
                holder.getTvContent().setText(Html.fromHtml(content));
            }
        } else if (myMessage.getType() == 42 || myMessage.getType() == 43) {
            // Types 42 and 43 show HTML content with the new icon, using the same empty check and
            // visibility change as the other branches.
            holder.getIvState().setImageResource(R.mipmap.message_icon_new);
            if (TextUtils.isEmpty(content)) {
                goneView(holder.getTvContent());
            } else {
                showView(holder.getTvContent());
                holder.getTvContent().setText(Html.fromHtml(content));
            }
        } else { // 默认为审核不通过
            // Any type not matched above always shows the content view, even when it is empty, and
            // marks the row with the not-pass icon.
            showView(holder.getTvContent());
            holder.getTvContent().setText(content);
            holder.getIvState().setImageResource(R.mipmap.message_icon_not_pass);
        }
    }

    @Override
    protected HuodongMessageViewHolder initViewHolder(View v) {
        return new HuodongMessageViewHolder(v);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_list_mesage_huodong;
    }
}
