/*
 * Shows one full-screen guide overlay, picked by the intent's "type" extra. Each type from 0 to 4
 * shows its own image and saves false under its own preference key when the overlay opens. Any
 * other type, including the default -1, shows no image and saves nothing.
 */
package open.school.app.activity.popup

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import lib.self.util.res.ResLoader
import lib.self.utils.UiUtil
import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.sp.SpConfig

class BootLayerActivity : BasePopupActivity() {

    /**
     * Read once in initData; it chooses both the image to show and the preference key to clear.
     */
    private var type: Int = -1
    private lateinit var mAddImage: ImageView
    private lateinit var mSwitchTermImage: ImageView
    private lateinit var mStudy: ImageView
    private lateinit var mMoveStudy: ImageView
    private lateinit var mStayHandle: ImageView

    override fun initData() {
        type = intent.getIntExtra("type", -1)
    }

    override fun findViews() {
        mAddImage = findViewById(R.id.iv_add)
        mSwitchTermImage = findViewById(R.id.iv_switch_term)
        mStudy = findViewById(R.id.iv_study)
        mMoveStudy = findViewById(R.id.iv_move_study)
        mStayHandle = findViewById(R.id.iv_stay_handle)
    }

    override fun setViewsValue() {
        // Lets a touch outside the content close the overlay.
        setCanceledOnTouchOutside()
        when (type){
            0 -> {
                showView(mAddImage)
                // The flag is saved as soon as the overlay is shown, not when it is closed.
                SpConfig.getInstance().save("show_boot_layer_add",false)
            }
            1 ->  {
                showView(mSwitchTermImage)
                SpConfig.getInstance().save("show_boot_layer_switch_term",false)
            }

            2 -> {
                showView(mStudy)
                SpConfig.getInstance().save("show_boot_layer_study",false)
            }

            3 -> {
                showView(mMoveStudy)
                SpConfig.getInstance().save("show_boot_layer_move_study",false)
            }

            4-> {
                showView(mStayHandle)
                SpConfig.getInstance().save("show_boot_layer_stay_handle",false)
            }

        }
    }

    override fun setAttrs() {
        // The transparent background and the full-width, full-height window with bottom gravity
        // make the image sit over the screen beneath it.
        setBackgroundColor(ResLoader.getColor(R.color.transparent))
        UiUtil.setWindowAttr(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_boot_layer
    }
}
