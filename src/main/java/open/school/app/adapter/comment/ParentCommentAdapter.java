/*
 * Renders a two-level comment tree: top-level comments are parent rows and their replies are child
 * rows beneath them, with both using NewCommentViewHolder over different layouts. Parent rows show
 * avatar, shortened name, role, manager badge, praise count and state, content and a delete icon.
 * Child rows build a name line with an inline image between the replier and replied-to names. Each
 * child row uses its index among the parent's loaded children to choose corner radii and connector
 * views, so one parent's replies form a single rounded card. The last loaded child can also show
 * an entry with the total reply count.
 */
package open.school.app.adapter.comment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import com.flyco.roundview.RoundViewDelegate;

import lib.self.LogMgr;
import lib.self.adapter.recycler.TreeRecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.comment.ChildComment;
import open.school.app.bean.comment.ParentComment;
import open.school.app.holder.comment.NewCommentViewHolder;

public class ParentCommentAdapter extends TreeRecyclerAdapterEx<ParentComment,
        ChildComment, NewCommentViewHolder> {

    // 回复
    private final String KReply = " 回复 ";

    @Override
    protected void refreshParentView(int position, int parentPosition, NewCommentViewHolder holder) {
        ParentComment data = getItem(parentPosition);

        // 上分割线
        if (parentPosition == 0) {
            // The first parent (parentPosition 0) has no divider above it; every later parent
            // shows one.
            goneView(holder.getViewDiv());
        } else {
            showView(holder.getViewDiv());
        }

        //头像
        holder.getIvLogo().load(data.getCommentUserLogo() + "?x-oss-process=image/resize,w_200",
                R.mipmap.ic_avatar_default, new CircleRenderer());

        //名字
        holder.getTvName()
                .setText(TextUtil.ellipsisText(data.getCommentRealName(), 11));

        //角色
        if (TextUtils.isEmpty(data.getRoleName())) {
            goneView(holder.getTvRoleName());
        } else {
            showView(holder.getTvRoleName());
            holder.getTvRoleName().setText(data.getRoleName());
        }

        //管理员
        if (data.getManagerFlag() > 0) {
            // Any positive manager flag shows the badge; zero or a negative value hides it.
            showView(holder.getTvManagerFlag());
        } else {
            goneView(holder.getTvManagerFlag());
        }

        //时间
        holder.getTvTime().setText(TimeUtil.dateToYMDHMDigital(data.getCreateTime()));

        //赞
        holder.getTvPraiseNumber().setText("" + data.getPraiseNumber());
        //赞（点赞状态）
        holder.getIvPraise().setSelected(data.isPraiseFlag());

        //内容
        holder.getTvContent().setText(data.getCommentContent());

        // 删除按钮
        if (data.isDel()) {
            showView(holder.getIvDel());
        } else {
            goneView(holder.getIvDel());
        }

        // 绑定事件
        setOnViewClickListener(position, holder.getIvLogo());
        setOnViewClickListener(position, holder.getIvDel());
        // Clicks report position, the flat adapter position, while the data above was read with
        // parentPosition.
        setOnViewClickListener(position, holder.getIvPraise());

    }

    @Override
    protected void refreshChildView(int position, int parentPosition,
                                    int childPosition, NewCommentViewHolder holder) {
        // Child data is fetched by parent and child index; the flat position is used only for the
        // click bindings below.
        ChildComment data = getChildItem(parentPosition, childPosition);

        LogMgr.e(TAG, "childPosition = " + childPosition);

        // Only the commenter name is shortened before the span offsets are computed, so the
        // offsets below match the text actually set.
        String commentName = TextUtil.ellipsisText(data.getCommentRealName(), 6);
        String byCommentName = data.getByCommentRealName();

        if (TextUtils.isEmpty(byCommentName)) {
            holder.getTvName().setText(commentName);
        } else {
            // Example: commenter "Alice" and replied-to "Bob" give "Alice 回复 Bob", with the
            // replied-to name also cut at 6.
            String replyStr = commentName + KReply + TextUtil.ellipsisText(byCommentName, 6);

            ImageSpan imgBySpan = new ImageSpan(getContext(), R.mipmap.ic_comment_by);
            SpannableString imgSpan = new SpannableString(replyStr);
            int start = commentName.length();
            // The span covers exactly the KReply text, surrounding spaces included, so that text
            // is drawn as the ic_comment_by image. With a 5-character name it runs from index 5 to
            // 9, since KReply has length 4.
            imgSpan.setSpan(imgBySpan, start,
                    start + KReply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getTvName().setText(imgSpan);
        }

        //内容/回复
        holder.getTvContent().setText(data.getCommentContent());

        // 判断是否需要展示全部回复
        ParentComment parent = getItem(parentPosition);
        // childSize is the size of the loaded child list and drives the layout below. cCount from
        // getChildCount is used only for the threshold and label of the count entry.
        int childSize = parent.getChildren().size();
        LogMgr.e(TAG, "size = " + childSize);

        int cCount = parent.getChildCount();

        // The count entry appears only on the last loaded child, and only when cCount exceeds 2.
        // For example, cCount 5 with 2 loaded children shows "全部 5 条回复" under child index 1, while
        // a cCount of 2 never shows it.
        if (cCount > 2
                && (childSize - 1 == childPosition)) {
            // 需要展示全部回复
            showView(holder.getLayoutMore());
            holder.getTvReplyNumber().setText("全部 " + cCount + " 条回复");
        } else {
            goneView(holder.getLayoutMore());
        }


        // 事件绑定
        setOnViewClickListener(position, holder.getLayoutMore());
        // The more layout and bottom view are registered on every child row, even when hidden, so
        // a reused holder always carries the current position.
        setOnViewClickListener(position, holder.getViewBottom());

        // 处理样式
        RoundViewDelegate delegate = holder.getLayoutContent().getDelegate();

        // 判断是否只有1条回复
        if (childSize == 1) { // 只有1条子评论
            // A single child is rounded on all four corners and closes the card with both bottom
            // views.
            delegate.setCornerRadius_TL(16);
            delegate.setCornerRadius_TR(16);
            delegate.setCornerRadius_BL(16);
            delegate.setCornerRadius_BR(16);
            goneView(holder.getViewTopShort());
            showView(holder.getViewTopLong());
            showView(holder.getViewBottom());
            showView(holder.getViewBottomOuter());

        } else if (childSize == 2) { // 有2条
            // With two children, the first takes the top corners and the long top connector. The
            // second takes the bottom corners, the short connector and both bottom views, so
            // together they make one card.
            if (childPosition == 0) { // 第一条
                delegate.setCornerRadius_TL(16);
                delegate.setCornerRadius_TR(16);
                delegate.setCornerRadius_BL(0);
                delegate.setCornerRadius_BR(0);
                goneView(holder.getViewTopShort());
                showView(holder.getViewTopLong());
                goneView(holder.getViewBottom());
                goneView(holder.getViewBottomOuter());
            } else { // 第二条
                delegate.setCornerRadius_TL(0);
                delegate.setCornerRadius_TR(0);
                delegate.setCornerRadius_BL(16);
                delegate.setCornerRadius_BR(16);
                showView(holder.getViewTopShort());
                goneView(holder.getViewTopLong());
                showView(holder.getViewBottom());
                showView(holder.getViewBottomOuter());
            }

        } else { // 多条子评论
            // With three or more children, the first row takes the top corners and the last row
            // the bottom ones. Every row in between is square and shows only the short top
            // connector.
            if (childPosition == 0) { // 第一条
                delegate.setCornerRadius_TL(16);
                delegate.setCornerRadius_TR(16);
                delegate.setCornerRadius_BL(0);
                delegate.setCornerRadius_BR(0);
                goneView(holder.getViewTopShort());
                showView(holder.getViewTopLong());
                goneView(holder.getViewBottom());
                goneView(holder.getViewBottomOuter());

            } else if (childPosition == childSize - 1) {
                delegate.setCornerRadius_TL(0);
                delegate.setCornerRadius_TR(0);
                delegate.setCornerRadius_BL(16);
                delegate.setCornerRadius_BR(16);
                showView(holder.getViewTopShort());
                goneView(holder.getViewTopLong());
                showView(holder.getViewBottom());
                showView(holder.getViewBottomOuter());

            } else { // 中间
                LogMgr.e(TAG, "middle");
                delegate.setCornerRadius_TL(0);
                delegate.setCornerRadius_TR(0);
                delegate.setCornerRadius_BL(0);
                delegate.setCornerRadius_BR(0);
                // Also zeroes the delegate's uniform corner radius, on top of the four per-corner
                // values.
                delegate.setCornerRadius(0);
                showView(holder.getViewTopShort());
                goneView(holder.getViewTopLong());
                goneView(holder.getViewBottom());
                goneView(holder.getViewBottomOuter());
            }
        }
    }

    @Override
    public NewCommentViewHolder initViewHolder(View convertView) {
        return new NewCommentViewHolder(convertView);
    }

    @Override
    public int getConvertChildViewResId() {
        return R.layout.item_list_comment_child_new;
    }

    @Override
    public int getConvertParentViewResId() {
        return R.layout.item_list_comment_parent_new;
    }

}
