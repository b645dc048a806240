/*
 * Shows the user's real name, read from SpUser under "real_name", on the commitment letter screen.
 * Tapping the commit action closes the screen and publishes after_read_letter through
 * GlobalNotifier so that subscribers can react. Every click is also reported to the Sensors
 * analytics helper.
 */
package open.school.app.activity.ability

import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.sp.SpUser

/**
 * 承诺书
 */

class LetterOfCommitmentActivity : BaseActivity() {

    private lateinit var mName: TextView

    override fun findViews() {
        mName = findViewById(R.id.tv_name)
    }

    override fun setViewsValue() {
        mName.text = SpUser.getInstance().getString("real_name")
        setOnClickListener(R.id.action_commit)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("承诺书")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.action_commit -> {
                // finish() only schedules the close, so the notification below is still published
                // after this call.
                finish()
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.after_read_letter)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_letter_of_commitment
    }
}
