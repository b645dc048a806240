/*
 * Binds each parent comment in a comment list to a NewCommentViewHolder row: the avatar, name,
 * optional role label, manager badge, time, praise count and state, text, delete icon and a
 * see-all link for replies. Every optional view is set to shown or gone in both branches, so a
 * recycled row never keeps the previous comment's visibility. Clicks on the avatar, delete icon
 * and praise icon are passed to setOnViewClickListener with the row position.
 */
package open.school.app.adapter.comment

import android.text.TextUtils
import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.NetworkImageView
import lib.self.fresco.renderer.CircleRenderer
import lib.self.utils.TextUtil
import lib.self.utils.TimeUtil

import open.school.app.R
import open.school.app.bean.comment.ParentComment
import open.school.app.holder.comment.NewCommentViewHolder

class CommentAdapter : RecyclerAdapterEx<ParentComment?, NewCommentViewHolder?>() {
    protected override fun refreshView(position: Int, holder: NewCommentViewHolder?) {
        val item: ParentComment? = getItem(position)
        // Only the first row hides its divider, so dividers appear only between comments.
        if (position == 0) {
            goneView(holder!!.getViewDiv())
        } else {
            showView(holder!!.getViewDiv())
        }
        val ivLogo: NetworkImageView = holder.getIvLogo()
        // Appends a resize query with width 200 to the avatar URL, shows ic_avatar_default as the
        // placeholder and draws the image as a circle.
        ivLogo.load(item!!.commentUserLogo + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, CircleRenderer())
        // The display name goes through TextUtil.ellipsisText with a limit of 11.
        holder.getTvName().setText(TextUtil.ellipsisText(item.commentRealName, 11))
        if (TextUtils.isEmpty(item.roleName)) {
            goneView(holder.getTvRoleName())
        } else {
            showView(holder.getTvRoleName())
            holder.getTvRoleName().setText(item.roleName)
        }
        // Any positive managerFlag shows the badge; zero or a negative value hides it.
        if (item.managerFlag > 0) {
            showView(holder.getTvManagerFlag())
        } else {
            goneView(holder.getTvManagerFlag())
        }
        holder.getTvTime().setText(TimeUtil.dateToYMDHMDigital(item.createTime))
        holder.getTvPraiseNumber().setText(item.praiseNumber.toString())
        holder.getIvPraise().setSelected(item.praiseFlag)
        holder.getTvContent().setText(item.commentContent)
        // The delete icon is shown only when isDel is true.
        if (item.isDel) {
            showView(holder.getIvDel())
        } else {
            goneView(holder.getIvDel())
        }
        // The see-all link appears only when the comment has at least one reply.
        if (item.replyNumber > 0) {
            showView(holder.getTvSeeAll())
        } else {
            goneView(holder.getTvSeeAll())
        }
        setOnViewClickListener(position, holder.getIvLogo())
        setOnViewClickListener(position, holder.getIvDel())
        setOnViewClickListener(position, holder.getIvPraise())
    }

    protected override fun initViewHolder(view: View?): NewCommentViewHolder? {
        return NewCommentViewHolder(view)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_list_comment_parent_new
    }
}
