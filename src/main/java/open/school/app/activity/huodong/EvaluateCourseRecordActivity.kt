/*
 * Shows a recorded lesson step with a fixed cover, and a tap on the cover plays its video.
 * updateHeader keeps the first attachment and the url, and onClick prefers the attachment, then
 * the url, and otherwise shows a toast.
 */
package open.school.app.activity.huodong

import android.text.TextUtils
import android.view.View

import lib.self.fresco.NetworkImageView

import open.school.app.R
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.EvaluateCourseTool
import open.school.app.utils.ActivityUtil
import open.school.app.utils.Utils

/**
 * 听评课环节：录播课
 *
 * The header shows the recorded lesson; a tap plays it (the first video attachment, else the
 * video url).
 */
class EvaluateCourseRecordActivity : EvaluateCourseBaseActivity() {

    private lateinit var mIvCover: NetworkImageView
    private var mVideo: Attachment? = null
    private var mVideoUrl = ""

    override fun getContentViewId(): Int = R.layout.activity_evaluate_course_record

    override fun findViews() {
        super.findViews()
        mIvCover = findViewById(R.id.evaluate_course_record_iv_cover)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.evaluate_course_record_iv_cover)
    }

    override fun updateHeader(tool: EvaluateCourseTool) {
        // The recorded video is the first attachment; without one the cover shows the default.
        mVideo = if (Utils.isEmpty(tool.picOrVideoAttachment)) null else tool.picOrVideoAttachment[0]
        mVideoUrl = tool.picOrVideoUrl ?: ""
        // The cover always gets an empty url with the record icon as its default image, whatever
        // the tool holds.
        mIvCover.load("", R.mipmap.my_evaluate_course_icon_record)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.evaluate_course_record_iv_cover) {
            val video = mVideo
            // An attachment wins over the url when both are present.
            if (video != null) {
                previewFile(video)
            } else if (!TextUtils.isEmpty(mVideoUrl)) {
                ActivityUtil.previewAttachment(this, mVideoUrl)
            } else {
                showToast(R.string.screens_b_no_video)
            }
            return
        }
        super.onClick(v)
    }
}
