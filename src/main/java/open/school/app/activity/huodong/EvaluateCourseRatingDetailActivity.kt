/*
 * Loads one course rating by the "id" extra and shows its advantage text, defect text and
 * pictures. initData reads the id and title, initTitleBar shows the title, and setViewsValue
 * starts getDataFromNet. onNetworkResponse parses the body into an
 * EvaluateCourseRatingDetailsResponse, which onNetworkSuccess casts and binds to the views. A
 * failed result only shows its error message as a toast.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import kotlin.collections.withIndex

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.circle.PreviewTopicImagesActivity
import open.school.app.bean.NetPhotoInfo
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.EvaluateCourseRatingDetailsResponse
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout

/**
 *课程点评详情
 */
class EvaluateCourseRatingDetailActivity : BaseActivity() {

    private lateinit var mImageLayouts: MultiImageViewsLayout
    private lateinit var mTvAdvantage: TextView
    private lateinit var mTvDefect: TextView
    private var id = -1
    private var title = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_evaluate_course_rating_detail
    }

    override fun findViews() {
        mTvAdvantage = findViewById(R.id.tv_advantage)
        mTvDefect = findViewById(R.id.tv_defect)
        mTvDefect = findViewById(R.id.tv_defect)
        mImageLayouts = findViewById(R.id.item_evaluate_course_layout_images)
    }

    override fun setViewsValue() {
        getDataFromNet()
    }

    override fun getDataFromNet() {
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getEvaluateCourseRatingDetails(id))
    }

    public override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        val text = nr!!.text
        return KotlinJsonParser.parseEvaluateCourseRatingDetails(text)
    }

    public override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as EvaluateCourseRatingDetailsResponse
        // An empty content or defectContent falls back to "暂无", so neither text view is left
        // blank.
        if (response.success) {
            if (TextUtils.isEmpty(response.instance.content)){
                mTvAdvantage.text = "暂无"
            }else{
                mTvAdvantage.text = response.instance.content
            }
            if (TextUtils.isEmpty(response.instance.defectContent)){
                mTvDefect.text = "暂无"
            }else{
                mTvDefect.text = response.instance.defectContent
            }
            val bean = response.instance
            // The picture block is skipped entirely when picList is empty, which leaves the image
            // layout unchanged.
            if (!Utils.isEmpty(bean.picList)) {
                // One picture gets the w_400 resize suffix and two or more get w_200, so a lone
                // image is requested wider than each image in a grid.
                val str: String = if (bean.picList.size == 1) {
                    "?x-oss-process=image/resize,w_400"
                } else {
                    "?x-oss-process=image/resize,w_200"
                }
                val photo = ArrayList<NetPhotoInfo>()
                for (item in bean.picList.withIndex()) {
                    val photoInfo = NetPhotoInfo()
                    // The suffix is appended straight to each URL. For example, with several
                    // pictures "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_200".
                    photoInfo.url = item.value + str
                    photo.add(photoInfo)
                }
                mImageLayouts.list = photo
                // The preview screen receives the unsuffixed URLs from picList, while the layout
                // shows the resized ones. The tapped position is passed so the preview opens at
                // that picture.
                val list = bean.picList as ArrayList<String>
                mImageLayouts.setOnItemClickListener { _, position ->
                    val intent = Intent(this, PreviewTopicImagesActivity().javaClass)
                    intent.putExtra("choose_photos", list)
                    intent.putExtra("position", position)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        } else {
            showToast(response.errorMsg)
        }
    }

    /**
     * 初始化TitleBar
     */
    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid(title)
    }

    override fun initData() {
        super.initData()
        // When there is no intent, the field defaults stay in place. When there is one, a missing
        // "id" extra gives 0.
        if (intent != null) {
            //课程点评id
            id = intent.getIntExtra("id", 0)
            title = intent.getStringExtra("title").toString()
        }
    }
}
