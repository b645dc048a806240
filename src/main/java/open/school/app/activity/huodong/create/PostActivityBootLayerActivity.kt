/*
 * Shows the post-activity guide layer as a transparent popup anchored to the bottom of the window.
 * Opening it stores show_boot_layer_post_activity as false, and any click routed to onClick closes
 * it.
 */
package open.school.app.activity.huodong.create

import android.view.Gravity
import android.view.View

import lib.self.util.res.ResLoader
import lib.self.utils.UiUtil

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.sp.SpConfig

/**
 * 发活动 引导层
 */
class PostActivityBootLayerActivity : BasePopupActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_post_boot_layer
    }

    override fun initData() {

    }

    override fun findViews() {

    }

    override fun setViewsValue() {
        setCanceledOnTouchOutside()
        // The flag is written when the views are set up, so the layer counts as shown even if the
        // user leaves without tapping.
        SpConfig.getInstance().save("show_boot_layer_post_activity", false)
        setOnClickListener(R.id.tv_action_sure)
    }

    override fun setAttrs() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent))
        UiUtil.setWindowAttr(this, -1, -1,
                Gravity.BOTTOM)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Every click that reaches here, including the confirm view, closes the layer.
        finish()
    }
}
