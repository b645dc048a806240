/*
 * Shows a transparent, full-screen popup anchored to the bottom of the window that closes on a
 * touch outside it; it loads no data and binds no views.
 */
package open.school.app.activity.popup

import android.view.Gravity
import android.view.ViewGroup

import lib.self.util.res.ResLoader
import lib.self.utils.UiUtil

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity

class CreateTipActivity : BasePopupActivity() {

    override fun initData() {

    }

    override fun getContentViewId(): Int = R.layout.activity_create_tip

    override fun setViewsValue() {
        setCanceledOnTouchOutside()
    }

    override fun findViews() {

    }

    /**
     * Skips super.setAttrs and sets only a transparent background and a match-parent window
     * gravity-anchored to the bottom.
     */
    override fun setAttrs() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent))
        UiUtil.setWindowAttr(
            this,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
        )
    }
}
