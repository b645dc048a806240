/*
 * Shows a two-column wheel popup for picking an activity category and one of its subcategories.
 * initData reads the saved positions and the category tree from DataUtil, fills the left column
 * with category names, then fills the right column with the children of the saved left entry.
 * setViewsValue binds both lists and positions to the pickers. Changing the left picker rebuilds
 * the right list and resets it to its first entry. Confirming writes both positions back through
 * DataUtil and closes with RESULT_OK, so the caller gets the choice from DataUtil and not from a
 * result intent.
 */
package open.school.app.activity.popup.create

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.huodong.create.Category
import open.school.app.utils.DataUtil
import open.school.app.views.WheelPicker

/**
 * 创建活动 - 活动类型选择
 */
class ChooseActivityTypeActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerPrimary: WheelPicker
    private lateinit var mPickerSecondary: WheelPicker

    /**
     * Category tree; the categories of the entry at the left position supply the right column.
     */
    private lateinit var mActivityTypeList: ArrayList<Category>

    private lateinit var mPrimaryList: ArrayList<String>
    /**
     * This list object stays bound to the right picker; getSecondaryData clears and refills it in
     * place.
     */
    private lateinit var mSecondaryList: ArrayList<String>

    private var mPrimaryPosition = 0
    private var mSecondaryPosition = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_activity_type
    }

    override fun initData() {
        mPrimaryPosition = DataUtil.getCategoryPrimaryPosition()
        mSecondaryPosition = DataUtil.getCategorySecondaryPosition()
        mPrimaryList = ArrayList()
        mSecondaryList = ArrayList()
        mActivityTypeList = DataUtil.getActivityTypeList() as ArrayList<Category>
        val size = mActivityTypeList.size
        if (size > 0) {
            for (i in 0 until size) {
                mPrimaryList.add(mActivityTypeList[i].categoryName)
            }
        }
        getSecondaryData()
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.create_huodong_picker_left)
        mPickerSecondary = findViewById(R.id.create_huodong_picker_right)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        mPickerPrimary.data = mPrimaryList
        mPickerSecondary.data = mSecondaryList
        mPickerPrimary.selectedItemPosition = mPrimaryPosition
        mPickerSecondary.selectedItemPosition = mSecondaryPosition
        mPickerPrimary.setOnItemSelectedListener(this)
        mPickerSecondary.setOnItemSelectedListener(this)
        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    /**
     * Requires mPrimaryPosition to be a valid index into mActivityTypeList; a category with no
     * children leaves the right column empty.
     */
    private fun getSecondaryData() {
        mSecondaryList.clear()
        val list = mActivityTypeList[mPrimaryPosition].categories
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                mSecondaryList.add(list[i].categoryName)
            }
        }
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker) {
            mPickerPrimary -> {
                // Only a real change of left entry rebuilds the right column, so a repeat report
                // of the current position keeps the right selection. Example: moving from 0 to 2
                // fills the right list with entry 2's children and selects index 0.
                if (mPrimaryPosition != position) {
                    mPrimaryPosition = position
                    getSecondaryData()
                    mPickerSecondary.data = mSecondaryList
                    mPickerSecondary.selectedItemPosition = 0
                    mSecondaryPosition = 0
                }
            }
            mPickerSecondary -> mSecondaryPosition = position
        }
    }

    override fun onClick(v: View?) {
        DataUtil.setCategoryPrimaryPosition(mPrimaryPosition)
        DataUtil.setCategorySecondaryPosition(mSecondaryPosition)
        setResult(Activity.RESULT_OK)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
