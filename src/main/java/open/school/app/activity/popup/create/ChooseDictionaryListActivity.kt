/*
 * Shows a one-column wheel popup over a string list passed in by the caller and returns the chosen
 * index. initData takes the list from the dictionary_list extra and the heading from the title
 * extra. setViewsValue binds them and always starts at index 0. Tapping confirm puts the selected
 * index in the position extra and finishes with RESULT_OK.
 */
package open.school.app.activity.popup.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.views.WheelPicker

/**
 * 字典列表选择
 */
class ChooseDictionaryListActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerPrimary: WheelPicker

    private lateinit var mPrimaryList: ArrayList<String>

    private lateinit var mTitle: TextView

    private var mPrimaryPosition = 0

    private var title = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_dictionary_list
    }

    override fun initData() {
        mPrimaryList = ArrayList()
        if (intent != null) {
            mPrimaryList = intent.getStringArrayListExtra("dictionary_list") as ArrayList<String>
            // The string template turns the extra into text; setViewsValue replaces the heading
            // only when this text is non-empty.
            title = "${intent.getStringExtra("title")}"
        }
    }

    override fun findViews() {
        mPickerPrimary = findViewById(R.id.dictionary_list_picker)
        mTitle = findViewById(R.id.tv_dictionary_title)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        if (!TextUtils.isEmpty(title)) {
            mTitle.text = title
        }
        mPickerPrimary.data = mPrimaryList
        mPickerPrimary.selectedItemPosition = mPrimaryPosition
        mPickerPrimary.setOnItemSelectedListener(this)
        setOnClickListener(R.id.dictionary_tv_confirm)
    }

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        if (mPrimaryPosition != position) {
            mPrimaryPosition = position
        }
    }

    override fun onClick(v: View?) {
        val intent = Intent()
        // This is an index into the list the caller passed in, so the caller maps it back to its
        // own entry.
        intent.putExtra("position", mPrimaryPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
