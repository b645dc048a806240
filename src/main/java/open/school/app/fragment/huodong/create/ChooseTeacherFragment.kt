/*
 * Lets the user tick school members or lecturers from a paged list and saves the ticked set back
 * into DataUtil. selectType, restored in initData, picks which DataUtil map, title and request are
 * used. The working selection lives in mCurrentChooseTeacherMap, keyed by userID. onNetworkSuccess
 * checks and pins selected users on the first page and drops them from later pages, and
 * onItemClick toggles entries. onResultData merges changes made on the search screen, and the
 * confirm click stores the map and finishes with RESULT_OK.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.activity.huodong.create.SearchMemberActivity
import open.school.app.adapter.huodong.create.SimpleUserAdapter
import open.school.app.bean.huodong.create.SimpleUser
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleUserListResponse
import open.school.app.utils.DataUtil

/**
 * @description 选择学校成员
 */
class ChooseTeacherFragment : BaseSRRecyclerFragment<SimpleUser>() {

    private lateinit var mTvTitle: TextView
    /**
     * 当前选择的成员/授课人的值
     */
    private lateinit var mCurrentChooseTeacherMap: HashMap<String, SimpleUser>
    /**
     * The stored selection that the search screen starts from.
     */
    private lateinit var mStoredChooseTeacherMap: HashMap<String, SimpleUser>
    /**
     * 1 ： 授课人
     */
    private var selectType = 0

    /**
     * True until the first page arrives; onNetworkSuccess uses it to tell the first page, where
     * selected users are pinned, from later pages, where they are removed.
     */
    private var isFirst = true

    /**
     * Request code for the search screen; onResultData only checks resultCode, not this value.
     */
    private val requestCodeMember = 1

    override fun initData() {
        // A fragment that the system recreates gets its type back from the arguments.
        arguments?.let { selectType = it.getInt("select_type", selectType) }
        initCurrentMap()
    }

    /**
     * 初始化当前的map
     */
    private fun initCurrentMap(){
        // Rebuilt from scratch on each call, so picks not yet confirmed are lost; onResultData
        // saves them in a local before calling this.
        mCurrentChooseTeacherMap = HashMap()
        if (selectType == 0){
            if (DataUtil.getChooseTeacherMap().isNotEmpty()){
                for (key in DataUtil.getChooseTeacherMap().keys){
                    val value = DataUtil.getChooseTeacherMap()[key]
                    if (value != null){
                        mCurrentChooseTeacherMap[key] = value
                    }
                }
            }
        }else{
            if (DataUtil.getChooseTeachingTeacherMap().isNotEmpty()){
                for (key in DataUtil.getChooseTeachingTeacherMap().keys){
                    val value = DataUtil.getChooseTeachingTeacherMap()[key]
                    if (value != null){
                        mCurrentChooseTeacherMap[key] = value
                    }
                }
            }
        }
        // A separate copy, so later toggles on the current map leave it unchanged; onResultData
        // compares against it to see what the search screen added or dropped.
        mStoredChooseTeacherMap = HashMap(mCurrentChooseTeacherMap)
    }

    override fun findViews() {
        super.findViews()
        mTvTitle = findViewById(R.id.create_huodong_tv_title)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        if (selectType == 0) {
            mTvTitle.text = "选择活动成员"
        } else {
            mTvTitle.text = "选择授课人"
        }
        setOnClickListener(R.id.create_huodong_tv_confirm)
        setOnClickListener(R.id.choose_member_layout_search)
    }

    override fun getDataFromNet() {
        if (selectType == 0) {
            exeNetworkRequest(0, KotlinNetworkRequestFactory.getPublishedByUserList(limit, offset, ""))
        } else {
            exeNetworkRequest(0, KotlinNetworkRequestFactory.getLiveLecturerList("", limit, offset))
        }
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<SimpleUser> {
        return KotlinJsonParser.parseSimpleUserList(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        val data = result as SimpleUserListResponse
        // A refused answer has no list: it is shown as an empty one, as the base class does.
        val list = data.data ?: ArrayList()
        // list2 is the list that is actually shown; list is only read, so inserting or removing
        // users does not disturb the loops over it.
        val list2 = java.util.ArrayList<SimpleUser>()
        list2.addAll(list)
        if (isFirst) {
            isFirst = false
            // 首次加载：勾选已选成员，并把不在本页的已选成员置顶
            if (mCurrentChooseTeacherMap.isNotEmpty()) {
                if (list.size > 0) {
                    list.forEach {
                        if (mCurrentChooseTeacherMap.containsKey(it.userID)) {
                            it.checked = true
                        }
                    }
                }
                // Selected users missing from this page go to index 0 of list2, above the page's
                // rows. For example, page [X, Y] with map {Y, Z} shows [Z, X, Y] with Y and Z
                // checked. The contains check relies on SimpleUser equality.
                mCurrentChooseTeacherMap.keys.forEach { key ->
                    if (!list.contains(mCurrentChooseTeacherMap[key])) {
                        val simpleUser = mCurrentChooseTeacherMap[key]
                        simpleUser?.let {
                            mCurrentChooseTeacherMap[key]?.checked = true
                            list2.add(0,it)
                        }
                    }
                }
            }
        } else {
            // 后续分页：去掉已选成员，避免重复显示
            if (mCurrentChooseTeacherMap.isNotEmpty()) {
                if (list.size > 0) {
                    list.forEach { simpleUser: SimpleUser ->
                        if (mCurrentChooseTeacherMap.containsKey(simpleUser.userID)) {
                            // Selected users are already in the list, pinned by the first page or
                            // added by onResultData, so a page 2 of [P, Q] with Q selected shows
                            // only [P].
                            list2.remove(simpleUser)
                        }
                    }
                }
            }
        }
        data.data = list2
        super.onNetworkSuccess(id, data)
        // Once a refresh has shown rows, pull-to-refresh is switched off; a later refresh would
        // run with isFirst false and so would not pin the selected users.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && getCount() > 0){
            setEnalbeRefresh(false)
        }
    }

    override fun onItemClick(v: View, position: Int) {
        val simpleUser = getItem(position)
        // The map decides the state; the row's checked flag is kept in step with it, and only this
        // row is redrawn.
        if (mCurrentChooseTeacherMap.containsKey(simpleUser.userID)){
            mCurrentChooseTeacherMap.remove(simpleUser.userID)
            simpleUser.checked = false
        }else{
            simpleUser.checked = true
            mCurrentChooseTeacherMap[simpleUser.userID] = simpleUser
        }
        notifyItemChanged(position)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.choose_member_layout_search -> {
                startActivityForResult(Intent(activity,
                        SearchMemberActivity().javaClass), requestCodeMember)
            }
            R.id.create_huodong_tv_confirm -> {
                // Only the member type needs a choice; an empty lecturer map is saved as it is.
                if (mCurrentChooseTeacherMap.size == 0 && selectType == 0){
                    showToast("至少选择一个成员")
                    return
                }
                if (selectType == 0){
                    DataUtil.setChooseTeacherMap(mCurrentChooseTeacherMap)
                }else{
                    DataUtil.setChooseTeachingTeacherMap(mCurrentChooseTeacherMap)
                }
                // Sets the result on the host activity; the chosen users travel through DataUtil,
                // not through an Intent.
                activity!!.setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK){
            return
        }
        // The search screen starts from the stored selection and stores its picks through
        // DataUtil; what it added or dropped is applied to the picks made on this screen.
        val picks = mCurrentChooseTeacherMap
        val stored = mStoredChooseTeacherMap
        initCurrentMap()
        // Three-way merge. Keys the search kept are dropped if they were unticked here, and keys
        // ticked here are added. For example, stored {A,B}, picks here {A,C}, search saved
        // {A,B,D}: retainAll keeps A and D, drops B, then putAll adds C, giving {A,C,D}.
        mCurrentChooseTeacherMap.keys.retainAll { !stored.containsKey(it) || picks.containsKey(it) }
        mCurrentChooseTeacherMap.putAll(picks.filterKeys { !stored.containsKey(it) })
        if (mCurrentChooseTeacherMap.isNotEmpty()){
            mCurrentChooseTeacherMap.keys.forEach {
                if (!getData().contains(mCurrentChooseTeacherMap[it])){
                    // Newly found users are inserted at index 2, or at the end when fewer rows
                    // are loaded.
                    getData().add(minOf(2, getData().size), mCurrentChooseTeacherMap[it])
                }
            }
        }
        // stored is still the snapshot from before the search, so rows that were selected then and
        // are now missing from the merged map get unticked.
        getData().forEach {
            if (mCurrentChooseTeacherMap.containsKey(it.userID)){
                if (!it.checked) {
                    it.checked = true
                }
            } else if (stored.containsKey(it.userID)) {
                // dropped on the search screen
                it.checked = false
            }
        }
        // Redraws the whole list, because rows may have been inserted as well as re-ticked.
        invalidate()
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return SimpleUserAdapter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_huodong_member
    }

    companion object {
        /**
         * selectType picks which map, title and request are used. 1 means lecturers, 0 members.
         */
        fun newInstance(type: Int): ChooseTeacherFragment {
            val fragment = ChooseTeacherFragment()
            fragment.selectType = type
            fragment.arguments = Bundle().apply { putInt("select_type", type) }
            return fragment
        }
    }

    /**
     * Page size; Kotlin's limit property reads this getter, so both list requests ask for 20 rows.
     */
    override fun getLimit(): Int {
        return 20
    }
}
