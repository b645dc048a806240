/*
 * Binds class-circle topics to list rows: publisher avatar and name, badges, text with a
 * collapse/expand label, a picture grid, time, and like and reply counts. Whether the text
 * overflows six lines is measured once per topic on first display and cached on the Topic. Later
 * binds of the same topic reuse that result along with its show-all state. Clicks on the expand
 * label and the like area go to an outside handler with the row position, while taps on pictures
 * open a preview screen directly.
 */
package open.school.app.adapter.circle;

import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;

import open.school.app.R;
import open.school.app.activity.circle.PreviewTopicImagesActivity;
import open.school.app.bean.NetPhotoInfo;
import open.school.app.bean.circle.Topic;
import open.school.app.holder.circle.TopicViewHolder;
import open.school.app.utils.CircleTimeUtil;

/**
 * 班级圈话题
 */

public class TopicAdapter extends RecyclerAdapterEx<Topic, TopicViewHolder> {

    /**
     * Number of lines a collapsed topic shows. Both the first measurement and the collapsed state
     * use it.
     */
    private final int KSeeCount = 6; // 收起时显示的行数
    /**
     * When true, every row shows its comment-count area; the setting applies to all rows at once.
     */
    private boolean isCommentState;

    public void setCommentState(boolean isCommentState) {
        this.isCommentState = isCommentState;
    }

    @Override
    protected void refreshView(final int position, TopicViewHolder holder) {
        final Topic topic = getItem(position);
        holder.getIvLogo().load(topic.getPublisherLogo(), R.mipmap.ic_avatar_default, new CircleRenderer()); // 加载头像
        holder.getIvLogo().getHierarchy().setFadeDuration(300);
        holder.getTvName().setText(topic.getPublisherName());

        if (isCommentState) {
            showView(holder.getLayoutCommentNum());
        } else {
            goneView(holder.getLayoutCommentNum());
        }

        if (topic.isOfficial()) {
            showView(holder.getIvOfficial());
        } else {
            goneView(holder.getIvOfficial());
        }

        if (topic.isExcellent()) {
            showView(holder.getIvExcellent());
        } else {
            goneView(holder.getIvExcellent());
        }

        // 话题内容
        final String content = topic.getContent();
        final TextView tvContent = holder.getTvContent();
        if (TextUtils.isEmpty(content)) {
            goneView(tvContent);
            goneView(holder.getTvExpand());
        } else {
            showView(tvContent);
            tvContent.setText(content);
            tvContent.setMaxLines(100);
            // On the first bind of this topic, the text is clamped to six lines and measured after
            // layout, because line and ellipsis data exist only once the text has been laid out.
            if (!topic.isHasGetEllipsis()) {
                tvContent.setMaxLines(KSeeCount);
                tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so the measurement runs a single time,
                        // not before every frame.
                        tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        Layout layout = tvContent.getLayout();
                        if (layout != null) {
                            // Reads the ellipsis count of the last laid-out line. A positive count
                            // means text was cut, so the expand label appears; for example, ten
                            // lines of text clamped to six report hidden characters. The count is
                            // stored on the topic for later binds.
                            int ellipsisCount = layout.getEllipsisCount(tvContent.getLineCount() - 1);
                            topic.setEllipsisCount(ellipsisCount);
                            if (ellipsisCount > 0) { // 有省略，显示展开
                                showView(holder.getTvExpand());
                                holder.getTvExpand().setText("展开");
                            } else {
                                goneView(holder.getTvExpand());
                            }
                        } else {
                            goneView(holder.getTvExpand());
                        }
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
                // The topic is marked as measured at once, before the listener fires. A rebind in
                // between therefore takes the cached branch with whatever count is stored at that
                // moment.
                topic.setHasGetEllipsis(true);
            } else {
                // Cached path for text that was cut: in show-all state it shows all lines with
                // '收起', otherwise six lines with '展开'. Text that was not cut shows all lines and
                // no label.
                if (topic.getEllipsisCount() > 0) {
                    showView(holder.getTvExpand());
                    if (topic.isShowAll()) {
                        holder.getTvExpand().setText("收起");
                        tvContent.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        holder.getTvExpand().setText("展开");
                        tvContent.setMaxLines(KSeeCount);
                    }
                } else {
                    goneView(holder.getTvExpand());
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                }
            }
        }

        // 显示图片
        if (topic.getPicUrlList() != null && !topic.getPicUrlList().isEmpty()) {
            showView(holder.getLayoutImages());
            ArrayList<NetPhotoInfo> photoInfos = new ArrayList<>();
            // Each URL gets a resize suffix asking for width 200, or width 400 when the topic has
            // only one picture.
            String afterUrl = "?x-oss-process=image/resize,w_200";
            if (topic.getPicUrlList().size() == 1) {
                afterUrl = "?x-oss-process=image/resize,w_400";
            }
            for (int index = 0; index < topic.getPicUrlList().size(); index ++) {
                NetPhotoInfo photoInfo = new NetPhotoInfo();
                photoInfo.url = topic.getPicUrlList().get(index) + afterUrl;
                photoInfos.add(photoInfo);
            }
            holder.getLayoutImages().setList(photoInfos);
            // 点击事件监听
            holder.getLayoutImages().setOnItemClickListener((nowView, nowPosition) -> {
                Intent intent = new Intent(getContext(), PreviewTopicImagesActivity.class);
                // The preview receives the original URL list, without the resize suffix, and the
                // tapped index. The new-task flag allows starting from a non-Activity context.
                intent.putExtra("choose_photos", topic.getPicUrlList());
                intent.putExtra("position", nowPosition);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            });
        } else {
            goneView(holder.getLayoutImages());
        }

        // 发布时间
        holder.getTvCreateTime().setText(CircleTimeUtil.getTimeText(topic.getCreateTimeStamp()));
        // 是否点赞
        holder.getIvSupport().setSelected(topic.isSupport());
        // 点赞数量
        int supportCount = topic.getSupportCount();
        // Counts of 10000 and up are shown in whole units of ten thousand, truncated; for example
        // 25999 gives '2w+'.
        if (supportCount < 10000) {
            holder.getTvSupportCount().setText("" + supportCount);
        } else {
            holder.getTvSupportCount().setText((supportCount/10000) + "w+");
        }
        // 回复数量
        int replyCount = topic.getReplyCount();
        if (replyCount < 10000) {
            holder.getTvReplyCount().setText("" + replyCount);
        } else {
            holder.getTvReplyCount().setText((replyCount/10000) + "w+");
        }

        setOnViewClickListener(position, holder.getTvExpand());
        setOnViewClickListener(position, holder.getLayoutSupport());
    }

    @Override
    protected TopicViewHolder initViewHolder(View view) {
        return new TopicViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_topic;
    }
}
