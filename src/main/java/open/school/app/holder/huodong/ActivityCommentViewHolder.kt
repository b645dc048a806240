/*
 * Exposes the child views of one activity comment row in a RecyclerView as typed properties. Each
 * getter calls the inherited getView with a fixed R.id on every read, so the holder keeps no
 * fields of its own.
 */
package open.school.app.holder.huodong

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.flyco.roundview.RoundLinearLayout

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

/**
 * 活动评论
 */
class ActivityCommentViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val layoutOuter: RoundLinearLayout get() = getView(R.id.item_huodong_comment_layout_outer)

    val ivUserLogo: NetworkImageView get() = getView(R.id.item_huodong_comment_iv_user_logo)

    val tvName: TextView get() = getView(R.id.item_huodong_comment_tv_name)

    val tvTime: TextView get() = getView(R.id.item_huodong_comment_tv_time)

    /**
     * A RatingBar rather than text, so the score is set on it as a number.
     */
    val bar: RatingBar get() = getView(R.id.item_huodong_comment_bar)

    val tvContent: TextView get() = getView(R.id.item_huodong_comment_tv_content)

    val ivDel: ImageView get() = getView(R.id.item_huodong_comment_iv_del)
}
