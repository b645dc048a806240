/*
 * Shows an on-site lesson step with its start time and picture, and opens the picture in the
 * full-screen viewer on tap. updateHeader stores the picture url and formats the time, and onClick
 * passes the url as a one-item list.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import java.util.ArrayList

import lib.self.fresco.NetworkImageView
import lib.self.utils.TimeUtil

import open.school.app.R
import open.school.app.activity.circle.PreviewTopicImagesActivity
import open.school.app.bean.huodong.EvaluateCourseTool

/**
 * 听评课环节：现场课
 *
 * The header shows the lesson time and its picture; a tap on the picture opens it full screen.
 */
class EvaluateCourseSiteActivity : EvaluateCourseBaseActivity() {

    private lateinit var mIvCover: NetworkImageView
    private lateinit var mTvTime: TextView
    private var mPicUrl = ""

    override fun getContentViewId(): Int = R.layout.activity_evaluate_course_site

    override fun findViews() {
        super.findViews()
        mIvCover = findViewById(R.id.evaluate_course_site_iv_cover)
        mTvTime = findViewById(R.id.evaluate_course_site_tv_time)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.evaluate_course_site_iv_cover)
    }

    override fun updateHeader(tool: EvaluateCourseTool) {
        // A null url becomes empty, which onClick treats as nothing to open.
        mPicUrl = tool.picOrVideoUrl ?: ""
        mIvCover.load(mPicUrl, R.mipmap.my_evaluate_course_icon_site)
        // Without a start time the line is hidden rather than shown blank.
        if (TextUtils.isEmpty(tool.beginTime)) {
            goneView(mTvTime)
        } else {
            showView(mTvTime)
            mTvTime.text = TimeUtil.dateToYMDHMDigital(tool.beginTime)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.evaluate_course_site_iv_cover) {
            if (!TextUtils.isEmpty(mPicUrl)) {
                val intent = Intent(this, PreviewTopicImagesActivity::class.java)
                // The viewer reads a list under "choose_photos", so the single url is wrapped and
                // shown as page 0, titled 1/1.
                intent.putExtra("choose_photos", arrayListOf(mPicUrl))
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            return
        }
        super.onClick(v)
    }
}
