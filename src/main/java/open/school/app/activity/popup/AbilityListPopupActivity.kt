/*
 * Pops up a wheel picker of abilities fetched from the network and returns the chosen one to the
 * caller. A successful non-empty response gets an extra "all" entry with id 0 put at the front.
 * Its names fill the picker in the same order, so a picker position indexes both lists. On submit,
 * the chosen AbilitySelectDetail goes back under "ability_code" with RESULT_OK, and the popup
 * always closes.
 */
package open.school.app.activity.popup

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import lib.self.network.bean.NetworkResponse
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.bean.ability.AbilitySelectDetail
import open.school.app.bean.ability.GetAbilityListResponse
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.KotlinJsonParser
import open.school.app.views.WheelPicker

class AbilityListPopupActivity : BasePopupActivity(), WheelPicker.OnItemSelectedListener {

    private lateinit var mPickerOne: WheelPicker
    /**
     * Display names kept in step with mAbilityList by index.
     */
    private val mList = ArrayList<String>()
    private var mAbilityList: MutableList<AbilitySelectDetail>? = null
    /**
     * Updated by onItemSelected and starts at 0, the prepended "all" entry.
     */
    private var mPosition: Int = 0

    override fun findViews() {
        mPickerOne = findViewById(R.id.picker_one)
    }

    override fun initData() {
    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        setOnClickListener(R.id.popup_tv_submit)
        mPickerOne.setOnItemSelectedListener(this)

        exeNetworkRequest(0, NetworkRequestFactory.getAbilityList())
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any? {
        val responseText = nr!!.text
        return KotlinJsonParser.parseAbilityList(responseText)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as GetAbilityListResponse
        if (response.success) {
            mAbilityList = response.data
            // With a null or empty list, the picker is hidden but the popup stays open, and
            // submitting then closes it without setting a result.
            if (mAbilityList.isNullOrEmpty()) {
                showToast("您选择的区域没有学校")
                hideView(mPickerOne)
            } else {
                mAbilityList?.run {
                    // Inserting at index 0 shifts the server's items by one: with two items,
                    // picker position 1 returns the first server item.
                    add(0, AbilitySelectDetail(0, "全部"))
                    for (detail in this)
                        mList.add(detail.name)

                    mPickerOne.setData(mList)
                    showView(mPickerOne)
                }
            }
        } else {
            // A failed response shows the server's message and closes with no result.
            showToast(response.errorMsg)
            finish()
        }
    }


    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        mPosition = position
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.popup_tv_submit -> {

                // Submit returns the item at the current position only when the list exists and is
                // not empty; finish runs in every case.
                mAbilityList?.run {

                    if (!this.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.putExtra("ability_code", mAbilityList!![mPosition])
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                finish()
            }

        }
        // Reached for every click, whether or not it matched the submit button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_ability_popup_list
    }

}
