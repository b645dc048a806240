/*
 * Pops up a wheel picker of area subject groups for the area code passed in the intent and returns
 * the chosen group to the caller. The request is sent from setViewsValue. A successful non-empty
 * reply gets an "all" entry with id 0 at the front, and each group's areaTeacherGroupName fills
 * the picker in the same order. The picker position therefore indexes the group list directly. On
 * submit, the selected AreaGroupInfo is returned under "area_subject_group" with RESULT_OK, and
 * the popup closes in every case.
 */
package open.school.app.activity.popup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import lib.self.network.bean.NetworkResponse
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.group.AreaGroupInfo
import open.school.app.bean.group.GetAreaGroupList
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.views.WheelPicker

class AreaGroupListPopupActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerOne: WheelPicker
    /**
     * Starts empty and is replaced by response.data; the "all" entry is added to whatever list the
     * response holds.
     */
    private var mAreaGroupList: MutableList<AreaGroupInfo> = ArrayList()
    private val mList = ArrayList<String>()
    private var mPosition: Int = 0
    /**
     * A missing extra becomes the text "null" through toString, and it is sent to getAreaGroupList
     * unchanged.
     */
    private var mAreaCode: String = ""
    private lateinit var mTvActionName : TextView

    override fun findViews() {
        mPickerOne = findViewById(R.id.picker_one)
        mTvActionName = findViewById(R.id.tv_action_name)
    }

    override fun initData() {
        if(intent!=null){
            mAreaCode = intent.getStringExtra("area_code").toString()
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)
        // This popup shares a layout with the school picker, so the heading text is set here.
        mTvActionName.setText("选择区域学科组")
        mPickerOne.setOnItemSelectedListener(this)
        exeNetworkRequest(0, NetworkRequestFactory.getAreaGroupList(mAreaCode))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        val responseText = nr!!.text
        return KotlinJsonParser.parseAreaGroupList(responseText)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as GetAreaGroupList
        if (response.success) {
            mAreaGroupList = response.data
            // With no groups, the picker is hidden and the popup stays open; submit then closes it
            // without a result.
            if (mAreaGroupList.isNullOrEmpty()) {
                showToast("您选择的区域没有区域学科组")
                hideView(mPickerOne)
            } else {
                mAreaGroupList.run {
                    // Because of this insertion, server group i sits at picker position i + 1, and
                    // position 0 returns the id-0 "all" entry.
                    add(0, AreaGroupInfo(0, "全部"))
                    for (detail in this)
                        mList.add(detail.areaTeacherGroupName)

                    mPickerOne.setData(mList)
                    showView(mPickerOne)
                }
            }
        } else {
            // A failed response shows its message and closes the popup without setting a result.
            showToast(response.errorMsg)
            finish()
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        mPosition = position
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.popup_tv_submit -> {
                // Only a non-empty list yields a result, and finish runs either way.
                if (!mAreaGroupList.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.putExtra("area_subject_group", mAreaGroupList[mPosition])
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }

        }
        // Runs for every click, including clicks other than submit.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_school_popup_list
    }

}
