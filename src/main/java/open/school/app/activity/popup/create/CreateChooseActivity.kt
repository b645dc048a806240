/*
 * Hosts one of several chooser fragments in a popup and picks which one from the integer
 * "choose_type" extra. initData reads all the intent extras, and setViewsValue adds the fragment
 * built by the fragment getter into fragment_container. The other extras go only to the factory
 * methods of the fragments that use them. Tapping fl_title closes the popup.
 */
package open.school.app.activity.popup.create

import android.view.View

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.fragment.huodong.create.ChooseAreaDictionaryFragment
import open.school.app.fragment.huodong.create.ChooseAreaFragment
import open.school.app.fragment.huodong.create.ChooseEvaluateCourseTypeFragment
import open.school.app.fragment.huodong.create.ChooseGroupFragment
import open.school.app.fragment.huodong.create.ChooseHuodongDateFragment
import open.school.app.fragment.huodong.create.ChooseLecturerFragment
import open.school.app.fragment.huodong.create.ChooseLiveTimeFragment
import open.school.app.fragment.huodong.create.ChooseManagerFragment
import open.school.app.fragment.huodong.create.ChooseSchoolFragment
import open.school.app.fragment.huodong.create.ChooseSubjectFragment
import open.school.app.fragment.huodong.create.ChooseTeacherFragment
import open.school.app.fragment.huodong.create.MemberListByTypeFragment

class CreateChooseActivity : BasePopupActivity() {
    /**
     * Selector for the fragment getter; the "type" extra kept in mSelectType is used only by the
     * default teacher branch.
     */
    private var mType: Int = 0
    private var mSelectType: Int = 0
    private var mLectureType: Int = 0
    private var mActivityId: Int = 0
    private var mActivityType: Int = 0
    private var mAreaSelectType: Int = 0
    override fun findViews() {}

    override fun getContentViewId(): Int {
        return R.layout.activity_create_popup
    }

    override fun initData() {
        // A missing extra reads as 0, so a launch without "choose_type" shows the date chooser.
        mType = intent.getIntExtra("choose_type", 0)
        mSelectType = intent.getIntExtra("type", 0)
        mLectureType = intent.getIntExtra("speaker_type", 0)
        mActivityId = intent.getIntExtra("activity_id", 0)
        mActivityType = intent.getIntExtra("activity_type", 0)
        mAreaSelectType = intent.getIntExtra("area_dictionary_type", 0)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        // The getter builds a new fragment each time it is read, and it is read once here.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        setOnClickListener(R.id.fl_title, R.id.fl_title)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.fl_title -> finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Maps the choose code to a fragment and passes along the matching extra: speaker_type for 2,
     * activity_type for 6, activity_id for 10 and 11, and area_dictionary_type for 12.
     */
    private val fragment: Fragment
        get() {
            var fragment: Fragment? = null
            // Codes 3 and 9, and any other unmatched value, fall to the else branch; for example,
            // mType 3 opens ChooseTeacherFragment with mSelectType.
            when (mType) {
                0 -> fragment = ChooseHuodongDateFragment()
                1 -> fragment = ChooseLiveTimeFragment()
                2 -> fragment = ChooseLecturerFragment.getFragment(mLectureType)
                4 -> fragment = ChooseEvaluateCourseTypeFragment()
                5 -> fragment = ChooseAreaFragment()
                6 -> fragment = ChooseSubjectFragment.newInstance(mActivityType)
                7 -> fragment = ChooseSchoolFragment()
                8 -> fragment = ChooseGroupFragment()
                10 -> fragment = ChooseManagerFragment.newInstance(mActivityId)
                11 -> fragment = MemberListByTypeFragment.newInstance(mActivityId)
                12 -> fragment = ChooseAreaDictionaryFragment.newInstance(mAreaSelectType)
                else -> fragment = ChooseTeacherFragment.newInstance(mSelectType)
            }
            return fragment
        }
}
