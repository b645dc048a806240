/*
 * Lists the answers to one questionnaire, page by page, under a header that shows its title.
 * initData reads the "id" and "title" extras. Each fetch from getDataFromNet builds a signed
 * request from the base class offset and limit, and parseNetworkResponse turns the reply into the
 * list. onNetworkSuccess then stores the returned pageTimestamp for the next page. A loading
 * dialog opens for each fetch and closes on success or on error.
 */
package open.school.app.activity.huodong

import android.view.View
import android.widget.TextView

import java.util.Date

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.huodong.QuestionnaireAnswerAdapter
import open.school.app.bean.huodong.QuestionnaireAnswer
import open.school.app.bean.huodong.QuestionnaireAnswerListResponse
import open.school.app.bean.huodong.QuestionnaireAnswerRequest
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.utils.Md5Util
import open.school.app.utils.Utils

class QuestionnaireAnswerListActivity : BaseSRRecyclerActivity<QuestionnaireAnswer>() {

    private var mId = 0
    /**
     * Paging marker issued by the server: 0 asks for a fresh first page, and later pages send back
     * the value from the previous response.
     */
    private var pageTimestamp: Long = 0

    private var KGetList = 101

    private var mTitle: String = ""

    private lateinit var mTvTitle: TextView

    override fun initData() {
        super.initData()
        if (intent != null) {
            mId = intent.getIntExtra("id", 0)
            mTitle = intent.getStringExtra("title").toString()
        }
    }

    override fun getDataFromNet() {
        val time = Date().time
        // The signature is the MD5 of the platform id, the secret key and the current millisecond
        // time, and that same time value goes into the request beside it.
        val string = "platformId=1&secretkey=YOUR_SECRET_KEY&timestamp=" + time
        val signStr = Md5Util.MD5(string)
        // Reset on offset 0, on first load or refresh, so a marker from an earlier list is not
        // sent; at offset 20 the marker kept from page one is used.
        if (offset == 0) pageTimestamp = 0
        val request = QuestionnaireAnswerRequest(
            mId,
            offset,
            pageTimestamp,
            "1",
            limit, signStr, time
        )
        showLoadingDialog()
        exeNetworkRequest(KGetList, NetworkRequestFactory.getQuestionnaireAnswerList(request))
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<QuestionnaireAnswer> {
        return JsonParser.parseMineQuestionnaireAnswerList(text)
    }

    override fun getHeaderView(): View {
        val view = layoutInflater.inflate(R.layout.activity_questionnaire_answer_list_header, null)
        mTvTitle = view.findViewById(R.id.tv_title)
        return view
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // The cast expects the parser's result for this request to be a
        // QuestionnaireAnswerListResponse; any other type throws here.
        val response: QuestionnaireAnswerListResponse = result as QuestionnaireAnswerListResponse
        dismissLoadingDialog()
        if (response.success) {
            //设置时间戳
            pageTimestamp = response.instance.pageTimestamp
        } else {
            showToast(response.errorMsg)
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // mTvTitle is only assigned in getHeaderView, so the base class must inflate the header
        // before setViewsValue runs.
        mTvTitle.text = mTitle
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = QuestionnaireAnswerAdapter()

    override fun getContentViewId(): Int = R.layout.activity_questionnaire_answer_list

    override fun getEmptyView(): View = Utils.getEmptyView(this, "暂无答案")

    override fun getNoMoreDataView(): View = Utils.getNoMoreDataView(this)

}
