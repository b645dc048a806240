/*
 * Hosts the questionnaire list page in a web view and adds two actions. A download button requests
 * a report URL and hands it to the download helper. A JavaScript hook opens the answer list for a
 * questionnaire. The "id" extra picks which questionnaire's report is requested, and the button is
 * disabled while its request is in flight and enabled again on success or error.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView

import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Date

import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.base.BaseWebViewActivity
import open.school.app.bean.huodong.QuestionnaireAnswerInfo
import open.school.app.bean.huodong.QuestionnaireReportRequest
import open.school.app.bean.huodong.QuestionnaireReportResponse
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.Md5Util

/**调查(问卷)列表*/
class QuestionnaireWebViewActivity : BaseWebViewActivity() {

    private lateinit var mActionDownLoad: TextView
    private var mId = 0
    /**
     * This is the only request this screen sends, so onNetworkResponse parses every reply as a
     * report URL without checking the id.
     */
    private val KGetQuestionnaireReportUrl = 101

    override fun initData() {
        super.initData()
        if (intent != null) {
            mId = intent.getIntExtra("id", 0)
        }
    }


    override fun findViews() {
        super.findViews()
        mActionDownLoad = findViewById(R.id.tv_action_download)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.tv_action_download)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        return JsonParser.parseQuestionnaireReportUrl(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        dismissLoadingDialog()
        mActionDownLoad.isEnabled = true
        val response: QuestionnaireReportResponse = result as QuestionnaireReportResponse
        if (response.success) {
            ActivityUtil.startDownloadByUrl(this, response.instance.url)
        } else {
            showToast(response.errorMsg)
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        mActionDownLoad.isEnabled = true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_action_download -> {
                // Disabled until onNetworkSuccess or onNetworkError enables it again, so repeat
                // taps cannot send duplicate requests.
                mActionDownLoad.isEnabled = false
                val time = Date().time
                // Same signing as the answer list: the MD5 of the platform id, the secret key and
                // the current time, with that time sent alongside the signature.
                val string = "platformId=1&secretkey=YOUR_SECRET_KEY&timestamp=" + time
                val signStr = Md5Util.MD5(string)
                val request = QuestionnaireReportRequest(
                    mId,
                    "1", signStr, time
                )
                showLoadingDialog()
                exeNetworkRequest(KGetQuestionnaireReportUrl, NetworkRequestFactory.getQuestionnaireReportUrl(request))
            }

            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**查看答案*/
    @JavascriptInterface
    fun checkTheAnswer(json: String) {
        // Methods exposed to JavaScript are called off the UI thread, so the parsing and the
        // activity start are posted to it.
        runOnUiThread {
            val entity: QuestionnaireAnswerInfo =
                Gson().fromJson(json, QuestionnaireAnswerInfo::class.java)
            val intent = Intent(this, QuestionnaireAnswerListActivity::class.java)
            // These extra keys match the ones QuestionnaireAnswerListActivity reads in initData.
            intent.putExtra("id", entity.id)
            intent.putExtra("title", entity.title)
            startActivity(intent)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_questionnaire_web_view
}
