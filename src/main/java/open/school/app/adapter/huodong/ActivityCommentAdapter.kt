/*
 * Binds activity comments to rounded-card rows, showing either the commenter or a fixed anonymous
 * identity, plus the date, star rating, optional text and a delete icon for the creator. The first
 * row gets rounded top corners, which turns the list into one continuous card. Each conditional
 * view or corner is set in both branches because holders are recycled.
 */
package open.school.app.adapter.huodong

import android.text.TextUtils
import android.view.View

import com.flyco.roundview.RoundViewDelegate

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer
import lib.self.utils.TimeUtil

import open.school.app.Const
import open.school.app.R
import open.school.app.bean.huodong.ActivityComment
import open.school.app.holder.huodong.ActivityCommentViewHolder

class ActivityCommentAdapter : RecyclerAdapterEx<ActivityComment, ActivityCommentViewHolder>() {
    /**
     * Name shown in place of the real name for anonymous comments.
     */
    private val anonymous: String? = "匿名"
    protected override fun refreshView(position: Int, holder: ActivityCommentViewHolder) {
        val delegate: RoundViewDelegate = holder.layoutOuter.getDelegate()
        // Top corners are 16 on the first row only; other rows reset them to 0 so a recycled
        // first-row holder does not keep its rounding.
        if (position == 0) {
            delegate.setCornerRadius_TL(16)
            delegate.setCornerRadius_TR(16)
        } else {
            delegate.setCornerRadius_TL(0)
            delegate.setCornerRadius_TR(0)
        }
        val item: ActivityComment = getItem(position)
        if (item.isAnonymous) {
            // Anonymous comments load the local ic_avatar_anonymous resource through the
            // Const.getResPrefix URI prefix, not the user's logo.
            holder.ivUserLogo.load(Const.getResPrefix(getContext()) + "${R.mipmap.ic_avatar_anonymous}", CircleRenderer())
            holder.tvName.setText(anonymous)
        } else {
            holder.ivUserLogo.load(item.userLogo + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, CircleRenderer())
            holder.tvName.setText(item.commentRealName)
        }
        holder.tvTime.setText(TimeUtil.dateToYMDDigital(item.createTime))
        // The star value is converted to Float for the rating bar.
        holder.bar.setRating(item.star.toFloat())
        val commentContent: String? = item.commentContent
        if (TextUtils.isEmpty(commentContent)) {
            goneView(holder.tvContent)
        } else {
            showView(holder.tvContent)
            holder.tvContent.setText(commentContent)
        }
        if (item.isCreater) {
            showView(holder.ivDel)
        } else {
            goneView(holder.ivDel)
        }
        // The click listener is attached even when the icon is gone.
        setOnViewClickListener(position, holder.ivDel)
    }

    protected override fun initViewHolder(view: View): ActivityCommentViewHolder? {
        return ActivityCommentViewHolder(view)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_list_huodong_comment
    }
}
