/*
 * Shows a paged list of lecturers, lets the user mark one, and hands the chosen lecturer back to
 * the calling activity as the "lecturer" extra with RESULT_OK. The starting mark comes from the
 * lecturer id stored in DataUtil, and the adapter's choseUserId is kept equal to mLectureId so the
 * list highlights the current pick. Confirming stores a changed id in DataUtil before returning
 * the row at the last tapped position. The search screen is an alternative path: its result is
 * forwarded upward as-is, without touching DataUtil.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.activity.huodong.create.SearchLecturerActivity
import open.school.app.adapter.huodong.create.LectureAdapter
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class ChooseLecturerFragment : BaseSRRecyclerFragment<SimpleUser>() {

    companion object {
        /**
         * Sets the type both on the field and in the arguments, so initData can restore it after
         * the system recreates the fragment.
         */
        fun getFragment(lecturerType: Int): ChooseLecturerFragment {
            return ChooseLecturerFragment().apply {
                mLectureType = lecturerType
                arguments = Bundle().apply { putInt("speaker_type", lecturerType) }
            }
        }
    }

    private lateinit var mLectureId: String //已选择的主讲人
    private var mLectureType = 0 //0 主讲人 1讲课老师
    private var mPosition = 0

    private lateinit var mAdapter: LectureAdapter

    override fun initData() {
        // A fragment that the system recreates gets its type back from the arguments.
        arguments?.let { mLectureType = it.getInt("speaker_type", mLectureType) }
        mLectureId = DataUtil.getLecturerId()
    }

    private lateinit var teacherTypeDes: TextView
    override fun setViewsValue() {
        super.setViewsValue()
        teacherTypeDes = findViewById(R.id.tv_teacher_type)
        setOnClickListener(R.id.create_huodong_tv_confirm)
        setOnClickListener(R.id.choose_lecturer_layout_search)
        if (mLectureType == 0) {
            teacherTypeDes.text = "选择主讲人"
        } else {
            teacherTypeDes.text = "选择讲课教师"
        }
    }

    override fun getNoMoreDataView(): View = Utils.getNoMoreDataView(activity)

    override fun getContentViewId(): Int = R.layout.fragment_choose_lecturer

    /**
     * Uses request id 0 with paging from the list base class, twenty rows per page as set by
     * getLimit.
     */
    override fun getDataFromNet() {
        exeNetworkRequest(
            0,
            KotlinNetworkRequestFactory.getLiveLecturerList(
                "",
                limit,
                offset
            )
        )
    }

    override fun parseNetworkResponse(
        what: Int,
        text: String?
    ): IListResponse<SimpleUser> =
        KotlinJsonParser.parseSimpleUserList(text!!)

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        // After a refresh that produced rows (count above zero), pull-to-refresh is turned off.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && count > 0) {
            setEnalbeRefresh(false)
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        mPosition = position
        val lecturer = getItem(position)
        val userId = lecturer.userID
        // Toggles the selection. If lecturer "A" is marked, tapping A clears it to "", and tapping
        // B marks B.
        if (mLectureId == userId) {
            mLectureId = ""
            mAdapter.choseUserId = ""
        } else {
            mLectureId = userId
            mAdapter.choseUserId = mLectureId
        }
        invalidate()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.choose_lecturer_layout_search -> {
                val i = Intent(activity, SearchLecturerActivity().javaClass)
                i.putExtra("speaker_type",mLectureType)
                startActivityForResult(i, requestCodeLecturer)
            }
            R.id.create_huodong_tv_confirm -> {
                if (TextUtils.isEmpty(mLectureId)) {
                    showToast(R.string.please_select_speak_teacher)
                    return
                }

                // An unchanged pick closes the screen without setting a result here.
                if (mLectureId == DataUtil.getLecturerId()) {
                    finish()
                } else {
                    DataUtil.setLecturerId(mLectureId)

                    val intent = Intent()
                    // mPosition is the last tapped row, and on this path that tap is what set
                    // mLectureId, so the returned item matches the stored id.
                    intent.putExtra("lecturer", getItem(mPosition))
                    activity!!.setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Request code used when opening the search screen.
     */
    private val requestCodeLecturer = 1

    /**
     * Any RESULT_OK is forwarded regardless of requestCode, and the search result is not written
     * to DataUtil.
     */
    override fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val intent = Intent()
        intent.putExtra("lecturer", data!!.getSerializableExtra("lecturer") as SimpleUser)
        activity!!.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getLimit(): Int = 20

    /**
     * Reads mLectureId, so initData must already have run; reading an unset lateinit throws.
     */
    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        mAdapter = LectureAdapter()
        mAdapter.choseUserId = mLectureId
        return mAdapter
    }
}
