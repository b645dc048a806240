/*
 * Lists the user's certificates in a paged recycler. Each page is requested with the base class's
 * limit and offset, and the result is parsed into Certificate items for CertificateAdapter.
 * Tapping a row opens CertificateDetailActivity with that certificate's id, and an empty result
 * shows a prompt view instead.
 */
package open.school.app.activity.mine

import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.mine.CertificateAdapter
import open.school.app.bean.mine.Certificate
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

class MyCertificateListActivity : BaseSRRecyclerActivity<Certificate>() {

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(R.string.my_certificate)
    }

    override fun getDataFromNet() {
        // Request id 0 is the only one this screen uses.
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getCertificateList(limit, offset))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<Certificate> {
        return KotlinJsonParser.parseCertificateList(text!!)
    }

    override fun onItemClick(view: View?, position: Int) {
        val intent = Intent(this, CertificateDetailActivity().javaClass)
        // The "id" key must match what CertificateDetailActivity reads in initData, where a
        // missing extra becomes 0.
        intent.putExtra("id", getItem(position).id)
        startActivity(intent)
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(this, "您还没有可以打印的证书")
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return CertificateAdapter()
    }
}
