/*
 * Shows two linked wheel pickers: school stages on the left and the subjects of the chosen stage
 * on the right. Both positions start from values saved in DataUtil and are saved back there on
 * confirm. Choosing a different stage rebuilds the subject list and moves the subject wheel back
 * to its first entry. onClick checks both indices against the current DataUtil list before saving
 * them and setting RESULT_OK, and it closes the popup in every case.
 */
package open.school.app.activity.popup.create

import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils
import open.school.app.views.WheelPicker

class ChooseSubjectActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPrimaryList: ArrayList<String>
    private lateinit var mSecondaryList: ArrayList<String>
    private lateinit var mSchoolStageAndSubjectList: ArrayList<SchoolStageAndSubject>

    private lateinit var mTvTitle: TextView

    private lateinit var mPickerPrimary: WheelPicker
    private lateinit var mPickerSecondary: WheelPicker
    private var mPrimaryPosition: Int = 0
    private var mSecondaryPosition: Int = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_activity_type
    }

    override fun initData() {
        // These saved indices may come from an earlier list, so they are range-checked below.
        mPrimaryPosition = DataUtil.getSubjectPrimaryPosition()
        mSecondaryPosition = DataUtil.getSubjectSecondaryPosition()

        mPrimaryList = ArrayList()
        mSecondaryList = ArrayList()
        mSchoolStageAndSubjectList = DataUtil.getSchoolStageAndSubjectList() as ArrayList<SchoolStageAndSubject>
        // With an empty list both picker lists stay empty and getSecondaryData is skipped, because
        // it would index into the empty list.
        if (!Utils.isEmpty(mSchoolStageAndSubjectList)) {
            for (stageAndSubject in mSchoolStageAndSubjectList) {
                mPrimaryList.add(stageAndSubject.schoolStage.schoolStageName)
            }
            // A saved stage index past the end resets both indices; for example, saved stage 3
            // with only 3 stages becomes stage 0, subject 0.
            if (mPrimaryPosition >= mSchoolStageAndSubjectList.size) {
                mPrimaryPosition = 0
                mSecondaryPosition = 0
            }
            getSecondaryData()
        }
    }

    override fun findViews() {
        mTvTitle = findViewById<TextView>(R.id.create_huodong_tv_title)
        mPickerPrimary = findViewById<WheelPicker>(R.id.create_huodong_picker_left)
        mPickerSecondary = findViewById<WheelPicker>(R.id.create_huodong_picker_right)
    }

    override fun setViewsValue() {
        setCanceledOnTouchOutside()
        super.setViewsValue()

        // The title view in the layout gets this screen's own text here.
        mTvTitle.text = "选择学段学科"
        mPickerPrimary.setData(mPrimaryList)
        mPickerSecondary.setData(mSecondaryList)
        mPickerPrimary.setSelectedItemPosition(mPrimaryPosition)
        mPickerSecondary.setSelectedItemPosition(mSecondaryPosition)
        mPickerPrimary.setOnItemSelectedListener(this)
        mPickerSecondary.setOnItemSelectedListener(this)

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    private fun getSecondaryData() {
        // Clearing and refilling reuses the same list object that was given to the subject picker.
        mSecondaryList.clear()
        // mPrimaryPosition is within the list: initData resets a saved position from a longer
        // earlier list to 0.
        val subjects = mSchoolStageAndSubjectList[mPrimaryPosition].subjects
        for (subject in subjects) {
            mSecondaryList.add(subject.subjectName)
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // The two wheels are told apart by identity, and any other picker is treated as the
        // subject wheel.
        if (picker == mPickerPrimary) {
            // Selecting the same stage again changes nothing, so the chosen subject is kept.
            if (mPrimaryPosition != position) {
                mPrimaryPosition = position
                getSecondaryData()
                mPickerSecondary.setData(mSecondaryList)
                // Switching stages always restarts at the first subject; for example, stage 0 with
                // subject 4 changed to stage 1 gives subject 0.
                mPickerSecondary.setSelectedItemPosition(0)
                mSecondaryPosition = 0
            }
        } else {
            mSecondaryPosition = position
        }
    }

    override fun onClick(v: View?) {
        // Checked against a fresh DataUtil list rather than the cached one, so the saved indices
        // stay inside whatever the list holds now.
        if (mPrimaryPosition < DataUtil.getSchoolStageAndSubjectList().size) {
            DataUtil.setSubjectPrimaryPosition(mPrimaryPosition)
            val schoolStageAndSubject = DataUtil.getSchoolStageAndSubjectList()[mPrimaryPosition]
            // If the subject index is out of range, the stage is saved but no result is set, so
            // the caller gets the default RESULT_CANCELED.
            if (mSecondaryPosition < schoolStageAndSubject.subjects.size) {
                DataUtil.setSubjectSecondaryPosition(mSecondaryPosition)
                setResult(RESULT_OK)
            }
        }
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
