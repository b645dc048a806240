/*
 * Lets the user pick schools from a paged list loaded by area code, starting from the selection
 * held in DataUtil. initData copies that selection into a working map keyed by schoolCode. Each
 * loaded page marks schools found in the original map as checked and copies their isFixed flag,
 * and clicks on schools that are not fixed toggle the working map. Confirming requires at least
 * one school and writes the map back to DataUtil before finishing with RESULT_OK.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.adapter.huodong.create.SchoolAdapter
import open.school.app.bean.huodong.create.SimpleSchool
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleSchoolListResponse
import open.school.app.utils.DataUtil

/**
 * describe :选择学校
 */
class ChooseSchoolFragment : BaseSRRecyclerFragment<SimpleSchool>() {
    /**
     * The map as returned by DataUtil; read for page marking and never changed here.
     */
    private lateinit var mPreChooseSchoolMap: HashMap<String, SimpleSchool>
    private lateinit var mCurrentChooseSchoolMap: HashMap<String, SimpleSchool>
    private lateinit var mTvTitle:TextView
    override fun initData() {
        // The working map starts as a copy of the original, so toggles leave the marking source
        // unchanged.
        mCurrentChooseSchoolMap=HashMap()
        mPreChooseSchoolMap=DataUtil.getChooseSchoolMap()
        if (mPreChooseSchoolMap.isNotEmpty()){
            for (key in mPreChooseSchoolMap.keys) {
                mCurrentChooseSchoolMap.put(key,mPreChooseSchoolMap.get(key)!!)
            }
        }
    }

    override fun findViews() {
        super.findViews()
        mTvTitle=findViewById(R.id.create_huodong_tv_title)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mTvTitle.text="选择学校"
        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun getDataFromNet() {
        exeNetworkRequest(
            0,
            KotlinNetworkRequestFactory.getAllSchoolListByAreaCode(limit, offset)
        )
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<SimpleSchool> {
        return KotlinJsonParser.parseSimpleSchoolList(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // Runs on every page, not just the first, and matches against the original map, so such a
        // school shows checked on whichever page it appears.
        if (mPreChooseSchoolMap.isNotEmpty()){
            val response = result as SimpleSchoolListResponse
            val dataList = response.data
            val size = dataList.size
            if (size > 0) {
                var i = 0
                do {
                    val school = dataList[i]
                    //与传过来的map中数据对比
                    if (mPreChooseSchoolMap.containsKey(school.schoolCode)) {
                        // isFixed is taken from the stored entry, so schools fixed earlier stay
                        // locked in this list.
                        school.isFixed= mPreChooseSchoolMap.get(school.schoolCode)!!.isFixed
                        school.checked=true
                    }
                } while (++i < size)
            }
        }

        super.onNetworkSuccess(id, result)

        // After a refresh that yields items, pull-to-refresh is turned off.
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && count > 0) {
            setEnalbeRefresh(false)
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return SchoolAdapter()
    }

    override fun onItemClick(view: View?, position: Int) {
        val item = getItem(position)
        // Fixed schools cannot be toggled. For the others, both the working map and the row's
        // checked flag change, and only that row is redrawn.
        if (item.isFixed) {
            //无法修改
            showToast("无法删除")
        } else {
            if (mCurrentChooseSchoolMap.get(item.schoolCode) != null) {
                //之前在缓存中
                mCurrentChooseSchoolMap.remove(item.schoolCode)
                item.checked = false
            } else {
                item.checked = true
                mCurrentChooseSchoolMap.put(item.schoolCode, item)
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Only the confirm view gets this listener, so every click here confirms; an empty selection
     * is refused with a toast.
     */
    override fun onClick(v: View?) {
        //确认
        if (mCurrentChooseSchoolMap.size==0){
            showToast("至少选择一个学校")
            return
        }
        DataUtil.setChooseSchoolMap(mCurrentChooseSchoolMap)
        activity!!.setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_common
    }

    override fun getLimit(): Int {
        return 20
    }
}
