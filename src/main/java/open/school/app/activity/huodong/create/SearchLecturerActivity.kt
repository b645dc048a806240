/*
 * Lets the user search for one lecturer and return the pick to the calling screen. Tapping the
 * search button sends the trimmed text to one of two list requests, chosen by the "speaker_type"
 * extra. The parsed list fills the recycler, or the empty view is shown when nothing matched.
 * Tapping rows keeps a single selected id. The title bar's confirm button stores that id in
 * DataUtil and hands the chosen SimpleUser back in the "lecturer" extra.
 */
package open.school.app.activity.huodong.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.res.ResLoader

import open.school.app.R
import open.school.app.activity.base.BaseRecyclerActivity
import open.school.app.adapter.huodong.create.LectureAdapter
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleUserListResponse
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class SearchLecturerActivity : BaseRecyclerActivity<SimpleUser>() {
    private lateinit var mEtCondition: EditText
    /**
     * Id of the selected row. An empty string means nothing is selected, and the confirm button
     * checks for that before anything else.
     */
    private var mLectureId = ""
    /**
     * 0, which is also the default when the extra is missing, makes onClick use the live lecturer
     * request; any other value makes it use the speaker request.
     */
    private var mLectureType: Int = 0
    private lateinit var mAdapter: LectureAdapter
    private var mPosition: Int = 0
    /**
     * Holds the last tapped lecturer, kept as the row itself so later searches do not change it.
     */
    private lateinit var mLecture: SimpleUser
    override fun initData() {
        mLectureType = intent.getIntExtra("speaker_type", 0)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("搜索讲课教师")
        titleBar.addTextViewRight("确定", ContextCompat.getColor(this, R.color.c_00bb72)) {
            if (TextUtils.isEmpty(mLectureId)) {
                showToast("您还没有选择讲课教师哦~")
            } else {
                // Picking the lecturer already stored in DataUtil finishes without calling
                // setResult, so the caller gets the default RESULT_CANCELED and nothing is
                // rewritten.
                if (mLectureId == DataUtil.getLecturerId()) {
                    finish()
                } else {
                    DataUtil.setLecturerId(mLectureId)
                    val intent = Intent()
                    // The lecturer kept at tap time is returned, even if a newer search replaced
                    // the list since then.
                    intent.putExtra("lecturer",mLecture)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }
    }

    override fun findViews() {
        super.findViews()
        mEtCondition = findViewById(R.id.search_et_condition)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setBackgroundColor(ResLoader.getColor(R.color.white))
        setOnClickListener(R.id.search_tv_get)
    }

    /**
     * Runs the parser on the raw text. The response is asserted non-null, so a null response
     * throws here instead of reaching onNetworkSuccess.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? =
        KotlinJsonParser.parseSimpleUserList(nr!!.text)

    override fun onNetworkSuccess(id: Int, result: Any?) {
        (result as SimpleUserListResponse).apply {
            dismissLoadingDialog()
            if (success) {
                // The call is qualified with the activity because inside apply the receiver is the
                // response. The new list replaces any earlier search results, while mLectureId is
                // left as it was.
                this@SearchLecturerActivity.setData(data)
                invalidate()
                if (getCount() == 0) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
            } else {
                showToast("获取数据失败，请稍后再试~")
            }
        }
    }

    override fun onNetworkError(id: Int, error: NetError) {
        super.onNetworkError(id, error)
        dismissLoadingDialog()
        showToast("获取数据失败，请稍后再试~")
    }

    override fun onClick(v: View) {
        val condition = mEtCondition.text.toString().trim()
        // Because the input is trimmed first, whitespace-only text is rejected here before any
        // loading dialog appears.
        if (TextUtils.isEmpty(condition)) {
            showToast("请输入搜索条件哦~")
        } else {
            showLoadingDialog()
            if (mLectureType == 0)
                exeNetworkRequest(0,KotlinNetworkRequestFactory.getLiveLecturerList(condition, 10000,0))
            else
                exeNetworkRequest(0,KotlinNetworkRequestFactory.getSpeakerList(condition, 10000,0))
        }
    }

    /**
     * Works as a single-choice toggle: tapping the selected row clears the selection, and tapping
     * another row moves the selection there. For example, with "a" selected, tapping "a" sets
     * mLectureId to empty, and then tapping "b" sets it to "b".
     */
    override fun onItemClick(view: View, position: Int) {
        mPosition = position
        val lecture = getItem(position)
        mLecture = lecture
        if (mLectureId == lecture.userID) {
            mLectureId = ""
            mAdapter.choseUserId = mLectureId
        } else {
            mLectureId = lecture.userID
            mAdapter.choseUserId = lecture.userID
        }
        // Redraws the whole list rather than one row, so the previously highlighted row is updated
        // as well.
        invalidate()
    }

    override fun getEmptyView(): View = Utils.getEmptyViewForSearch(this)

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *>? {
        // Kept in a field because onItemClick writes the chosen id into it.
        mAdapter = LectureAdapter()
        return mAdapter
    }

    override fun getContentViewId(): Int = R.layout.activity_search

}
