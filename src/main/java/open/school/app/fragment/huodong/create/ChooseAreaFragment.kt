/*
 * Lets the user pick a set of areas from a paged server list, starting from the selection held by
 * DataUtil. initData copies the stored map into mCurrentChooseAreaMap. Each page is marked from
 * the stored map before the base class shows it, and taps toggle areas in the current map. Confirm
 * writes that map back to DataUtil and returns RESULT_OK with no extras, so the caller reads the
 * result from DataUtil.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse

import open.school.app.R
import open.school.app.adapter.huodong.create.AreaAdapter
import open.school.app.bean.huodong.create.SimpleArea
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SimpleAreaListResponse
import open.school.app.utils.DataUtil

class ChooseAreaFragment : BaseSRRecyclerFragment<SimpleArea>() {
    /**
     * Keyed by areaCode. It holds the picks being edited and is saved only on confirm.
     */
    private lateinit var mCurrentChooseAreaMap: HashMap<String, SimpleArea>
    /**
     * The selection as it stood on entry. It marks loaded rows, and taps never change it.
     */
    private lateinit var mPreChooseAreaMap: HashMap<String, SimpleArea>
    override fun initData() {
        mCurrentChooseAreaMap = HashMap<String, SimpleArea>()
        mPreChooseAreaMap = DataUtil.getChooseAreaMap()
        if (!mPreChooseAreaMap.isEmpty()) {
            // Copies entry by entry into a separate map, so adding or removing keys during editing
            // leaves the stored map's keys untouched until confirm.
            for (key in mPreChooseAreaMap.keys) {
                mCurrentChooseAreaMap.put(key, mPreChooseAreaMap[key]!!)
            }
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun getDataFromNet() {
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getAllAreasByAreaCode(limit, offset))
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<SimpleArea> {
        return KotlinJsonParser.parseSimpleAreaList(text!!)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        // Runs before super so rows are already checked and flagged as fixed when the base class
        // shows them. An area copies its isFixed flag from the stored entry.
        if (!mPreChooseAreaMap.isEmpty()) {
            val data = (result as SimpleAreaListResponse).data
            for (area in data) {
                if (mPreChooseAreaMap[area.areaCode] != null) {
                    val preArea = mPreChooseAreaMap[area.areaCode]!!
                    area.isFixed = preArea.isFixed
                    area.checked = true
                }
            }
        }
        super.onNetworkSuccess(id, result)
        //首次加载出数据后不再允许下拉刷新
        if (loadingType == SRRecyclerActivityEx.LoadingType.refresh && count > 0) {
            setEnalbeRefresh(false)
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        val area = getItem(position)
        // A fixed area cannot be unchecked, so the tap shows a toast instead.
        if (area.isFixed) {
            showToast("无法删除")
            return
        }
        // Map membership, not the checked flag, decides the toggle. The flag is then set to match
        // so the adapter draws it.
        if (mCurrentChooseAreaMap.containsKey(area.areaCode)) {
            mCurrentChooseAreaMap.remove(area.areaCode)
            area.checked = false
        } else {
            area.checked = true
            mCurrentChooseAreaMap.put(area.areaCode, area)
        }
        notifyItemChanged(position)
    }

    override fun onClick(v: View?) {
        // An empty selection is refused, so this fragment never hands DataUtil an empty map.
        if (mCurrentChooseAreaMap.size == 0) {
            showToast("至少选择一个区域")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        DataUtil.setChooseAreaMap(mCurrentChooseAreaMap)
        activity!!.setResult(Activity.RESULT_OK)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return AreaAdapter() as MultiRecyclerAdapterEx<*, *>
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_common
    }

    override fun getLimit(): Int {
        // Page size for getAllAreasByAreaCode, passed through limit.
        return 20
    }
}
