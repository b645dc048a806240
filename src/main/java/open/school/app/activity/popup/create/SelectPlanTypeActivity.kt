/*
 * Shows a popup of plan filter options, where each option returns a "type" code with RESULT_OK and
 * closes. The codes are all -1, not audited 0, pass 1 and return 3. Cancel closes without setting
 * a result.
 */
package open.school.app.activity.popup.create

import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity

class SelectPlanTypeActivity : BasePopupActivity() {
    override fun initData() {}

    override fun findViews() {}

    override fun setViewsValue() {
        super.setViewsValue()
        setOnClickListener(R.id.popup_tv_all, R.id.popup_tv_not_audit, R.id.popup_tv_pass, R.id.popup_tv_return, R.id.popup_tv_cancel)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Built on every click, but filled and returned only by the four option branches.
        val intent = Intent()
        when (v!!.id) {
            // No setResult call here, so the caller receives the default RESULT_CANCELED.
            R.id.popup_tv_cancel -> finish()
            R.id.popup_tv_all -> {
                intent.putExtra("type", -1)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.popup_tv_not_audit -> {
                intent.putExtra("type", 0)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.popup_tv_pass -> {
                intent.putExtra("type", 1)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.popup_tv_return -> {
                // The return option sends 3; no option here sends 2.
                intent.putExtra("type", 3)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // finish does not end this method, so tracking still runs after the popup is closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_select_item_list
    }
}
