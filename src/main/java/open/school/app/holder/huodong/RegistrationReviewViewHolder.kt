/*
 * Exposes a registration review row's avatar, user name and two text actions, send back and pass,
 * as typed properties looked up through getView by R.id on every read.
 */
package open.school.app.holder.huodong

import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.RecyclerViewHolderEx
import lib.self.fresco.NetworkImageView

import open.school.app.R

class RegistrationReviewViewHolder(itemView: View) : RecyclerViewHolderEx(itemView) {

    val userLogo: NetworkImageView get() = getView(R.id.user_logo)
    val userName: TextView get() = getView(R.id.tv_user_name)
    val actionSendBack: TextView get() = getView(R.id.tv_send_back)
    val actionPass: TextView get() = getView(R.id.tv_pass)
}
