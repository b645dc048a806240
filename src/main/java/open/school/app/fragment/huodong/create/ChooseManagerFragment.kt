/*
 * Lets the user pick managers for one activity from a paged server list, starting from the
 * selection held in DataUtil. The selection is a userID-keyed map that initData copies from
 * DataUtil. The first page marks users in the map as checked and pulls in any that the page lacks.
 * Later pages drop those users so they are not listed twice, and item clicks toggle map entries.
 * The search screen works on the DataUtil copy, so onResultData merges its result with the toggles
 * made here, and confirm writes the map back.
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
import open.school.app.activity.huodong.create.SearchManagerActivity
import open.school.app.adapter.huodong.create.ManagerUserAdapter
import open.school.app.bean.huodong.create.ManagerUser
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.ManagerUserResponse
import open.school.app.utils.DataUtil

/**
 * describe :选择管理者
 */
class ChooseManagerFragment : BaseSRRecyclerFragment<ManagerUser>() {
    /**
     * newInstance puts this id in both the field and the arguments; initData keeps the field value
     * when the arguments lack the key.
     */
    private var mActivityId: Int = 0
    private lateinit var mTvTitle:TextView
    private val requestCodeManager=1
    /**
     * Cleared by the first successful page, so only that page gets the selection merged in.
     */
    private var isFirst=true
    /**
     * Working selection keyed by userID; changed by item clicks and rebuilt in onResultData.
     */
    private lateinit var mCurrentChooseManagerMap: HashMap<String, ManagerUser>
    /**
     * The stored selection that the search screen starts from.
     */
    private lateinit var mStoredChooseManagerMap: HashMap<String, ManagerUser>
    override fun initData() {
        // A fragment that the system recreates gets its activity id back from the arguments.
        arguments?.let { mActivityId = it.getInt("activity_id", mActivityId) }
        initCurrentMap()
    }

    /**
     * Rebuilds the working map from DataUtil and resets the snapshot to it, so after a search the
     * snapshot is what the search screen stored.
     */
    private fun initCurrentMap() {
        mCurrentChooseManagerMap = HashMap()
        if (DataUtil.getChooseManagerMap().isNotEmpty()) {
            for (key in DataUtil.getChooseManagerMap().keys) {
                val value = DataUtil.getChooseManagerMap().get(key)
                value?.let { mCurrentChooseManagerMap.put(key, it) }
            }
        }
        mStoredChooseManagerMap = HashMap(mCurrentChooseManagerMap)
    }

    override fun findViews() {
        super.findViews()
        mTvTitle=findViewById(R.id.create_huodong_tv_title)

    }

    override fun setViewsValue() {
        super.setViewsValue()
        mTvTitle.text = "选择管理者"
        setOnClickListener(R.id.create_huodong_tv_confirm)
        setOnClickListener(R.id.choose_member_layout_search)
    }

    override fun getDataFromNet() {
        exeNetworkRequest(
            0,
            KotlinNetworkRequestFactory.getActivityManagerList(
                "",
                limit,
                offset,
                mActivityId
            )
        )
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<ManagerUser> {
        return KotlinJsonParser.parseManagerUserList(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        val response = result as ManagerUserResponse
        val dataList = response.data

        val datas = ArrayList<ManagerUser>()
        datas.addAll(response.data)

        if (isFirst) {
            isFirst = false

            // The dataList items are the same objects that were copied into datas, so setting
            // checked here shows in the list.
            if (mCurrentChooseManagerMap.isNotEmpty()) {
                val size = dataList.size
                if (size > 0) {
                    var i = 0
                    do {
                        val user = dataList[i]
                        if (mCurrentChooseManagerMap.containsKey(user.userID)) {
                            user.checked = true
                        }
                    } while (++i < size)
                }

                // Cached managers missing from the first page are inserted at index 2, or at the
                // end if that page holds fewer than two items.
                for (key in mCurrentChooseManagerMap.keys) {
                    // Presence on the page is tested with contains, so it goes by the bean's
                    // equality, not by userID.
                    if (!dataList.contains(mCurrentChooseManagerMap.get(key))) {
                        mCurrentChooseManagerMap.get(key)?.let { datas.add(minOf(2, datas.size), it) }
                    }
                }
            }
        } else {
            // Later pages drop any user in the selection, since that user is either on the first
            // page or was inserted into it; removal also goes by the bean's equality.
            if (mCurrentChooseManagerMap.isNotEmpty()) {
                val size = dataList.size
                if (size > 0) {
                    var i = 0
                    do {
                        val user = dataList[i]
                        if (mCurrentChooseManagerMap.containsKey(user.userID)) {
                            datas.remove(user)
                        }
                    } while (++i < size)
                }
            }
        }
        response.data = datas
        super.onNetworkSuccess(id, response)

        // After a refresh that yields items, pull-to-refresh is turned off, so the list is not
        // reloaded once isFirst has been cleared.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && count > 0) {
            setEnalbeRefresh(false)
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return ManagerUserAdapter()
    }

    /**
     * The search screen starts from the stored selection and stores its picks through DataUtil;
     * what it added or dropped is applied to the toggles made here, then new picks are added.
     */
    override fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code is handled; only the result code is checked.
        if (resultCode== Activity.RESULT_OK){
            // Example: snapshot {A,B}, toggles here give {A,C}, search stores {A,B,D}. The reload
            // gives {A,B,D}. retainAll drops B, which was unticked here, and keeps A and D. putAll
            // adds C, ticked here, for {A,C,D}. A user the search dropped is missing from the
            // reload and is not re-added unless it was added here.
            val picks = mCurrentChooseManagerMap
            val stored = mStoredChooseManagerMap
            initCurrentMap()
            mCurrentChooseManagerMap.keys.retainAll { !stored.containsKey(it) || picks.containsKey(it) }
            mCurrentChooseManagerMap.putAll(picks.filterKeys { !stored.containsKey(it) })
            if (mCurrentChooseManagerMap.isNotEmpty()){
                for (key in mCurrentChooseManagerMap.keys){
                    if (!getData().contains(mCurrentChooseManagerMap.get(key))){
                        // Same index-2 insertion as the first page, or at the end when fewer
                        // items are loaded.
                        getData().add(minOf(2, getData().size), mCurrentChooseManagerMap.get(key))
                    }
                }
            }
            for (item in getData()) {
                if (mCurrentChooseManagerMap.containsKey(item.userID)) {
                    //之前在缓存中
                    if (!item.checked) {
                        item.checked = true
                    }
                } else if (stored.containsKey(item.userID)) {
                    // dropped on the search screen
                    item.checked = false
                }
            }
            // Redraws the whole list, since rows may have been inserted and checks changed at many
            // positions.
            invalidate()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val item = getItem(position)
        // The map entry and the row's checked flag change together, so later pages and confirm see
        // the same selection.
        if (item.isModify) {
            if (mCurrentChooseManagerMap.containsKey(item.userID)) {
                mCurrentChooseManagerMap.remove(item.userID)
                item.checked = false
            } else {
                item.checked = true
                mCurrentChooseManagerMap.put(item.userID, item)
            }
            notifyItemChanged(position)
        } else {
            showToast("默认活动管理者不可取消")
        }
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.choose_member_layout_search->{//搜索
                // Passes the activity id under the same key that initData reads.
                var intent=Intent(activity,SearchManagerActivity().javaClass)
                intent.putExtra("activity_id",mActivityId)
                startActivityForResult(intent,requestCodeManager)
            }
            R.id.create_huodong_tv_confirm -> {
                // No minimum is enforced, so an empty selection can be confirmed.
                DataUtil.setChooseManagerMap(mCurrentChooseManagerMap)
                activity!!.setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_huodong_member
    }

    override fun getLimit(): Int {
        return 20
    }

    companion object {
        fun newInstance(activityId: Int) : ChooseManagerFragment {
            val fragment = ChooseManagerFragment()
            fragment.mActivityId = activityId
            // The arguments let a recreated fragment recover the id in initData.
            fragment.arguments = Bundle().apply { putInt("activity_id", activityId) }
            return fragment
        }
    }
}
