/*
 * Shows a popup with one wheel picker of step type names taken from DataUtil, and returns the
 * chosen index to the caller when the confirm view is tapped. initData builds the name list,
 * findViews binds the picker, and setViewsValue fills it and registers listeners, so setViewsValue
 * needs both to have run first. onItemSelected keeps mPrimaryPosition current, and onClick sends
 * it back as the "position" extra with RESULT_OK.
 */
package open.school.app.activity.popup.create

import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.huodong.create.StepType
import open.school.app.utils.DataUtil
import open.school.app.views.WheelPicker

class ChooseStepTypeActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {
    /**
     * Starts at 0 and nothing restores it, so the picker opens on the first step type.
     */
    private var mPrimaryPosition: Int = 0
    private lateinit var mPrimaryList: ArrayList<String>
    private lateinit var mActivityTypeList: ArrayList<StepType>

    private lateinit var mPickerPrimary: WheelPicker

    override fun getContentViewId(): Int = R.layout.activity_choose_step_type

    override fun initData() {
        mPrimaryList = ArrayList()
        mActivityTypeList = DataUtil.getStepTypeList() as ArrayList<StepType>
        // Names are added in list order, so a picker index is also an index into
        // mActivityTypeList.
        for (stepType in mActivityTypeList) {
            mPrimaryList.add(stepType.name)
        }
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.create_huodong_picker)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()

        mPickerPrimary.setData(mPrimaryList)
        mPickerPrimary.setSelectedItemPosition(mPrimaryPosition)
        mPickerPrimary.setOnItemSelectedListener(this)
        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        if (mPrimaryPosition != position) {
            mPrimaryPosition = position
        }
    }

    override fun onClick(v: View?) {
        val intent = Intent()
        // Only the index is returned, so the caller must look it up in a step type list with the
        // same order.
        intent.putExtra("position", mPrimaryPosition)
        setResult(RESULT_OK, intent)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
