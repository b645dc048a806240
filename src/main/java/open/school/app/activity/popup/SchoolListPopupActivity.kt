/*
 * Shows a wheel picker of the schools in one area and returns the chosen school to the caller as
 * the activity result. setViewsValue starts the school-list request once the views are bound.
 * onNetworkResponse parses the reply text, and onNetworkSuccess fills mSchoolList and the picker
 * labels in mList in the same order. onItemSelected records the index, and the submit click sends
 * mSchoolList[mPosition] under "school_code" before finishing.
 */
package open.school.app.activity.popup

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.common.SchoolDetail
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.huodong.create.SchoolListResponse
import open.school.app.utils.Utils
import open.school.app.views.WheelPicker

class SchoolListPopupActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerOne: WheelPicker

    /**
     * Indexes both mSchoolList and mList, which line up entry for entry; stays 0 until the wheel
     * reports a selection.
     */
    private var mPosition = 0
    private var mSchoolList = mutableListOf<SchoolDetail>()
    private val mList = arrayListOf<String>()

    private var mAreaCode = ""
    /**
     * When 0, which is also the default if the extra is missing, an extra "全部" entry with an empty
     * code goes first.
     */
    private var mHaveAll = 0

    override fun findViews() {
        mPickerOne = findViewById(R.id.picker_one)
    }

    override fun initData() {
        if (intent != null) {
            // toString() turns a missing extra into the text "null" rather than a Kotlin null.
            mAreaCode = intent.getStringExtra("area_code").toString()
            mHaveAll = intent.getIntExtra("have_all", 0)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_school_popup_list
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)
        mPickerOne.setOnItemSelectedListener(this)
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolListAll(mAreaCode))
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        return KotlinJsonParser.parseSchoolList(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as SchoolListResponse
        if (response.success) {
            mSchoolList = response.data
            if (Utils.isEmpty(mSchoolList)) {
                showToast("您选择的区域没有学校")
                hideView(mPickerOne)
            } else {
                if (mHaveAll == 0) {
                    // Inserted before the labels are built so that picker index 0 maps to this
                    // entry; with two schools, position 1 returns the first real school.
                    mSchoolList.add(0, SchoolDetail("", "全部"))
                }
                for (school in mSchoolList) {
                    mList.add(school.schoolName)
                }
                mPickerOne.setData(mList)
                showView(mPickerOne)
            }
        } else {
            showToast(response.errorMsg)
            finish()
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        mPosition = position
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.popup_tv_submit) {
            // With an empty list no result is set, so finishing gives the caller the default
            // canceled result.
            if (!Utils.isEmpty(mSchoolList)) {
                val intent = Intent()
                intent.putExtra("school_code", mSchoolList[mPosition])
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
