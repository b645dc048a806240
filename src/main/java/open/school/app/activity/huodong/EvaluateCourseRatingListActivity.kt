/*
 * Shows a paged, pull-to-refresh list of course ratings for the step given by the "step_id" extra,
 * drawn by EvaluateCourseRatingAdapter. Two request ids share the network callbacks. getList
 * requests go through the base list handling with limit, offset and a snapshot timestamp. support
 * requests send a like for one rating and update that row in place. Tapping a row's detail action
 * opens EvaluateCourseRatingDetailActivity with the rating id and a title chosen by whether the
 * rating belongs to the current user.
 */
package open.school.app.activity.huodong

import android.content.Intent
import android.view.View

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.huodong.EvaluateCourseRatingAdapter
import open.school.app.bean.huodong.EvaluateCourseRating
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.BooleanResponse
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.EvaluateCourseRatingListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.Utils

/**
 *全部点评 列表
 */
class EvaluateCourseRatingListActivity : BaseSRRecyclerActivity<EvaluateCourseRating>() {

    /**
     * These request ids are what each callback checks to tell a list page from a like request.
     */
    private val getList = 0
    private val support = 1
    private var mStepID = 0
    private var mActivityId = 0
    private var mTimeStamp: Long = 0
    /**
     * Adapter position of the rating whose like is in flight; it is read back when the like
     * response arrives.
     */
    private var mPosition = 0
    /**
     * True when the rating being liked belongs to the current user; set at click time.
     */
    private var mIsSupportMyself = false

    override fun initData() {
        mActivityId = intent.getIntExtra("activity_id", 0)
        mStepID = intent.getIntExtra("step_id", 0)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("全部点评")
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return EvaluateCourseRatingAdapter()
    }

    override fun getDataFromNet() {
        // Each load-more page is sent with the timestamp kept from the last refresh. Paging then
        // stays on the same snapshot, and the first load and every refresh send 0.
        if (loadingType === SRRecyclerActivityEx.LoadingType.refresh) {
            mTimeStamp = 0
        }
        exeNetworkRequest(getList, KotlinNetworkRequestFactory.getEvaluateCourseRatingList(mStepID, limit, offset, mTimeStamp))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        // List responses are left to the base class. Any other id is a like, parsed as a
        // BooleanResponse.
        return if (id == getList) {
            super.onNetworkResponse(id, nr)
        } else {
            JsonParser.parseBooleanResponse(nr?.text)
        }
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<EvaluateCourseRating> {
        return KotlinJsonParser.parseEvaluateCourseRatingList(text) as IListResponse<EvaluateCourseRating>
    }

    public override fun onNetworkSuccess(id: Int, result: Any?) {
        if (id == getList) {
            super.onNetworkSuccess(id, result)
            // Only a refresh takes the server's timestamp, so load-more pages keep the snapshot
            // from the last refresh.
            if (loadingType === SRRecyclerActivityEx.LoadingType.refresh) {
                val response = result as EvaluateCourseRatingListResponse
                mTimeStamp = response.instance.timeStamp
            }
        } else {
            //点赞成功   刷新点赞状态
            val response = result as BooleanResponse
            // The loading dialog opened on click is closed on both the success and the error path
            // of the like request.
            dismissLoadingDialog()
            if (response.instance as Boolean) {
                showToast("点赞成功")
                // The cached item is updated instead of reloaded: for example, a supportCount of 5
                // becomes 6 and isSupport turns true, then invalidate redraws the list.
                val mRating = getItem(mPosition)
                mRating.isSupport = true
                mRating.supportCount = mRating.supportCount + 1
                invalidate()
                // Only a like on the user's own rating publishes the update_evaluate_course
                // notification.
                if (mIsSupportMyself) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_evaluate_course)
                }
            } else {
                showToast("点赞失败，请稍后再试")
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        if (id == getList) {
            super.onNetworkError(id, error)
        } else {
            dismissLoadingDialog()
            showToast("点赞失败，请稍后再试")
        }
    }

    override fun onAdapterClick(position: Int, view: View?) {
        val mRating = getItem(position)
        when (view?.id) {
            R.id.item_evaluate_course_rating_iv_rating_support -> {
                // An already-liked rating only gets a toast, and no request is sent.
                if (mRating.isSupport) {
                    showToast("您已点过赞了哦~")
                } else {
                    mPosition = position
                    showLoadingDialog()
                    // Ownership is checked by comparing the stored "user_id" with the rating's
                    // userID, the same test used to pick the detail title.
                    mIsSupportMyself = SpUser.getInstance().getString("user_id") == mRating.userID
                    exeNetworkRequest(support, KotlinNetworkRequestFactory.supportEvaluateCourseRating(mRating.ratingID))
                }
            }
            R.id.action_view_details ->{
                val intent = Intent(this, EvaluateCourseRatingDetailActivity().javaClass)
                // Sent as "id", the key EvaluateCourseRatingDetailActivity reads to load the
                // rating.
                intent.putExtra("id",mRating.ratingID)
                val userId = SpUser.getInstance().getString("user_id")
                if (mRating.userID == userId) {
                    intent.putExtra("title", "我的点评")
                } else {
                    intent.putExtra("title", "点评详情")
                }
                startActivity(intent)
            }
        }
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(this)
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }
}
