/*
 * Shows the groups the user can publish to and lets them tick groups on or off, returning the
 * picked set through DataUtil. initData must run first. It copies the saved selection into a
 * working map keyed by teacherGroupID and reads the role id that decides which request
 * getDataFromNet sends and which empty text is shown. Each response is marked against the saved
 * map before the base class displays it. Item clicks edit only the working map, and the confirm
 * click saves that map.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.view.View
import android.widget.TextView
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse
import open.school.app.R
import open.school.app.adapter.huodong.create.ChooseGroupAdapter
import open.school.app.bean.huodong.create.SimpleGroup
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleGroupListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils

class ChooseGroupFragment : BaseSRRecyclerFragment<SimpleGroup>() {

    private lateinit var mTvTitle: TextView

    //没有删除之前的数据
    private lateinit var mPreChooseGroupMap: HashMap<Int, SimpleGroup>

    //当前选择的小组列表
    private lateinit var mCurrentChooseGroupMap: HashMap<Int, SimpleGroup>
    /**
     * Read in initData; the value 4 selects the area subject group request and its empty message,
     * and any other value selects the paged group list.
     */
    private  var  roleId = 0

    override fun initData() {
        mCurrentChooseGroupMap = HashMap()
        mPreChooseGroupMap = DataUtil.getChooseGroupMap()

        // The working map is a separate HashMap filled with the saved entries, so clicks here
        // change only it until confirm; a null or empty saved map leaves it empty.
        if (mPreChooseGroupMap != null && !mPreChooseGroupMap!!.isEmpty()) {
            for (key in mPreChooseGroupMap!!.keys) {
                mCurrentChooseGroupMap.put(key!!, mPreChooseGroupMap!![key]!!)
            }
        }
        roleId = SpUser.getInstance().getInt(SpUser.KTransRoleId)
    }

    override fun findViews() {
        super.findViews()
        mTvTitle = findViewById(R.id.create_huodong_tv_title) as TextView

    }

    override fun setViewsValue() {
        super.setViewsValue()
        mTvTitle.text = "选择小组"

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun getDataFromNet() {
       if(roleId == 4){
           // This request passes no limit or offset, while the other branch pages 20 at a time
           // through getLimit and getOffset.
           exeNetworkRequest(0, KotlinNetworkRequestFactory.getPublishedByAreaTeacherGroupList())
       }else{
           exeNetworkRequest(0, KotlinNetworkRequestFactory.getPublishedByGroupList(getLimit(),getOffset()))
       }
    }

    override fun getEmptyView(): View {
        return if(roleId == 4){
            Utils.getEmptyView(activity, "您尚未创建任何区域学科组，\n请登录电脑端进行创建")
        } else{
            Utils.getEmptyView(activity, "暂无小组")
        }

    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<SimpleGroup>? {
        return KotlinJsonParser.parseSimpleGroupList(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any) {
        // Groups found in the saved map by teacherGroupID come back checked and keep their isFixed
        // flag. This must run before super so the adapter receives already-marked items. Marking
        // reads the saved map, not the working one.
        if (!mPreChooseGroupMap.isEmpty()) {
            val tempList = (result as SimpleGroupListResponse)
            for (item in tempList.data) {
                val selectGroup = mPreChooseGroupMap[item.teacherGroupID]
                if (selectGroup != null) {
                    item.isFixed = selectGroup.isFixed
                    item.checked = true
                }
            }

        }
        super.onNetworkSuccess(id, result)
        // After a refresh where count is above 0, pull-to-refresh is switched off.
        if(loadingType == SRRecyclerActivityEx.LoadingType.refresh && count>0){
            setEnalbeRefresh(false)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_common
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*,*>? {
        return ChooseGroupAdapter()

    }

    override fun onItemClick(v: View, position: Int) {
        val group = getItem(position) as SimpleGroup

        // A fixed group can never be toggled, and a click on one only shows a toast.
        if (group.isFixed) {
            showToast("无法删除")
        } else {
            //不是固定的 直接取消掉
            if (mCurrentChooseGroupMap!!.containsKey(group.teacherGroupID)) {
                mCurrentChooseGroupMap!!.remove(group.teacherGroupID)
                group.checked = false
            } else {
                group.checked = true
                mCurrentChooseGroupMap!!.put(group.teacherGroupID, group)
            }
            notifyItemChanged(position)

        }

    }

    override fun onClick(v: View) {
        // An empty selection is refused, so the caller only ever receives at least one group.
        if (mCurrentChooseGroupMap!!.size == 0) {
            showToast("至少选择一个小组")
            return
        }

        DataUtil.setChooseGroupMap(mCurrentChooseGroupMap!!)
        activity!!.setResult(Activity.RESULT_OK)
        finish()

    }

    override fun getLimit(): Int {
        return 20
    }
}
