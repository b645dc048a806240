/*
 * Shows a popup wheel picker whose options depend on the integer "type" extra, and returns the
 * confirmed option to the caller. initData fills mLists, setViewsValue copies their names into the
 * picker, the selection listener tracks the chosen index, and confirm sends the matching
 * CommonSelectBean back under "course_learn_state" with RESULT_OK. Cancel finishes without setting
 * a result.
 */
package open.school.app.activity.course

import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.course.CommonSelectBean
import open.school.app.views.WheelPicker

/**
 * 根据类型显示不同列表数据
 */
class CommonChooseListActivity: BasePopupActivity(), WheelPicker.OnItemSelectedListener{
    private lateinit var mPickerPrimary: WheelPicker
    /**
     * Index into mLists of the current wheel item; it starts at 0, so confirming without scrolling
     * returns the first entry.
     */
    private var mPrimaryPosition = 0
    //0学习状态
    private var type = 0
    private val mLists = ArrayList<CommonSelectBean>()

    override fun getContentViewId(): Int {
        return R.layout.activity_common_choose_list
    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        mLists.clear()
        // Only type 0 adds entries: four learning states with ids "0" to "3". Any other type
        // leaves the list empty.
        if (type == 0) {
            mLists.add(CommonSelectBean("全部", "0"))
            mLists.add(CommonSelectBean("未学习", "1"))
            mLists.add(CommonSelectBean("进行中", "2"))
            mLists.add(CommonSelectBean("已达标", "3"))
        }
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.common_list_type)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        val list = ArrayList<String>()
        // Names are added in mLists order, so a picker position is also an index into mLists.
        for (bean in mLists){
            list.add(bean.name)
        }
        mPickerPrimary.data = list
        mPickerPrimary.onItemSelectedListener = this
        setOnClickListener(R.id.tv_confirm)
        setOnClickListener(R.id.tv_cancel)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.tv_confirm -> {
                val bean = mLists[mPrimaryPosition]
                val intent = Intent()
                intent.putExtra("course_learn_state", bean)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.tv_cancel -> {
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker) {
            mPickerPrimary -> {
                mPrimaryPosition = position
            }
        }
    }
}
