/*
 * A one-time guide popup. As soon as its views are set up, it stores false under
 * show_boot_layer_to_do, so it counts as shown even if it is closed without pressing the button.
 * It fills the whole window, anchored to the bottom over a transparent background. It closes on an
 * outside touch and finishes when tv_action_sure is clicked.
 */
package open.school.app.activity.statistic

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.util.res.ResLoader
import lib.self.utils.UiUtil

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.sp.SpConfig

class ToDoBootLayerActivity : BasePopupActivity() {
    override fun initData() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_to_do_boot_layer
    }

    override fun findViews() {

    }

    override fun setViewsValue() {
        super.setViewsValue()
        setCanceledOnTouchOutside()
        SpConfig.getInstance().save("show_boot_layer_to_do", false)
        setOnClickListener(R.id.tv_action_sure)
    }

    override fun setAttrs() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent))
        UiUtil.setWindowAttr(this,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
