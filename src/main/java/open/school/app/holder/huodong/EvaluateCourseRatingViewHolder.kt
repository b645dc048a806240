/*
 * Exposes the child views of one course evaluation row as typed properties, each resolved by the
 * inherited getView with a fixed R.id whenever it is read. The row mixes plain text views, an
 * avatar image, a support icon and count, an image layout and a nested list.
 */
package open.school.app.holder.huodong

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R
import open.school.app.views.MultiImageViewsLayout

class EvaluateCourseRatingViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val ivUserLogo: NetworkImageView get() = getView(R.id.item_evaluate_course_rating_iv_user_logo)

    val tvUserName: TextView get() = getView(R.id.item_evaluate_course_rating_iv_user_name)

    val tvCreateTime: TextView get() = getView(R.id.item_evaluate_course_rating_tv_create_time)

    /**
     * A nested RecyclerView shows nothing until whoever binds the row gives it its own adapter and
     * layout manager.
     */
    val ratingList: RecyclerView get() = getView(R.id.rate_list)

    val tvContent: TextView get() = getView(R.id.item_evaluate_course_rating_tv_rating_content)

    val tvDefectContent: TextView get() = getView(R.id.item_evaluate_course_rating_tv_rating_defectContent)

    val layoutImages: MultiImageViewsLayout get() = getView(R.id.item_evaluate_course_rating_rating_layout_images)

    val tvSupportCount: TextView get() = getView(R.id.item_evaluate_course_rating_tv_rating_support_count)

    val ivSupport: ImageView get() = getView(R.id.item_evaluate_course_rating_iv_rating_support)

    val tvSupport: TextView get() = getView(R.id.action_view_details)
}
