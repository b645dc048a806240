/*
 * Shows one wheel picker of course modules fetched for the step ID passed in the intent, and
 * returns the chosen module to the caller. The request goes out from setViewsValue,
 * onNetworkResponse parses its text, and onNetworkSuccess fills the picker. The picker listener
 * records the position, and the submit click uses it to pick the result.
 */
package open.school.app.activity.popup

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.statistic.DictionaryResponse
import open.school.app.bean.statistic.SimpleDictionary
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.utils.Utils
import open.school.app.views.WheelPicker

class CourseModuleListPopupActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {


    private lateinit var mPickerOne: WheelPicker
    private val mList = ArrayList<String>()
    /**
     * Indexes both mList and mCourseModuleList. The two stay aligned because mList is built from
     * mCourseModuleList in order, after the 全部 entry is inserted at index 0.
     */
    private var mPosition: Int = 0
    private var mStepID = 0
    private lateinit var mCourseModuleList: MutableList<SimpleDictionary>

    override fun getContentViewId(): Int {
        return R.layout.activity_course_module_popup_list
    }

    override fun findViews() {
        mPickerOne = findViewById(R.id.picker_one)
    }

    override fun initData() {
        if (intent != null) {
            // Defaults to 0 when the extra is missing; setViewsValue sends this value as the
            // request parameter.
            mStepID = intent.getIntExtra("step_id", 0)
        }
    }

    override fun setViewsValue() {
        super.setViewsValue()

        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)

        mPickerOne.setOnItemSelectedListener(this)

        exeNetworkRequest(
            0,
            NetworkRequestFactory.getCourseModuleList(mStepID)
        )
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return KotlinJsonParser.parseCourseModuleList(nr!!.text)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val courseModuleListResponse = result as DictionaryResponse
        if (courseModuleListResponse.success) {
            mCourseModuleList = courseModuleListResponse.instance
            if (Utils.isEmpty(mCourseModuleList)) {
                showToast("暂无课程模块")
                hideView(mPickerOne)
            } else {
                // The 全部 entry with code "0" goes first, so picker position 0 maps to it. For
                // example, two modules from the server give three picker rows, and position 2
                // returns the second module.
                mCourseModuleList.add(0, SimpleDictionary("全部", "0"))
                for (dictionary in mCourseModuleList) {
                    mList.add(dictionary.key)
                }
                mPickerOne.setData(mList)
                showView(mPickerOne)
            }
        } else {
            showToast(courseModuleListResponse.errorMsg)
            // A failed response closes the popup without setting a result.
            finish()
        }
    }

    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        mPosition = position
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.popup_tv_submit) {
            // If the list never loaded or came back empty, submit only closes the popup and leaves
            // the result unset.
            if (::mCourseModuleList.isInitialized && !Utils.isEmpty(mCourseModuleList)) {
                val intent = Intent()
                intent.putExtra("course_module_code", mCourseModuleList[mPosition])
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
