/*
 * Shows two linked wheel pickers, a school stage and a subject within it, and returns the pair as
 * a TeachingInfo result. The stage-and-subject list comes from DataUtil when it holds entries;
 * otherwise it comes from one of three requests chosen by the intent's type and step ID. Either
 * path puts a 全部 stage first and fills both pickers. Selecting a stage rebuilds the subject picker
 * through getSecondPickDate, and commit reads mList at the two recorded positions. For that
 * reason, mList, both string lists and both positions must stay in step.
 */
package open.school.app.activity.popup

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.io.Serializable

import lib.self.network.bean.NetworkResponse

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.common.SchoolStage
import open.school.app.bean.common.SchoolStageAndSubject
import open.school.app.bean.common.Subject
import open.school.app.bean.user.TeachingInfo
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse
import open.school.app.utils.DataUtil
import open.school.app.utils.Utils
import open.school.app.views.WheelPicker

class SchoolAndSubjectPopupActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {
    private lateinit var mPickerOne: WheelPicker
    private lateinit var mPickerTwo: WheelPicker
    private val mFirstList = ArrayList<String>()
    private val mSecondList = ArrayList<String>()
    private var mFirstPosition: Int = 0
    private var mSecondPosition: Int = 0
    /**
     * Null until data arrives from DataUtil or the network. Index i holds the stage shown in row i
     * of the first picker, with the generated 全部 stage at index 0.
     */
    private var mList: MutableList<SchoolStageAndSubject>? = null
    private var mStepID = 0
    /**
     * Read from the "type" extra in initData. A value of 0 or 1 selects the grade-and-subject
     * requests; any other value selects the user's own stages.
     */
    private var abilityType: Int = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_school_and_subject_popup
    }

    override fun findViews() {
        if (intent != null) {
            // Defaults to 0; a positive step ID switches the request to the activity-specific
            // list.
            mStepID = intent.getIntExtra("step_id", 0)
        }

        mPickerOne = findViewById(R.id.picker_one)
        mPickerTwo = findViewById(R.id.picker_two)
    }

    override fun setViewsValue() {
        super.setViewsValue()

        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)

        mPickerOne.setOnItemSelectedListener(this)
        mPickerTwo.setOnItemSelectedListener(this)

        // When local data is present, the network request is skipped entirely.
        if (!Utils.isEmpty(DataUtil.getTeachingInfoBaseList())) {
            mFirstList.clear()
            mList = DataUtil.getTeachingInfoBaseList()
            mList!!.add(0, createAllData())
            for (schoolStageAndSubject in mList!!) {
                mFirstList.add(schoolStageAndSubject.schoolStage.schoolStageName)
            }
            mPickerOne.setData(mFirstList)
            getSecondPickDate(0)

        } else {
            if (this.abilityType == 0 || this.abilityType == 1) {
                if (mStepID > 0) {
                    exeNetworkRequest(0, NetworkRequestFactory.getSchoolStageGradeAndSubjectListForActivity(mStepID))
                } else {
                    exeNetworkRequest(0, NetworkRequestFactory.getSchoolStageGradeAndSubjectList())
                }
            } else {
                exeNetworkRequest(0, NetworkRequestFactory.getUserSchoolStageAndSubjects())
            }
        }
    }

    /**
     * Parses every response the same way, since id 0 is the only request id sent.
     */
    override fun onNetworkResponse(id: Int, nr: NetworkResponse): Any {
        return JsonParser.parseSchoolStageAndSubjectList(nr.text)
    }

    override fun initData() {
        abilityType = intent.getIntExtra("type", 0)
    }

    override fun onItemSelected(picker: WheelPicker, data: Any, position: Int) {
        if (picker === mPickerOne) {
            mFirstPosition = position
            // Changing the stage rebuilds the subject picker and resets mSecondPosition to its
            // first item.
            getSecondPickDate(position)
        } else if (picker === mPickerTwo) {
            mSecondPosition = position
        }
    }

    override fun onNetworkSuccess(id: Int, nr: Any?) {
        super.onNetworkSuccess(id, nr)

        val schoolStageAndSubjectListResponse = nr as SchoolStageAndSubjectListResponse
        if (schoolStageAndSubjectListResponse.success) {
            mFirstList.clear()
            mList = schoolStageAndSubjectListResponse.instance
            // Same building step as the DataUtil branch. For example, stages A and B from the
            // server become first-picker rows 全部, A, B, and the subject picker starts with row 0's
            // single 全部 subject.
            mList!!.add(0, createAllData())
            for (schoolStageAndSubject in mList!!) {
                mFirstList.add(schoolStageAndSubject.schoolStage.schoolStageName)
            }
            mPickerOne.setData(mFirstList)
            getSecondPickDate(0)
        } else {
            showToast(schoolStageAndSubjectListResponse.errorMsg)
            finish()
        }
    }

    /**
     * Fills mSecondList from the subjects of the stage at position, which must be a valid index
     * into mList. With no list, it returns before touching the subject picker.
     */
    private fun getSecondPickDate(position: Int) {
        mSecondList.clear()
        mSecondPosition = 0
        if (mList == null || Utils.isEmpty(mList)) {
            return
        }

        // A stage with no subjects shows an empty second picker.
        if (Utils.isEmpty(mList!![position].subjects)) {
            mPickerTwo.setData(mSecondList)
            return
        }

        // Stage 0 is the generated one, whose only subject is already 全部. For any other stage, a
        // 全部 subject with ID 0 is inserted into that stage's own list, and the name check stops
        // repeat selections from adding it twice. For example, subjects math and physics become
        // 全部, math, physics.
        if (position != 0) {
            if (mList!![position].subjects[0].subjectName != "全部") {
                val all = Subject()
                all.subjectName = "全部"
                all.subjectID = 0
                mList!![position].subjects.add(0, all)
            }
        }
        for (subject in mList!![position].subjects) {
            mSecondList.add(subject.subjectName)
        }
        mPickerTwo.setData(mSecondList)
        // Moves the wheel back to its first row to match mSecondPosition, which was set to 0
        // above.
        mPickerTwo.setSelectedItemPosition(0)
    }

    /**
     * Builds the 全部 stage with ID 0 holding a single 全部 subject with ID 0, so choosing it returns
     * both IDs as 0.
     */
    private fun createAllData(): SchoolStageAndSubject {
        val schoolStageAndSubject = SchoolStageAndSubject()
        val schoolStage = SchoolStage()
        schoolStage.schoolStageID = 0
        schoolStage.schoolStageName = "全部"
        schoolStageAndSubject.schoolStage = schoolStage
        val subject = Subject()
        subject.subjectID = 0
        subject.subjectName = "全部"
        schoolStageAndSubject.subjects = ArrayList()
        schoolStageAndSubject.subjects.add(subject)

        return schoolStageAndSubject
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.popup_tv_submit -> commit()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun commit() {
        val teachingInfo = TeachingInfo()
        // With no data, the popup still reports RESULT_OK, carrying a TeachingInfo whose fields
        // were never set.
        if (mList == null || Utils.isEmpty(mList)) {
            val intent = Intent()
            intent.putExtra("result", teachingInfo as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        val schoolStageAndSubject = mList!![mFirstPosition]
        teachingInfo.schoolStageID = schoolStageAndSubject.schoolStage.schoolStageID
        teachingInfo.schoolStageName = schoolStageAndSubject.schoolStage.schoolStageName

        // mSecondPosition is reset whenever the stage changes; a stage without subjects leaves
        // the subject fields unset.
        if (!Utils.isEmpty(schoolStageAndSubject.subjects)) {
            teachingInfo.subjectID = schoolStageAndSubject.subjects[mSecondPosition].subjectID
            teachingInfo.subjectName = schoolStageAndSubject.subjects[mSecondPosition].subjectName
        }

        val intent = Intent()
        intent.putExtra("result", teachingInfo as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
