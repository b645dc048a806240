/*
 * Hosts a questionnaire page in the base web view and lets the page close this screen once its
 * answers are submitted. initTitleBar reads mIsFill, so it needs initData to have run first;
 * otherwise the title always shows the view-answers string. finishActivity is the page's way back
 * into the app.
 */
package open.school.app.activity.huodong

import android.view.View
import android.webkit.JavascriptInterface

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseWebViewActivity

/**
 * 填写（或查看已提交的）问卷的webview
 *
 * Extras: "web_url" the questionnaire page, "is_Fill" true to fill it in, false to view the answers.
 * When the page reports that the answers were submitted, finish_activity is published so the step
 * screen reloads, and this screen closes.
 */
class FillInQuestionnaireWebViewActivity : BaseWebViewActivity() {

    /**
     * False until initData reads the extra. A missing extra also leaves it false, which selects
     * the view-answers title.
     */
    private var mIsFill = false

    override fun initData() {
        super.initData()
        mIsFill = intent.getBooleanExtra("is_Fill", false)
    }

    override fun initTitleBar() {
        val btnBack = layoutInflater.inflate(R.layout.titlebar_back, null)
        // Back walks the page's own history first, so a multi-page questionnaire returns to its
        // previous page instead of closing the whole screen.
        titleBar.addViewLeft(btnBack) { _: View? ->
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        titleBar.addTextViewMid(
            if (mIsFill) R.string.screens_b_fill_in_questionnaire else R.string.screens_b_see_questionnaire
        )
    }

    /**
     * Called by the page (window.Android) after the answers were submitted.
     */
    @JavascriptInterface
    fun finishActivity() {
        // JavaScript interface methods run on a background thread.
        runOnUiThread {
            // The notice is published before finish, while this screen still exists.
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.finish_activity)
            finish()
        }
    }
}
