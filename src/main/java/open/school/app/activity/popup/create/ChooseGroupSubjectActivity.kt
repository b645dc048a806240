/*
 * Shows a two-column wheel popup for picking a school stage and one of its subjects. initData
 * reads the saved positions and the stage list from DataUtil, fills the left column with stage
 * names and fills the right column with the subjects of the saved stage. Moving the left picker
 * rebuilds the subject list and resets it to the first subject. Confirm saves both positions back
 * through DataUtil and closes with RESULT_OK; cancel closes without saving and without setting a
 * result.
 */
package open.school.app.activity.popup.create

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.utils.DataUtil
import open.school.app.views.WheelPicker

/**
 * 学段与学科选择
 */
class ChooseGroupSubjectActivity : BasePopupActivity() , WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerPrimary: WheelPicker
    private lateinit var mPickerSecondary: WheelPicker

    /**
     * Each entry pairs a schoolStage with its subjects; left index N selects entry N.
     */
    private lateinit var mSchoolStageAndSubjectList: ArrayList<SchoolStageAndSubject>

    private lateinit var mPrimaryList: ArrayList<String>
    private lateinit var mSecondaryList: ArrayList<String>

    private var mPrimaryPosition = 0
    private var mSecondaryPosition = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_group_subject
    }

    override fun initData() {
        mPrimaryPosition = DataUtil.getSubjectPrimaryPosition()
        mSecondaryPosition = DataUtil.getSubjectSecondaryPosition()
        mPrimaryList = ArrayList()
        mSecondaryList = ArrayList()
        mSchoolStageAndSubjectList = DataUtil.getSchoolStageAndSubjectList() as ArrayList<SchoolStageAndSubject>
        val size = mSchoolStageAndSubjectList.size
        if (size > 0) {
            for (i in 0 until size) {
                mPrimaryList.add(mSchoolStageAndSubjectList[i].schoolStage.schoolStageName)
            }
        }
        getSecondaryData()
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.create_huodong_picker_left)
        mPickerSecondary = findViewById(R.id.create_huodong_picker_right)
    }

    override fun setViewsValue() {
        setCanceledOnTouchOutside()
        super.setViewsValue()
        mPickerPrimary.data = mPrimaryList
        mPickerSecondary.data = mSecondaryList
        mPickerPrimary.selectedItemPosition = mPrimaryPosition
        mPickerSecondary.selectedItemPosition = mSecondaryPosition
        mPickerPrimary.setOnItemSelectedListener(this)
        mPickerSecondary.setOnItemSelectedListener(this)
        setOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
    }

    /**
     * mPrimaryPosition must index an existing entry; the refilled list is the same object already
     * bound to the right picker.
     */
    private fun getSecondaryData() {
        mSecondaryList.clear()
        val list = mSchoolStageAndSubjectList[mPrimaryPosition].subjects
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                mSecondaryList.add(list[i].subjectName)
            }
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // The left picker is matched first; any other picker is treated as the subject picker.
        when (picker) {
            mPickerPrimary -> {
                // Example: switching from stage 1 to stage 0 loads stage 0's subjects and selects
                // the first one; reselecting the same stage leaves the subject choice alone.
                if (mPrimaryPosition != position) {
                    mPrimaryPosition = position
                    getSecondaryData()
                    mPickerSecondary.data = mSecondaryList
                    mPickerSecondary.selectedItemPosition = 0
                    mSecondaryPosition = 0
                }
            }
            else -> mSecondaryPosition = position
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // With no setResult, the caller sees Android's default RESULT_CANCELED, and DataUtil
            // keeps the earlier positions.
            R.id.tv_cancel -> finish()
            R.id.tv_confirm -> {
                DataUtil.setSubjectPrimaryPosition(mPrimaryPosition)
                DataUtil.setSubjectSecondaryPosition(mSecondaryPosition)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Runs after finish() for both buttons, since finish only schedules the close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
