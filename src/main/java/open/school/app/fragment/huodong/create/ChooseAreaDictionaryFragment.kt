/*
 * Shows a multi-select list of area levels, for recommendations when the type is 0 and for expert
 * evaluations otherwise, and returns the choice to the calling activity. setViewsValue sets the
 * title and starts the only fetch. The reply adds a suffix to each level name according to the
 * type, and for type 0 it puts a school-level entry with level 0 first. Rows toggle their own
 * isSelected flag, and confirm joins the selected names and levels into two comma-separated extras
 * before finishing with RESULT_OK.
 */
package open.school.app.fragment.huodong.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.adapter.huodong.create.AreaDictionaryAdapter
import open.school.app.bean.ability.AreaDictionary
import open.school.app.bean.ability.AreaDictionaryListResponse
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.network.KotlinNetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils

/**
 * 推优/评价设置等级
 */
class ChooseAreaDictionaryFragment : BaseRecyclerFragment<AreaDictionary>() {
    private lateinit var mTvTitle: TextView
    /**
     * 0 selects the recommendation title, the recommendation suffix and the extra school entry.
     * The value comes from newInstance and is read again from the arguments in initData.
     */
    private var mType = -1
    override fun initData() {
        super.initData()
        // A fragment that the system recreates gets its type back from the arguments.
        arguments?.let { mType = it.getInt("area_dictionary_type", mType) }
    }

    override fun findViews() {
        super.findViews()
        mTvTitle = findViewById(R.id.tv_title)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        if (mType == 0) {
            mTvTitle.text = "推优级别"
        } else {
            mTvTitle.text = "专家评价级别"
        }
        setOnClickListener(R.id.tv_confirm)
        // The list is fetched once, here; nothing else in this class calls getDataFromNet.
        getDataFromNet()
    }

    override fun getDataFromNet() {
        exeNetworkRequest(0, KotlinNetworkRequestFactory.getAreaDictionaryList())
    }

    override fun getEmptyView(): View {
        return Utils.getEmptyView(activity, "暂无数据")
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        result as AreaDictionaryListResponse
        if (result.success) {
            // An empty result leaves the list as it was and shows no toast.
            if (Utils.isEmpty(result.data)) {
                return
            }
            val dictionaries: MutableList<AreaDictionary> = ArrayList<AreaDictionary>()
            if (mType == 0) {
                for (dictionary in result.data!!) {
                    // Names are changed on the parsed objects themselves, so the suffix also shows
                    // up in the area_name extra.
                    dictionary.areaLevelName = dictionary.areaLevelName + "推优"
                    dictionaries.add(dictionary)
                }
                // Inserted after the loop so it sits at position 0, ahead of every server level,
                // with areaLevel 0 and not selected.
                dictionaries.add(0, AreaDictionary(0, "学校推优", "", "", 0, "", "", false))
            } else {
                for (dictionary in result.data!!) {
                    dictionary.areaLevelName = dictionary.areaLevelName + "评价"
                    dictionaries.add(dictionary)
                }
            }
            setData(dictionaries)
            invalidate()
        } else {
            showToast(result.errorMsg)
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        val dictionary = getItem(position)
        // The selection lives on the item itself, so several rows can be selected at once, and
        // confirm reads these flags back.
        dictionary.isSelected = !dictionary.isSelected
        notifyItemChanged(position)
    }

    /**
     * Every request id goes through the same parser, since only id 0 is ever sent.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        return KotlinJsonParser.parseAreaDictionaryList(nr!!.text)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.tv_confirm) {
            //判断是否选择
            val sb = StringBuilder()
            // sb collects names and sb2 collects areaLevel values in the same order, so the two
            // extras line up item by item.
            val sb2 = StringBuilder()
            for (dictionary in data) {
                if (dictionary.isSelected) {
                    sb.append(dictionary.areaLevelName).append(",")
                    sb2.append(dictionary.areaLevel).append(",")
                }
            }
            // With nothing selected sb stays empty. The tracking call still runs before the early
            // return, so each click is recorded once.
            if (TextUtils.isEmpty(sb.toString())) {
                showToast("请至少选择一项")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val bundle = Bundle()
            // Drops the trailing comma. Two selected rows with levels 2 and 3 give "2,3," in sb2,
            // which becomes "2,3" under id.
            bundle.putString("area_name", sb.deleteCharAt(sb.toString().length - 1).toString())
            bundle.putString("id", sb2.deleteCharAt(sb2.toString().length - 1).toString())
            val intent = Intent()
            intent.putExtras(bundle)
            // setResult must come before finish so the caller receives the extras.
            requireActivity().setResult(Activity.RESULT_OK, intent)
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return AreaDictionaryAdapter() as MultiRecyclerAdapterEx<*, *>
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_area_dictionary
    }

    companion object {
        fun newInstance(type: Int): ChooseAreaDictionaryFragment {
            val fragment = ChooseAreaDictionaryFragment()
            fragment.mType = type
            fragment.arguments = Bundle().apply { putInt("area_dictionary_type", type) }
            return fragment
        }
    }
}
