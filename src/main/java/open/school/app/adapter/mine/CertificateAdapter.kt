/*
 * Shows each certificate's name with a type icon, using a single layout. The icon depends only on
 * the row position and not on any field of the certificate.
 */
package open.school.app.adapter.mine

import android.view.View
import lib.self.adapter.recycler.RecyclerAdapterEx
import open.school.app.R
import open.school.app.bean.mine.Certificate
import open.school.app.holder.mine.CertificateViewHolder

class CertificateAdapter : RecyclerAdapterEx<Certificate, CertificateViewHolder>() {

    override fun refreshView(position: Int, holder: CertificateViewHolder) {
        val item = getItem(position)
        holder.tvName.text = item.certificateName
        // Icons cycle every six rows. Position 8 gives 8 % 6 = 2, which is
        // icon_certificate_type_2, so a certificate's icon changes when the list order changes.
        val typeResId = when (position % 6) {
            0 -> {
                R.mipmap.icon_certificate_type_0
            }
            1 -> {
                R.mipmap.icon_certificate_type_1
            }
            2 -> {
                R.mipmap.icon_certificate_type_2
            }
            3 -> {
                R.mipmap.icon_certificate_type_3
            }
            4 -> {
                R.mipmap.icon_certificate_type_4
            }
            else -> {
                R.mipmap.icon_certificate_type_5
            }
        }
        holder.ivType.setImageResource(typeResId)
    }

    override fun initViewHolder(view: View): CertificateViewHolder {
        return CertificateViewHolder(view)
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_list_certificate
    }


}
