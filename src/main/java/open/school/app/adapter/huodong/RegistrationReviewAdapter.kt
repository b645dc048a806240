/*
 * Lists registrations under review, each with a shortened name, circular avatar, pass action and
 * send-back action. The audit value, usually set through newInstance, decides whether send-back is
 * offered.
 */
package open.school.app.adapter.huodong

import android.view.View

import lib.self.adapter.recycler.RecyclerAdapterEx
import lib.self.fresco.renderer.CircleRenderer
import lib.self.utils.TextUtil

import open.school.app.R
import open.school.app.bean.huodong.RegistrationReview
import open.school.app.holder.huodong.RegistrationReviewViewHolder

class RegistrationReviewAdapter : RecyclerAdapterEx<RegistrationReview, RegistrationReviewViewHolder?>() {
    /**
     * Audit value read on every bind; -1 until set, and a later change only affects rows bound
     * after it.
     */
    var mAudit: Int = -1
    protected override fun refreshView(position: Int, holder: RegistrationReviewViewHolder?) {
        val item: RegistrationReview = getItem(position)
        // The name goes through TextUtil.ellipsisText with a limit of 6.
        holder!!.userName.setText(TextUtil.ellipsisText(item.realName, 6))
        holder.userLogo.load(item.userLogo + "?x-oss-process=image/resize,w_200", R.mipmap.ic_avatar_default, CircleRenderer())
        // Audit value 2 hides the send-back action; any other value, including -1, shows it.
        if (mAudit == 2) {
            goneView(holder.actionSendBack)
        } else {
            showView(holder.actionSendBack)
        }
        setOnViewClickListener(position, holder.actionPass)
        // The click listener is attached even when send-back is gone.
        setOnViewClickListener(position, holder.actionSendBack)
    }

    protected override fun initViewHolder(view: View?): RegistrationReviewViewHolder? {
        return RegistrationReviewViewHolder(view!!)
    }

    protected override fun getConvertViewResId(): Int {
        return R.layout.item_registation_review
    }

    companion object {
        /**
         * Builds an adapter with mAudit already set, so the first bind uses it.
         */
        fun newInstance(audit: Int): RegistrationReviewAdapter {
            val adapter: RegistrationReviewAdapter = RegistrationReviewAdapter()
            adapter.mAudit = audit
            return adapter
        }
    }
}
