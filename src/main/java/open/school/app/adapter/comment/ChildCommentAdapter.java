/*
 * Binds each child comment to a row of the secondary comment list. It loads the avatar with an
 * image-resize query suffix and a circular renderer, shortens the commenter name with
 * TextUtil.ellipsisText at 6, and shows an optional replied-to block, the formatted time, the
 * content and a delete icon. Avatar and delete clicks go through the base adapter's click
 * listener, keyed by the row position.
 */
package open.school.app.adapter.comment;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;
import lib.self.utils.TimeUtil;

import open.school.app.R;
import open.school.app.bean.comment.ChildComment;
import open.school.app.holder.comment.NewCommentViewHolder;

public class ChildCommentAdapter extends RecyclerAdapterEx<ChildComment, NewCommentViewHolder> {

    @Override
    protected void refreshView(int position, NewCommentViewHolder holder) {
        ChildComment data = getItem(position);

        //头像
        holder.getIvLogo().load(data.getCommentUserLogo() + "?x-oss-process=image/resize,w_200",
				R.mipmap.ic_avatar_default, new CircleRenderer());

        //回复人
        holder.getTvName().setText(TextUtil.ellipsisText(data.getCommentRealName(), 6));

        //被回复人
        String byCommentRealName = data.getByCommentRealName();
        // A null or empty replied-to name hides the whole reply block. Both branches set
        // visibility, so a recycled row never keeps the previous item's block.
        if (TextUtils.isEmpty(byCommentRealName)) {
            goneView(holder.getLayoutBy());
        } else {
            showView(holder.getLayoutBy());
            holder.getTvByName().setText(byCommentRealName);
        }

        //时间
        holder.getTvTime().setText(TimeUtil.dateToYMDHMDigital(data.getCreateTime()));

        //内容
        holder.getTvContent().setText(data.getCommentContent());

        // 删除按钮
        if (data.isDel()) {
            // Visibility is set in both branches because holders are reused; setting it in only
            // one would leave a stale delete icon on a recycled row.
            showView(holder.getIvDel());
        } else {
            goneView(holder.getIvDel());
        }

        // 绑定事件
        setOnViewClickListener(position, holder.getIvLogo());
        // Both views are registered on every bind with the current position, so a recycled holder
        // reports the item it now shows.
        setOnViewClickListener(position, holder.getIvDel());
    }

    @Override
    protected NewCommentViewHolder initViewHolder(View convertView) {
        return new NewCommentViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_secondary_comment_child;
    }
}
