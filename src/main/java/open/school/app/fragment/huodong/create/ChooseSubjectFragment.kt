/*
 * Lets the user pick school stage, subject and grade entries from a searchable list and hands the
 * picks back through DataUtil. initData copies the earlier picks into a working map.
 * onNetworkSuccess then loads the response into mAllList, marks earlier picks as checked and moves
 * them to the top, and also adds earlier picks that the response lacks. Taps toggle entries in the
 * working map under a "stage_subject_grade" key unless the entry is fixed. Search filters the
 * shown list without changing mAllList, and confirming stores the working map and finishes with
 * RESULT_OK.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse
import lib.self.tools.TextChangedWatcher
import lib.self.utils.InputUtil

import open.school.app.R
import open.school.app.adapter.huodong.create.SubjectAdapter
import open.school.app.bean.huodong.create.SchoolStageConnectionSubject
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SchoolStageConnectionSubjectListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils
import open.school.app.views.ClearEditText

class ChooseSubjectFragment : BaseSRRecyclerFragment<SchoolStageConnectionSubject>() {

    private lateinit var mEmptyView: View
    private lateinit var mTvTitle: TextView
    private lateinit var mEtSearch: ClearEditText

    /**
     * 当前选中的学段-科目-年级列表
     */
    private lateinit var mCurrentChooseSubjectMap: HashMap<String, SchoolStageConnectionSubject>

    /**
     * 原来选中（可能是前一次进来有选中）的 学段-科目-年级列表
     */
    private lateinit var mPreChooseSubjectMap: HashMap<String, SchoolStageConnectionSubject>

    /**
     * 所有数据，包括用于搜索
     */
    private lateinit var mAllList: MutableList<SchoolStageConnectionSubject>

    /**
     * -1 means no type was passed; only the value 1 selects the per-user request, and any other
     * value selects the paged list.
     */
    private var mActivityType = -1

    /**
     * Holds the last text submitted with the keyboard's search action; the parameter of search and
     * the loop variable in initData shadow it.
     */
    private var key = ""
    private var mUserId: String = ""

    override fun getContentViewId(): Int {
        return R.layout.fragment_subject_school_search
    }

    override fun initData() {
        // A fragment that the system recreates gets its activity type back from the arguments.
        arguments?.let { mActivityType = it.getInt("activity_type", mActivityType) }
        // Read once here and used only by the type-1 request.
        mUserId = SpUser.getInstance().getString("user_id")

        mCurrentChooseSubjectMap = HashMap()
        // This map stays unchanged after this point, so onNetworkSuccess can restore checked and
        // isFixed from it, while taps edit only the working copy.
        mPreChooseSubjectMap = DataUtil.getChooseSubjectMap()

        if (!mPreChooseSubjectMap.isEmpty()) {
            for (key in mPreChooseSubjectMap.keys) {
                // Entries with an empty key are left out of the working copy but stay in
                // mPreChooseSubjectMap, so onNetworkSuccess can still add them to the list.
                if (!TextUtils.isEmpty(key)) {
                    val stageConnectionSubject = mPreChooseSubjectMap[key]!!
                    mCurrentChooseSubjectMap[key] = stageConnectionSubject
                }
            }
        }
    }

    override fun findViews() {
        super.findViews()
        mTvTitle = findViewById(R.id.create_huodong_tv_title)
        mEtSearch = findViewById(R.id.et_search)
        mEmptyView = findViewById(R.id.empty_view)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mTvTitle.text = "选择学段学科"

        mEtSearch.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Clearing the box restores the full list at once; non-empty text filters only
                // when the search action is pressed.
                if (TextUtils.isEmpty(mEtSearch.text.toString().trim())) {
                    showAllDate()
                }
            }
        })

        mEtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = mEtSearch.text.toString().trim()
                if (TextUtils.isEmpty(key)) {
                    showAllDate()
                } else {
                    search(key)
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    /**
     * Restores the full list and sets checked on any item that equals, by its equals method, a
     * value in the working map.
     */
    fun showAllDate() {
        // Before the first successful response mAllList is not set, so only the empty view is
        // shown.
        if (::mAllList.isInitialized && !Utils.isEmpty(mAllList)) {
            goneView(mEmptyView)
            for (subject in mAllList) {
                if (mCurrentChooseSubjectMap.containsValue(subject)) {
                    subject.checked = true
                }
            }
            setData(mAllList)
            invalidate()
        } else {
            showView(mEmptyView)
        }
    }

    private fun search(key: String) {
        // mAllList is only set after the first successful response; before that it is treated as
        // empty.
        if (!::mAllList.isInitialized || Utils.isEmpty(mAllList)) {
            showToast("暂无数据")
        } else {
            val datas: MutableList<SchoolStageConnectionSubject?> = ArrayList()
            // The search text is matched literally, not as a regular expression
            val pattern = Pattern.compile(Pattern.quote(key))
            // Matching is by case-sensitive substring, so the key "数学" finds "初中数学" but not a name
            // without those exact characters.
            for (subject in mAllList) {
                val matcher = pattern.matcher(subject.schoolStageSubjectName)
                val isFound = matcher.find()
                if (isFound) {
                    datas.add(subject)
                }
            }
            // Only the adapter data is replaced; mAllList keeps every item, so clearing the search
            // brings them all back.
            setData(datas)
            invalidate()
            if (Utils.isEmpty(datas)) {
                showView(mEmptyView)
            } else {
                goneView(mEmptyView)
            }
            // The keyboard is hidden only when a search actually ran over loaded data.
            InputUtil.hideKeyboard(mEtSearch)
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return SubjectAdapter()
    }

    override fun getDataFromNet() {
        // Type 1 asks for the user's own list without paging; any other type asks for a page, and
        // getLimit makes that single page hold the whole list.
        if (mActivityType == 1) {
            exeNetworkRequest(0, KotlinNetworkRequestFactory.getBelongToSchoolStageConnectionSubjectList(mUserId))
        } else {
            exeNetworkRequest(0, KotlinNetworkRequestFactory.getSchoolStageConnectionSubjectList(getLimit(), getOffset()))
        }
    }

    override fun parseNetworkResponse(
            what: Int,
            text: String?
    ): IListResponse<SchoolStageConnectionSubject>? {
        // A null body throws here because of the non-null assertion.
        return KotlinJsonParser.parseSchoolStageConnectionSubjectList(text!!) as IListResponse<SchoolStageConnectionSubject>?
    }

    override fun onNetworkSuccess(
            id: Int,
            result: Any?
    ) {
        val response = result as SchoolStageConnectionSubjectListResponse
        // A refused answer has no list: it is shown as an empty one.
        mAllList = response.data ?: ArrayList()
        if (!mPreChooseSubjectMap.isEmpty()) {
            // Copy of the earlier picks; each pick found in the response is removed from it, so
            // what remains is earlier picks the response no longer contains.
            val newPreChooseSubjectMap: MutableMap<String?, SchoolStageConnectionSubject> =
                    HashMap<String?, SchoolStageConnectionSubject>()
            val preIterator = mPreChooseSubjectMap.entries.iterator()
            var entry: Map.Entry<String?, SchoolStageConnectionSubject>
            while (preIterator.hasNext()) {
                entry = preIterator.next() as Map.Entry<String, SchoolStageConnectionSubject>
                val key = entry.key
                val value = entry.value
                newPreChooseSubjectMap[key] = value
            }
            val items: MutableList<SchoolStageConnectionSubject> = mAllList
            val len = items.size
            if (len > 0) {
                // Indexed loop: items is the same list as mAllList, which is modified below
                for (i in 0 until len) {
                    val item = items[i]
                    // Lookup key is schoolStageID, subjectID and gradeID joined by "_", e.g.
                    // 1, 12, 3 gives "1_12_3"; the same format is used in onItemClick and must
                    // stay identical or previous choices stop matching.
                    val findValue = mPreChooseSubjectMap[item.schoolStageID.toString() + "_" + item.subjectID + "_" + item.gradeID]
                    if (findValue != null) {
                        // A matched item takes isFixed from the stored pick and moves to index 0,
                        // so later matches land in front of earlier ones: matches at 3 and then 7
                        // end as [item7, item3, ...].
                        item.checked = true
                        item.isFixed = findValue.isFixed
                        mAllList.remove(item)
                        mAllList.add(0, item)
                        newPreChooseSubjectMap.remove(item.schoolStageID.toString() + "_" + item.subjectID + "_" + item.gradeID)
                    }
                }
            }
            // Earlier picks that the response lacks are put at the top as well, so they stay
            // visible and can still be unchecked unless fixed.
            if (!newPreChooseSubjectMap.isEmpty()) {
                val restIterator =
                        newPreChooseSubjectMap.entries.iterator() as MutableIterator<*>
                while (restIterator.hasNext()) {
                    entry = restIterator.next() as MutableMap.MutableEntry<String?, SchoolStageConnectionSubject>
                    val item = entry.value
                    mAllList.add(0, item)
                }
            }
        }
        // The merged list is written back into the response because super.onNetworkSuccess shows
        // response.data.
        response.data = mAllList
        if (Utils.isEmpty(response.data)) {
            showView(mEmptyView)
        } else {
            goneView(mEmptyView)
        }
        super.onNetworkSuccess(id, result)
        // After a refresh load for which the base class reports a positive count, pull-to-refresh
        // is turned off.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && count > 0) {
            setEnalbeRefresh(false)
        }
    }

    override fun onItemClick(
            v: View?,
            position: Int
    ) {
        val stageConnectionSubject = getItem(position)
        // A fixed entry stays selected; tapping it only shows a toast.
        if (stageConnectionSubject.isFixed) {
            showToast("无法删除")
        } else {
            // Uses the same key format as onNetworkSuccess, so a tap on a restored pick removes
            // the stored entry instead of adding a second one.
            if (mCurrentChooseSubjectMap.containsKey(stageConnectionSubject.schoolStageID.toString() + "_" + stageConnectionSubject.subjectID + "_" + stageConnectionSubject.gradeID)) {
                mCurrentChooseSubjectMap.remove(stageConnectionSubject.schoolStageID.toString() + "_" + stageConnectionSubject.subjectID + "_" + stageConnectionSubject.gradeID)
                stageConnectionSubject.checked = false
            } else {
                stageConnectionSubject.checked = true
                mCurrentChooseSubjectMap[stageConnectionSubject.schoolStageID.toString() + "_" + stageConnectionSubject.subjectID + "_" + stageConnectionSubject.gradeID] =
                        stageConnectionSubject
            }
            // Only the tapped row is redrawn to show its new checked state.
            notifyItemChanged(position)
        }
    }

    override fun onClick(v: View) {
        // Confirming with nothing selected is refused; the click tracking call runs on both the
        // refused and the accepted path.
        if (mCurrentChooseSubjectMap.size == 0) {
            showToast("至少选择一个学段学科")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Saves the working map through DataUtil, the same helper that initData reads the earlier
        // picks from.
        DataUtil.setChooseSubjectMap(mCurrentChooseSubjectMap)
        requireActivity().setResult(Activity.RESULT_OK)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLimit(): Int {
        // A limit this large lets one paged request return the whole list, which search and
        // showAllDate rely on, since they work only on mAllList.
        return 10000
    }

    companion object {
        fun newInstance(activityType: Int): ChooseSubjectFragment {
            val fragment =
                    ChooseSubjectFragment()
            // The field is set directly, but initData overwrites it from the arguments whenever
            // they hold the value.
            fragment.mActivityType = activityType
            fragment.arguments = Bundle().apply { putInt("activity_type", activityType) }
            return fragment
        }
    }
}
