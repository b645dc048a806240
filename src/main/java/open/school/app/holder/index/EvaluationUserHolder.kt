/*
 * Gives adapter code typed access to one evaluation-user row: a NetworkImageView for the logo,
 * text views for real name and role name, and an ImageView for the result. Each getter calls the
 * inherited getView with a fixed id on every read.
 */
package open.school.app.holder.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

class EvaluationUserHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

   val ivUserLogo: NetworkImageView get() {
       return getView<NetworkImageView>(R.id.item_evaluation_user_iv_logo)
   }

   val tvRealName: TextView get() {
       return getView<TextView>(R.id.item_evaluation_user_tv_real_name)
   }

    val tvRoleName: TextView get() {
        return getView<TextView>(R.id.item_evaluation_user_tv_role_name)
    }

    val ivResult: ImageView get() {
        return getView<ImageView>(R.id.item_evaluation_user_iv_result)
    }
}
