/*
 * Shows one course-evaluation step of an activity: it loads the step's details by step id, then
 * fills the header, description, lecturer, average scores, radar chart, the current user's own
 * rating and the attachment list. The flow is initData reading the step id, setViewsValue wiring
 * clicks and calling getDataFromNet, and onNetworkSuccess passing the parsed instance to
 * updateDetail, which fans out to the update methods. Two request ids share the network callbacks:
 * one for the detail load and one for liking the user's rating. The fields set in updateDetail
 * (activity id, state, membership, rating info) drive the later click handling, so clicks rely on
 * a finished load. Subclasses supply only updateHeader.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import lib.self.fresco.NetworkImageView
import lib.self.fresco.renderer.CircleRenderer
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader
import lib.self.utils.IntentUtil
import lib.self.utils.TimeUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseActivity
import open.school.app.activity.circle.PreviewTopicImagesActivity
import open.school.app.adapter.huodong.FileDownLoadListAdapter
import open.school.app.adapter.huodong.RatingListAdapter
import open.school.app.bean.NetPhotoInfo
import open.school.app.bean.huodong.Attachment
import open.school.app.bean.huodong.EvaluateCourseInstance
import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.bean.huodong.EvaluateCourseRatingAvgScore
import open.school.app.bean.huodong.EvaluateCourseTool
import open.school.app.bean.huodong.EvaluateCourseType
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.BooleanResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.EvaluateCourseResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.CacheUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils
import open.school.app.views.MultiImageViewsLayout

/**
 * Base screen for a course-evaluation step; subclasses must implement updateHeader, which
 * updateDetail calls first with the loaded tool.
 */
abstract class EvaluateCourseBaseActivity : BaseActivity(), FileDownLoadListAdapter.OnFileAdapterClickListener {

    /**
     * Step id from the "step_id" extra, defaulting to 0; every request and every rating screen
     * launched from here is keyed on it.
     */
    var mStepID: Int = 0;// 环节id
    /**
     * Copied from the loaded instance in updateDetail and passed as "activity_id" to the rating
     * and rating-list screens.
     */
    private var mActivityId: Int = 0;// 当前活动id
    /**
     * Activity state from the server; the code treats 0, 1 and 2 differently, and only 1 lets a
     * member open the rating screen.
     */
    private var mActivityState: Int = 0;// 当前活动状态
    /**
     * Only value 1 makes the start time visible in updateDetail.
     */
    private var mCourseType: Int = 0;// 直播、录播
    /**
     * Request id for the detail load; onNetworkResponse, onNetworkSuccess and onNetworkError
     * branch on it, so it must differ from support.
     */
    private val getDetail = 0;// 获取网络数据
    /**
     * Request id for liking the user's own rating; every id other than getDetail is parsed and
     * handled as this like request.
     */
    private val support = 1;// 点赞
    /**
     * Request code handed to the download dialog; onActivityResult opens the downloaded file only
     * when this code comes back.
     */
    val KCodeDownload = 103
    /**
     * Set from the instance; "manager and not member" is checked in several places and gets its
     * own tip and rating-button handling.
     */
    private var mIsActivityManager: Boolean = false;// 当前用户是否是活动管理者
    private var mIsMember: Boolean = false;// 当前用户是否是活动成员
    var mEntryLiveState: Int = 0

    // 头部栏目
    private lateinit var mTvStepName: TextView;
    private lateinit var mTvSubject: TextView;
    // 活动描述
    private lateinit var mLayoutDescription: View;
    private lateinit var mTvDescription: TextView;
    private lateinit var mIvFold: ImageView;
    /**
     * True while the description is cut to two lines; onClick flips it with each tap on the fold
     * arrow.
     */
    private var mIsDescriptionFold: Boolean = true;
    // 底部栏目
    private lateinit var mIvLecturerLogo: NetworkImageView;
    private lateinit var mTvLectureName: TextView;
    private lateinit var mTvLiveTime: TextView;
    private lateinit var mTvCondition: TextView;
    // 环节评价
    private lateinit var mBarScore: RatingBar;
    private lateinit var mTvScore: TextView;
    private lateinit var mTvNoRating: TextView;
    private lateinit var mTvAllRating: TextView;
    private lateinit var mChart: RadarChart
    /**
     * Last loaded instance, replaced whole on every reload.
     */
    var mEvaluateCourseInstance: EvaluateCourseInstance ?= null
    // 我的点评
    private lateinit var mViewMyRating: View;
    private lateinit var mIvMyUserLogo: NetworkImageView;
    private lateinit var mTvMyUserName: TextView;
    private lateinit var mTvMyCreateTime: TextView;
    private lateinit var mMultiImageViews: MultiImageViewsLayout
    private lateinit var mTvMyRatingContent: TextView;
    private lateinit var mTvMyRatingDefectContent: TextView;
    private lateinit var mTvMyRatingSupportCount: TextView;
    private lateinit var mIvMyRatingSupport: ImageView;
    private lateinit var mEndingTag: ImageView;//环节已结束标识
    /**
     * The current user's own rating, or null when there is none; the like button and updateSupport
     * read and change it in place.
     */
    private var mRatingInfo: EvaluateCourseRating? = null  // 我的点评实体类

    private lateinit var mTvViewDetails: TextView//查看点评详情
    private lateinit var mViewTips: View
    private lateinit var mTvTips: TextView

    private lateinit var mTvAttachmentTitle: TextView
    private lateinit var mTvEditMineRate: TextView
    private lateinit var mAttachmentsList: RecyclerView
    private lateinit var mRateList: RecyclerView
    private lateinit var mMyRateList: RecyclerView
    private lateinit var mTvRating: TextView

    /**
     * Attachment from the most recent file click; onActivityResult reads it after a download to
     * build the file path.
     */
    private lateinit var mAttachment: Attachment
    /**
     * Copied from the rating info so the details click can open that rating by id.
     */
    private var mRatingId = 0;
    /**
     * Compared with the stored user id to pick the title of the details screen.
     */
    private var mRatingUserId = ""

    /**
     * Runs before findViews and the load, so mStepID is set before getDataFromNet builds the
     * request.
     */
    override fun initData() {
        // 获取传递的参数
        mStepID = intent.getIntExtra("step_id", 0)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // Makes the title bar fully transparent.
        titleBar.setBackgroundAlpha(0)
    }

    /**
     * Binds every view once; all later updates assume these lateinit fields are set.
     */
    override fun findViews() {
        mTvStepName = findViewById(R.id.evaluate_course_tv_step_name)
        mTvSubject = findViewById(R.id.evaluate_course_tv_subject)
        mLayoutDescription = findViewById(R.id.evaluate_course_layout_description)
        mTvDescription = findViewById(R.id.evaluate_course_tv_description)
        mIvFold = findViewById(R.id.evaluate_course_iv_fold)
        mIvLecturerLogo = findViewById(R.id.evaluate_course_tv_user_logo)
        mTvLectureName = findViewById(R.id.evaluate_course_tv_user_name)
        mTvLiveTime = findViewById(R.id.evaluate_course_tv_live_time)
        mTvCondition = findViewById(R.id.evaluate_course_tv_condition)
        mBarScore = findViewById(R.id.evaluate_course_bar_score)
        mTvScore = findViewById(R.id.evaluate_course_tv_score)
        mTvNoRating = findViewById(R.id.evaluate_course_tv_no_rating)
        mTvAllRating = findViewById(R.id.evaluate_course_tv_all_rating)
        mChart = findViewById(R.id.evaluate_course_chart_radar)
        mViewMyRating = findViewById(R.id.evaluate_course_layout_my_rating)
        mIvMyUserLogo = findViewById(R.id.evaluate_course_iv_my_user_logo)
        mTvMyUserName = findViewById(R.id.evaluate_course_tv_my_user_name)
        mTvMyCreateTime = findViewById(R.id.evaluate_course_tv_my_create_time)
        mMultiImageViews = findViewById(R.id.evaluate_course_my_rating_layout_images)
        mTvMyRatingContent = findViewById(R.id.evaluate_course_tv_my_rating_content)
        mTvMyRatingDefectContent = findViewById(R.id.evaluate_course_tv_my_rating_defectContent)
        mTvMyRatingSupportCount = findViewById(R.id.evaluate_course_tv_my_rating_support_count)
        mIvMyRatingSupport = findViewById(R.id.evaluate_course_iv_my_rating_support)
        mTvRating = findViewById(R.id.evaluate_course_tv_rating)
        mEndingTag = findViewById(R.id.iv_end_tag)
        mTvViewDetails = findViewById(R.id.action_view_details)
        mViewTips = findViewById(R.id.view_tips)
        mTvTips = findViewById(R.id.tv_tips)
        mTvAttachmentTitle = findViewById(R.id.tv_attachment_title)
        mTvEditMineRate = findViewById(R.id.tv_edit_mine_rate)
        mAttachmentsList = findViewById(R.id.attachments_list)
        mRateList  = findViewById(R.id.rate_list)
        mMyRateList = findViewById(R.id.my_rate_list)
    }

    /**
     * Sets up the chart before any data can arrive, registers the click targets handled in
     * onClick, then starts the first load.
     */
    override fun setViewsValue() {
        initChart()
        // Turns off nested scrolling on the rating list.
        mRateList.isNestedScrollingEnabled = false
        setOnClickListener(R.id.evaluate_course_tv_all_rating)
        setOnClickListener(R.id.evaluate_course_iv_fold)
        setOnClickListener(R.id.evaluate_course_tv_rating)
        setOnClickListener(R.id.evaluate_course_iv_my_rating_support)
        setOnClickListener(R.id.action_view_details)
        setOnClickListener(R.id.tv_edit_mine_rate)
        getDataFromNet()
    }

    /**
     * Also called by the retry button and the refresh notification; it sets the view state to 1
     * before sending, and onNetworkSuccess sets 0 or 2 when the result comes back.
     */
    override fun getDataFromNet() {
        setViewState(1)
        exeNetworkRequest(getDetail,NetworkRequestFactory.getEvaluateCourseInfoToolDesc(mStepID))
    }

    /**
     * Style settings applied once; updateChartData later sets only data, axes and legend.
     */
    private fun initChart() {
        // Chart 初始设置
        mChart.setBackgroundColor(Color.WHITE)
        // no description text
        mChart.description.isEnabled = false
        // web
        mChart.webLineWidth = 1f
        mChart.webColor = Color.parseColor("#BBBBBB")
        mChart.webLineWidthInner = 1f
        mChart.webColorInner = Color.parseColor("#BBBBBB")
        mChart.webAlpha = 100
        // Keeps the radar fixed so the axis labels stay in place.
        mChart.isRotationEnabled = false
    }

    /**
     * Picks the parser by request id: the detail request gives an EvaluateCourseResponse, any
     * other id a BooleanResponse.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return if(id == getDetail) KotlinJsonParser.parseEvaluateCourse(nr!!.text) else
            JsonParser.parseBooleanResponse(nr!!.text)
    }

    /**
     * The result type matches what onNetworkResponse returned for the same id, so the casts below
     * rely on that pairing.
     */
    override fun onNetworkSuccess(id: Int, result: Any) {
        if (id == getDetail){
            result as EvaluateCourseResponse
            // A response with success false gets the same view state, 2, as a network error.
            if (result.success){
                setViewState(0)
                updateDetail(result.instance)
            } else {
                setViewState(2)
            }
        } else {
            result as BooleanResponse
            // Closes the dialog opened in onClick before the like request.
            dismissLoadingDialog()
            if (result.instance) {
                showToast("点赞成功")
                // Updates the count and icon locally instead of reloading the whole step.
                updateSupport()
            } else {
                showToast("点赞失败，请稍后再试")
            }
        }
    }

    /**
     * Stores the instance and the role and state flags first, because the header, content and tip
     * logic below read those fields.
     */
    private fun updateDetail(instance: EvaluateCourseInstance) {
        mEvaluateCourseInstance = instance
        val t = instance.tool
        mActivityId = instance.activityID
        mActivityState = instance.activityState
        mIsMember = instance.currentUserIsActivityMember
        mIsActivityManager = instance.currentUserIsActivityManager
        // 活动头部信息
        updateHeader(t)
        // 活动主体内容
        updateContent(instance)
        // 活动评分详情
        updateScores(instance)
        // 我的点评
        updateMyRatingInfo(instance)

        // Attachments show the title and a file list whose clicks come back to onFileAdapterClick;
        // with none, both views are hidden.
        if(!Utils.isEmpty(instance.attachments)) {
            showView(mTvAttachmentTitle)
            showView(mAttachmentsList)
            val fileDownLoadListAdapter =
                FileDownLoadListAdapter(this, instance.attachments, this)
            mAttachmentsList.adapter = fileDownLoadListAdapter
        } else {
            goneView(mTvAttachmentTitle)
            goneView(mAttachmentsList)
        }

        // A manager who is not a member sees no tip; everyone else gets a text chosen by
        // membership, state and whether they have rated.
        if (mIsActivityManager && !mIsMember) {
            goneView(mViewTips)
        } else {
            showView(mViewTips)

            if (mIsMember) {
                // Members: state 0 gives a not-started tip, state 1 gives done or not done, any
                // other state gives done or an ended tip.
                if (mActivityState == 0) {
                    mTvTips.text = "活动未开始，暂不能操作"
                } else if (mActivityState == 1) {
                    if (instance.isRating) {
                        mTvTips.text = "您已完成本环节"
                    } else {
                        mTvTips.text = "您还未完成本环节"
                    }
                } else {
                    if (instance.isRating) {
                        mTvTips.text = "您已完成本环节"
                    } else {
                        mTvTips.text = "活动已结束，您不能完成本环节"
                    }
                }
            } else {
                // Non-members always get a not-a-member tip, whatever the state.
                mTvTips.text = "您不是本活动成员，不能完成本环节。"
            }
        }

        mCourseType = t.courseType
        // Only course type 1 shows a formatted start time; other types hide the field.
        if (mCourseType == 1) {
            showView(mTvLiveTime)
            mTvLiveTime.text = TimeUtil.dateToYMDHMDigital(t.beginTime)
        } else {
            goneView(mTvLiveTime)
        }
        // State 2 shows the ended badge.
        if (mActivityState == 2) {
            showView(mEndingTag)
        } else {
            goneView(mEndingTag)
        }

        // The rating button is hidden once the user has rated. Otherwise a manager who is not a
        // member gets the green button, a member gets green in state 1 and gray in other states,
        // and everyone else gets no button.
        if (instance.isRating) {// 已评价
            goneView(mTvRating)
        } else {// 未评价
            if (mIsActivityManager && !mIsMember) {// 当前用户是活动管理者
                showView(mTvRating)
                mTvRating.setBackgroundResource(R.mipmap.huodong_bar_bottom_green)
            } else if (mIsMember) {
                showView(mTvRating)
                if (mActivityState == 1) {
                    mTvRating.setBackgroundResource(R.mipmap.huodong_bar_bottom_green)
                } else {
                    mTvRating.setBackgroundResource(R.mipmap.huodong_bar_bottom_gray)
                }
            } else {
                goneView(mTvRating)
            }
        }
    }

    /**
     * Filled in by each subclass to draw the header for its course type; called before the body is
     * filled.
     */
    abstract fun updateHeader(tool: EvaluateCourseTool)

    /**
     * Fills step name, subject, description, lecturer and average score from the instance.
     */
    private fun updateContent(instance: EvaluateCourseInstance) {
        val t = instance.tool
        mTvStepName.text = instance.stepName
        // Stage name and subject name are joined with no separator.
        mTvSubject.text = t.schoolStageName + t.subjectName
        val des = t.content
        if (TextUtils.isEmpty(des)) {
            goneView(mLayoutDescription)
        } else {
            showView(mLayoutDescription)
            // A fresh load always starts folded at two lines, even if the user had expanded it
            // before.
            mIsDescriptionFold = true
            mTvDescription.maxLines = 2
            mTvDescription.text = des
            // Line counts are known only after layout, so a one-shot pre-draw listener checks
            // them.
            mTvDescription.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself first so the check runs only on the first draw after this
                    // load.
                    mTvDescription.viewTreeObserver.removeOnPreDrawListener(this)
                    val layout = mTvDescription.layout
                    if (layout != null) {
                        // Reads the last visible line; a count above 0 means text was cut off, so
                        // the down arrow is shown.
                        val lines = layout.getEllipsisCount(mTvDescription.lineCount - 1)
                        if (lines > 0) {
                            showView(mIvFold)
                            mIvFold.setImageResource(R.mipmap.ic_arrow_green_down)
                        } else {
                            goneView(mIvFold)
                        }
                    } else {
                        goneView(mIvFold)
                    }
                    return true
                }

            })
        }
        mIvLecturerLogo.load(
            t.lecturerLogo,
            R.mipmap.ic_avatar_default,
            CircleRenderer()
        )
        mTvLectureName.text = t.lecturerName
        mTvCondition.text = instance.completeConditionDesc
        // The average score fills the bar whatever its value; its whole part decides the text
        // views below.
        val score = instance.evaluateCourseRatingScore.score
        mBarScore.rating = score
        // toInt truncates, so any average under 1, e.g. 0.6, is shown as no rating and hides both
        // the score and the all-ratings link.
        if (score.toInt() == 0) {
            goneView(mTvScore)
            goneView(mTvAllRating)
            showView(mTvNoRating)
        } else {
            showView(mTvScore)
            showView(mTvAllRating)
            goneView(mTvNoRating)
            // 平均分
            mTvScore.text = score.toString()
        }
    }

    /**
     * Builds the score grid from the per-type averages and then draws the radar from the same
     * list.
     */
    private fun updateScores(instance: EvaluateCourseInstance) {
        val list = instance.evaluateCourseRatingScore.evaluateCourseRatingAvgScore
        if (!Utils.isEmpty(list)) {
            val l = mutableListOf<EvaluateCourseType>()
            list.forEach {
                // Each average becomes an EvaluateCourseType with first argument 0, its type name,
                // its average and its type.
                l.add(EvaluateCourseType(0, it.courseTypeName, it.avgScore, it.evaluateCourseType))
            }
            renderRatingAdapter(l)
        }
        // Called even with an empty list; updateChartData then returns without touching the chart.
        updateChartData(list)
    }

    /**
     * Two-column grid of type scores for the step; the adapter is rebuilt on every call.
     */
    fun renderRatingAdapter(mLists: List<EvaluateCourseType>) {
        mRateList.layoutManager = GridLayoutManager(this, 2) as RecyclerView.LayoutManager?
        val adapter =
            RatingListAdapter(this, mLists, false)
        mRateList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Same two-column grid as above, filled from the user's own score list.
     */
    fun renderMyRatingAdapter(mLists: List<EvaluateCourseType>) {
        mMyRateList.layoutManager = GridLayoutManager(this, 2) as RecyclerView.LayoutManager?
        val adapter =
            RatingListAdapter(this, mLists, false)
        mMyRateList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Plots two series over the same categories: this course's averages and the overall averages,
     * one point per list entry in list order.
     */
    private fun updateChartData(list: List<EvaluateCourseRatingAvgScore>) {
        // An empty list leaves the chart as it was.
        if (list.isEmpty()) return

        val yVals = ArrayList<RadarEntry>()
        val yVal2 = ArrayList<RadarEntry>()
        // Both series follow the list's index order, so point i in each set and axis label i
        // describe the same category.
        for (i in list.indices) yVals.add(RadarEntry(list[i].avgScore))
        for (i in list.indices) yVal2.add(RadarEntry(list[i].allAverageScore))
        val set1 = RadarDataSet(yVals, "本课")
        set1.color = Color.parseColor("#FF7D7D")
        // Both sets are drawn as outlines only, with a highlight circle and no highlight lines.
        set1.setDrawFilled(false)
        set1.fillAlpha = 180
        set1.lineWidth = 2f
        set1.isDrawHighlightCircleEnabled = true
        set1.setDrawHighlightIndicators(false)
        val set2 = RadarDataSet(yVal2, "均值")
        set2.color = Color.parseColor("#5885FF")
        set2.setDrawFilled(false)
        set2.fillAlpha = 180
        set2.lineWidth = 2f
        set2.isDrawHighlightCircleEnabled = true
        set2.setDrawHighlightIndicators(false)
        val sets = ArrayList<IRadarDataSet>()
        sets.add(set1)
        sets.add(set2)
        val data = RadarData(sets)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.BLACK)
        // Data is set before the axes are styled, and the chart is redrawn and animated for 1000
        // ms on both axes.
        mChart.data = data

        mChart.invalidate()
        mChart.animateXY(1000, 1000, Easing.EaseInOutQuad)
        val xAxis = mChart.xAxis
        xAxis.textSize = 9f
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        xAxis.textColor = ResLoader.getColor(R.color.c_7b)
        xAxis.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {

                // Maps an x value to a category name, wrapping by list size; with 5 categories a
                // value of 6 gives index 1.
                return list[value.toInt() % list.size].courseTypeName
            }
        }
        val yAxis = mChart.yAxis
        // Six labels forced over the fixed range 0 to 5, which gives one label per whole score: 0,
        // 1, 2, 3, 4, 5.
        yAxis.setLabelCount(6, true)
        yAxis.textSize = 9f
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 5f
        yAxis.textColor = ResLoader.getColor(R.color.c_7b)
        yAxis.setDrawLabels(true)
        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Shows labels as whole numbers, so 2.0 is drawn as 2.
                return "" + value.toInt()
            }
        }
        // Legend at the top right, stacked vertically, outside the chart area.
        val l = mChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 5f
        l.textColor = ResLoader.getColor(R.color.c_7b)
    }

    /**
     * Shows the current user's own rating block or hides it when the instance has none; also
     * stores the rating id and owner for later clicks.
     */
    private fun updateMyRatingInfo(t: EvaluateCourseInstance) {
        mRatingInfo = t.ratingInfo
        if (mRatingInfo != null) {
            // The details link appears only if the rating has text, defect text or pictures.
            if (TextUtils.isEmpty(t.ratingInfo.content) &&
                TextUtils.isEmpty(t.ratingInfo.defectContent) && Utils.isEmpty(t.ratingInfo.picList)) {
                goneView(mTvViewDetails)
            } else {
                showView(mTvViewDetails)
            }
            // Editing is hidden once the activity state is 2.
            if (mActivityState == 2) {
                goneView(mTvEditMineRate)
            } else {
                showView(mTvEditMineRate)
            }
            mRatingId = mRatingInfo!!.ratingID
            mRatingUserId = mRatingInfo!!.userID
            showView(mViewMyRating)
            // Adds an image-processing query to the avatar address asking for a width of 200.
            val logoUrl = "${mRatingInfo!!.userLogo}?x-oss-process=image/resize,w_200"
            mIvMyUserLogo.load(logoUrl, R.mipmap.ic_avatar_default, CircleRenderer())
            mTvMyUserName.text = mRatingInfo!!.realName
            mTvMyCreateTime.text = TimeUtil.dateToYMDHMDigital(mRatingInfo!!.createTime)
            // 评分
            val scoreList = mRatingInfo!!.scoreList
            if (!Utils.isEmpty(scoreList)) {
                renderMyRatingAdapter(scoreList)
            }
            // 图片
            val paramsStr = if(mRatingInfo!!.picList.size == 1) "?x-oss-process=image/resize,w_400" else "?x-oss-process=image/resize,w_200"
            // The unmodified addresses are kept for the full-size preview, while the grid gets the
            // resized ones.
            val picList = mRatingInfo!!.picList as ArrayList<String>
            if (picList.isNotEmpty()) {
                val imgList: MutableList<NetPhotoInfo> = ArrayList()
                for (i in picList.indices) {
                    val npi = NetPhotoInfo()
                    npi.url = "${picList[i]}$paramsStr"
                    imgList.add(npi)
                }
                mMultiImageViews.setList(imgList)
                // Tapping a picture opens the preview with the whole list and the tapped position.
                mMultiImageViews.setOnItemClickListener { view: View?, position: Int ->
                    val intent = Intent()
                    intent.setClass(this, PreviewTopicImagesActivity().javaClass)
                    intent.putExtra("choose_photos", picList)
                    intent.putExtra("position", position)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            } else {
                goneView(mMultiImageViews)
            }
            // 点评内容
            mTvMyRatingContent = findViewById(R.id.evaluate_course_tv_my_rating_content)
            val content = mRatingInfo!!.content
            val defectContent = mRatingInfo!!.defectContent
            // Content and defect text share a three-line budget: content shows first with up to
            // three lines, and defect text appears only if content was not cut off.
            if (!TextUtils.isEmpty(content)) {
                showView(mTvMyRatingContent)
                mTvMyRatingContent.maxLines = 3
                mTvMyRatingContent.text = content
                mTvMyRatingContent.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // One-shot listener: removed on the first draw so it runs once per load.
                        mTvMyRatingContent.viewTreeObserver.removeOnPreDrawListener(this)
                        val layout = mTvMyRatingContent.layout
                        if (layout != null) {
                            val lines = layout.getEllipsisCount(mTvMyRatingContent.lineCount - 1)
                            // If content was cut off in its three lines, the defect text is
                            // hidden.
                            if (lines > 0) {
                                goneView(mTvMyRatingDefectContent)
                            } else {
                                if (!TextUtils.isEmpty(defectContent)) {
                                    showView(mTvMyRatingDefectContent)
                                    // Defect text gets the lines left over: content on 1 line
                                    // leaves 2. At 3 lines the result is 0 and maxLines is left
                                    // unchanged.
                                    val maxLines = 3 - mTvMyRatingContent.lineCount
                                    if (maxLines > 0) {
                                        mTvMyRatingDefectContent.maxLines = maxLines
                                    }
                                    mTvMyRatingDefectContent.text = defectContent
                                } else {
                                    goneView(mTvMyRatingDefectContent)
                                }
                            }
                        } else {
                            // Without a layout, length stands in for line count: content under 45
                            // characters leaves room for the defect text, longer content hides it.
                            if (content.length < 45) {
                                if (TextUtils.isEmpty(defectContent)) {
                                    goneView(mTvMyRatingDefectContent)
                                } else {
                                    showView(mTvMyRatingDefectContent)
                                    mTvMyRatingDefectContent.text = defectContent
                                }
                            } else {
                                goneView(mTvMyRatingDefectContent)
                            }
                        }
                        return true
                    }
                })
            } else if (!TextUtils.isEmpty(defectContent)) {
                showView(mTvMyRatingDefectContent)
                goneView(mTvMyRatingContent)
                mTvMyRatingDefectContent.text = defectContent
            } else {
                // With neither text, the content view shows a placeholder.
                mTvMyRatingContent.text = "暂无"
                goneView(mTvMyRatingDefectContent)
            }
            // 点赞
            mTvMyRatingSupportCount.text = mRatingInfo!!.supportCount.toString()
            mIvMyRatingSupport.isSelected = mRatingInfo!!.isSupport
        } else {
            goneView(mViewMyRating)
        }
    }

    /**
     * A failed detail load sets view state 2, as an unsuccessful response does; a failed like
     * closes the dialog and shows a failure toast.
     */
    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        if(id == getDetail) {
            setViewState(2)
        } else {
            dismissLoadingDialog()
            showToast("点赞失败，请稍后再试")
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Switches between at most 100 lines and 2 lines and swaps the arrow to match; the
            // fold flag is flipped after the switch.
            R.id.evaluate_course_iv_fold -> { // 折叠描述具体内容
                if (mIsDescriptionFold) {
                    mTvDescription.maxLines = 100
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_up)
                } else {
                    mTvDescription.maxLines = 2
                    mIvFold.setImageResource(R.mipmap.ic_arrow_green_down)
                }
                mIsDescriptionFold = !mIsDescriptionFold
            }
            // Opens the full rating list for this activity and step.
            R.id.evaluate_course_tv_all_rating -> { // 查看全部点评
                val intent = Intent(this, EvaluateCourseRatingListActivity().javaClass)
                intent.putExtra("activity_id", mActivityId)
                intent.putExtra("step_id", mStepID)
                startActivity(intent)
            }
            R.id.evaluate_course_iv_my_rating_support -> { // 点赞
                // A rating already liked only shows a toast; otherwise the like request is sent
                // under the support id with the rating's id.
                if (mRatingInfo!!.isSupport) {
                    showToast("您已点过赞了~")
                } else {
                    showLoadingDialog()
                    exeNetworkRequest(support,KotlinNetworkRequestFactory.supportEvaluateCourseRating(mRatingInfo!!.ratingID))
                }
            }
            // Opens the rating by id; the title depends on whether the rating's user id equals the
            // stored "user_id".
            R.id.action_view_details -> { // 查看点评详情
                val intent = Intent(this, EvaluateCourseRatingDetailActivity().javaClass)
                intent.putExtra("id", mRatingId)
                if (mRatingUserId == SpUser.getInstance().getString("user_id")) {
                    intent.putExtra("title", "我的点评")
                } else {
                    intent.putExtra("title", "点评详情")
                }
                startActivity(intent)
            }
            R.id.evaluate_course_tv_rating -> { // 完成环节
                // Ratings are refused outside the newest term before any role check.
                if (!UserInfoUtil.isNewestTerm()) {
                    showToast(R.string.history_term_not_support_comment)
                    return
                }
                // A manager who is not a member can always open the rating screen, whatever the
                // activity state.
                if (mIsActivityManager && !mIsMember) {
                    val intent = Intent(this, EvaluateCourseRatingActivity().javaClass)
                    intent.putExtra("activity_id", mActivityId)
                    intent.putExtra("step_id", mStepID)
                    startActivity(intent)
                } else {
                    if (mIsMember) {
                        // Members can rate only in state 1; in states 0 and 2 the tap does
                        // nothing. Non-members also get no action.
                        if (mActivityState == 0) {
                            // 活动未开始
                        } else if (mActivityState == 2) {
                            // 活动已结束
                        } else {
                            val intent = Intent(this, EvaluateCourseRatingActivity().javaClass)
                            intent.putExtra("activity_id", mActivityId)
                            intent.putExtra("step_id", mStepID)
                            startActivity(intent)
                        }
                    }
                }
            }
            R.id.tv_edit_mine_rate -> { // 编辑我的点评
                val intent = Intent(this, EvaluateCourseRatingActivity().javaClass)
                intent.putExtra("activity_id", mActivityId)
                intent.putExtra("step_id", mStepID)
                // Passes the current rating along so the rating screen opens with it.
                intent.putExtra("rating_info", mRatingInfo as Serializable?)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Reloads the step; returning true marks the retry as handled.
     */
    override fun onRetryClick(): Boolean{
        getDataFromNet()
        return true
    }

    /**
     * Handles two notices: update_evaluate_course bumps the like locally, update_huodong_detail
     * reloads the whole step.
     */
    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType, data: Any?) {
        super.onGlobalNotify(type, data)
        when (type) {
            GlobalNotifier.TNotifyType.update_evaluate_course -> {
                updateSupport()
            }
            GlobalNotifier.TNotifyType.update_huodong_detail -> {// 刷新数据
                getDataFromNet()
            }
            else -> {}
        }
    }

    /**
     * Adds one to the like count and marks it liked. Each call adds one again, and it does nothing
     * when there is no rating.
     */
    private fun updateSupport() {
        if (mRatingInfo != null) {
            mRatingInfo!!.supportCount += 1
            mRatingInfo!!.isSupport = true
            mTvMyRatingSupportCount.text = mRatingInfo!!.supportCount.toString()
            mIvMyRatingSupport.isSelected = true
        }
    }

    /**
     * Title bar state code passed to the base activity.
     */
    override fun getTitleBarState(): Int {
        return 1
    }

    /**
     * Stores the clicked attachment so onActivityResult can find it after a download, then
     * previews for type 1 or downloads for any other type.
     */
    override fun onFileAdapterClick(attachment: Attachment?, view: View?, position: Int, type: Int) {
        mAttachment = attachment!!
        // 1 为预览，其他为下载
        if (type == 1)
            previewFile(mAttachment)
        else downloadFile(mAttachment)
    }

    /**
     * Hands the attachment's address to the shared preview helper.
     */
    fun previewFile(item: Attachment) {
        ActivityUtil.previewAttachment(this, item.url)
    }

    /**
     * Accepts only a single file name: null, empty, "." and "..", any forward or back slash, and
     * any name File reduces to something else are refused. "report.pdf" passes, "a/report.pdf"
     * fails.
     */
    private fun isPlainFileName(name: String?): Boolean {
        if (name.isNullOrEmpty() || name == "." || name == "..") return false
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && File(name).name == name
    }

    /**
     * The local path is the cache folder for the attachment id with the name appended; an existing
     * file is offered for opening, a missing one starts the download dialog with the KCodeDownload
     * request code.
     */
    fun downloadFile(item: Attachment) {
        // Names that fail the check are dropped silently, with no message.
        if (!isPlainFileName(item.name)) return
        val mFile = File(CacheUtil.getAnnouncementPath(baseContext, item.attachmentId) + item.name)
        if (mFile.exists()) {
            showToast("该附件已存在")
            ActivityUtil.showOpenFileDialog(
                this,
                CacheUtil.getAnnouncementPath(baseContext, item.attachmentId) + item.name
            )
        } else {
            ActivityUtil.openDownloadDialog(this, 1, item, KCodeDownload)
        }
    }

    /**
     * Any result for the download request code opens the cached file for the last clicked
     * attachment, whatever resultCode is; the name is checked again before the path is built.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KCodeDownload && isPlainFileName(mAttachment.name)) {
            // 下载返回后打开文件
            IntentUtil.openFileByThird(
                this,
                CacheUtil.getAnnouncementPath(
                    baseContext,
                    mAttachment.attachmentId
                ) + mAttachment.name
            )
        }
    }
}
