/*
 * Popup wheel picker for choosing the announcement filter. initData builds the choices from
 * KTransRoleId: roles 0 and 4 get 全部/我的 (types 0, 1), and roles 1–3 get five entries in type order
 * 0, 2, 4, 3, 5. Any other role gets an empty list. Scrolling the wheel updates mPrimaryPosition.
 * Confirm returns the selected bean as the "type" extra with RESULT_OK, and cancel closes without
 * a result.
 */
package open.school.app.activity.announcement

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.announcement.AnnouncementSelectBean
import open.school.app.sp.SpUser
import open.school.app.views.WheelPicker

class ChooseAnnouncementTypeActivity :BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerPrimary: WheelPicker
    private var mPrimaryPosition = 0
    private var mLists = ArrayList<AnnouncementSelectBean>()
    override fun initData() {
        // Clearing first means a repeated initData call cannot duplicate entries.
        mLists.clear()
        val all = AnnouncementSelectBean("全部通知", 0)
        val mine = AnnouncementSelectBean("我的通知", 1)
        val school = AnnouncementSelectBean("校内通知", 2)
        val area = AnnouncementSelectBean("区域通知", 3)
        val group = AnnouncementSelectBean("小组通知", 4)
        val teach = AnnouncementSelectBean("教研通知", 5)

        val roleId = SpUser.getInstance().getInt(SpUser.KTransRoleId)
        // List order differs from type order. For example, with role 2 the third wheel entry is
        // 小组通知 with type 4.
        when (roleId) {
            0, 4 -> {
                mLists.add(all)
                mLists.add(mine)
            }
            1, 2, 3 -> {
                mLists.add(all)
                mLists.add(school)
                mLists.add(group)
                mLists.add(area)
                mLists.add(teach)
            }
        }
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.announcement_list_type)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        val list1 = ArrayList<String>()
        for (item in mLists) {
            list1.add(item.name)
        }
        // Names are added in the same order as mLists, so a wheel position indexes mLists
        // directly.
        mPickerPrimary.setData(list1)
        mPickerPrimary.setOnItemSelectedListener(this)

        setOnClickListener(R.id.tv_confirm)
        setOnClickListener(R.id.tv_cancel)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v!!.id) {

            R.id.tv_cancel -> {
                finish()
            }

            R.id.tv_confirm -> {
                // mPrimaryPosition starts at 0, so confirming without scrolling returns the first
                // entry; with an empty list no result is set.
                val bean = mLists.getOrNull(mPrimaryPosition)

                if (bean != null) {
                    val intent = Intent()
                    intent.putExtra("type", bean)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()

            }
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // Only the primary picker's callbacks change the stored position.
        if (picker == mPickerPrimary) {
            mPrimaryPosition = position
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_announcement_type
    }
}
