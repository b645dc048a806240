/*
 * Shows a live lesson step's state in the header and opens either the live page or the recordings
 * list from one button. updateHeader stores the tool and sets the label and button by state;
 * onClick reads the stored tool again to choose where to go.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.view.View
import android.widget.TextView

import open.school.app.R
import open.school.app.activity.common.WebViewActivity
import open.school.app.bean.huodong.EvaluateCourseTool
import open.school.app.network.UrlUtil

/**
 * 听评课环节：直播课
 *
 * The header shows the live state; while live the lesson is watched on the step's live page, and
 * after it ended the recordings (when generated) are listed.
 */
class EvaluateCourseLiveActivity : EvaluateCourseBaseActivity() {

    private lateinit var mTvLiveState: TextView
    private lateinit var mTvEnterLive: TextView
    /**
     * Null until the first updateHeader, so a tap before then is ignored.
     */
    private var mTool: EvaluateCourseTool? = null

    override fun getContentViewId(): Int = R.layout.activity_evaluate_course_live

    override fun findViews() {
        super.findViews()
        mTvLiveState = findViewById(R.id.evaluate_course_live_tv_state)
        mTvEnterLive = findViewById(R.id.evaluate_course_live_tv_enter)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.evaluate_course_live_tv_enter)
    }

    override fun updateHeader(tool: EvaluateCourseTool) {
        mTool = tool
        mEntryLiveState = tool.entryLiveState
        // state: 0 not started, 1 live, 2 ended
        when (tool.state) {
            0 -> {
                mTvLiveState.setText(R.string.screens_b_live_not_start)
                goneView(mTvEnterLive)
            }
            1 -> {
                mTvLiveState.setText(R.string.screens_b_live_living)
                showView(mTvEnterLive)
                mTvEnterLive.setText(R.string.screens_b_live_enter)
            }
            else -> {
                // Any state other than 0 or 1 counts as ended; the button shows only when
                // recordings were generated.
                mTvLiveState.setText(R.string.screens_b_live_ended)
                if (tool.isGenerateRecord) {
                    showView(mTvEnterLive)
                    mTvEnterLive.setText(R.string.screens_b_live_replay)
                } else {
                    goneView(mTvEnterLive)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.evaluate_course_live_tv_enter) {
            val tool = mTool ?: return
            // The target follows the state: live opens the step's web page by appending mStepID to
            // the live url, and any other state with a visible button opens the recordings list.
            if (tool.state == 1) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("web_url", UrlUtil.getLiveStepDetail() + mStepID)
                intent.putExtra("web_title", tool.title)
                startActivity(intent)
            } else {
                val intent = Intent(this, PolyvLiveRecordListActivity::class.java)
                // A channel id that is not a whole number is sent as 0.
                intent.putExtra("polyv_channel_id", tool.roomKeyID.toIntOrNull() ?: 0)
                startActivity(intent)
            }
            return
        }
        super.onClick(v)
    }
}
