package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

/**
 * Exposes typed views of an evaluation user item; the logo is a NetworkImageView, so it loads from
 * a URI rather than a local resource.
 */
class EvaluationUserHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

   fun getIvUserLogo(): NetworkImageView {
       return getView<NetworkImageView>(R.id.item_evaluation_user_iv_logo)
   }

   fun getTvRealName(): TextView {
       return getView<TextView>(R.id.item_evaluation_user_tv_real_name)
   }

    fun getTvRoleName(): TextView {
        return getView<TextView>(R.id.item_evaluation_user_tv_role_name)
    }

    /**
     * Returns an ImageView, so the result is shown as an image rather than text.
     */
    fun getIvResult(): ImageView {
        return getView<ImageView>(R.id.item_evaluation_user_iv_result)
    }
}
