/*
 * Shows a wrap-content dropdown of terms fetched from the server and lets the user pick one
 * through SwitchTermListAdapter. setViewsValue attaches an empty adapter and sends the request.
 * onNetworkResponse parses the reply into a TermResponse, and onNetworkSuccess sizes the rounded
 * container to the number of terms before giving them to the adapter. Showing the popup while the
 * list is still empty asks the server again.
 */
package open.school.app.popup

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundRelativeLayout
import java.util.ArrayList
import lib.self.ex.PopupWindowEx
import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.autoFit.FitDpUtil
import lib.self.utils.ToastUtil
import open.school.app.R
import open.school.app.adapter.index.SwitchTermListAdapter
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.index.TermResponse
import open.school.app.utils.Utils

class TermListPopup(context: Context) : PopupWindowEx(context), NetworkListener {
    /**
     * Created in setViewsValue. showAsDropDown and onDismiss both read it, so that step must have
     * run first or the lateinit access throws.
     */
    private lateinit var adapter: SwitchTermListAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTermLayout: RoundRelativeLayout
    private lateinit var mTag: ImageView

    override fun getContentViewId(): Int {
        return R.layout.popup_term_activity
    }

    override fun getWindowWidth(): Int {
        return RelativeLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return RelativeLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        setOutsideTouchable(true)
    }

    override fun findViews() {
        mRecyclerView = findViewById(R.id.recycler_view) as RecyclerView
        mTermLayout = findViewById(R.id.term_layout) as RoundRelativeLayout
        mTag = findViewById(R.id.iv_tag) as ImageView
    }

    override fun setViewsValue() {
        adapter = SwitchTermListAdapter(ArrayList())
        mRecyclerView.adapter = adapter
        getDataFromNet()
    }

    fun getDataFromNet() {
        // Request id 0 is the only id this popup sends, so the callbacks never check it.
        exeNetworkRequest(0, NetworkRequestFactory.getTermList(), this)
    }

    fun setIconLocation(width: Int, right: Int) {
        // 设置小图标的位置，使其随着文字移动而移动
        Log.d("width", width.toString())
        Log.d("right", right.toString())
        val relativeLayoutParams = mTag.layoutParams as RelativeLayout.LayoutParams
        // Places the icon under the centre of the anchor text: half its width plus the right
        // offset, e.g. width 80 and right 16 give a right margin of 56.
        relativeLayoutParams.rightMargin = width / 2 + right
        mTag.layoutParams = relativeLayoutParams
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Refetches only when the adapter holds no terms, as after a failed or empty reply. A
        // filled list is shown again without a new request.
        if (Utils.isEmpty(adapter.getTermLists())) {
            getDataFromNet()
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
        return JsonParser.parseTermLIst(nr!!.text)
    }

    override fun onNetworkError(id: Int, error: NetError?) {
        super.onNetworkError(id, error)
    }

    override fun onNetworkSuccess(id: Int, result: Any?) {
        super.onNetworkSuccess(id, result)
        val response = result as TermResponse
        // An unsuccessful reply changes nothing. A successful one with no terms shows a toast and
        // closes the popup.
        if (response.success) {
            if (Utils.isEmpty(response.instance)) {
                ToastUtil.showToast(context, "暂无可切换的历史学期")
                dismiss()
            } else {
                var relativeLayoutParams = mTermLayout.layoutParams as RelativeLayout.LayoutParams
                // Height in dp is rows times a per-row height that shrinks as rows grow, plus 20:
                // 1 term gives 70, 2 give 110, 3 give 146, 4 give 184 and 5 give 220, each
                // converted to pixels.
                when (response.instance.size) {
                    1 -> {
                        relativeLayoutParams.height = FitDpUtil.dp2px(1 * 50f + 20f, context)
                        mRecyclerView.setPadding(0, 0, 0, 0)
                    }
                    2 -> {
                        relativeLayoutParams.height = FitDpUtil.dp2px(2 * 45f + 20f, context)
                        mRecyclerView.setPadding(0, 0, 0, 0)
                    }
                    3 -> {
                        relativeLayoutParams.height = FitDpUtil.dp2px(3 * 42f + 20f, context)
                        mRecyclerView.setPadding(0, 0, 0, 0)
                    }
                    4 -> {
                        relativeLayoutParams.height = FitDpUtil.dp2px(4 * 41f + 20f, context)
                        mRecyclerView.setPadding(0, 0, 0, 0)
                    }
                    5 -> {
                        relativeLayoutParams.height = FitDpUtil.dp2px(5 * 40f + 20f, context)
                        mRecyclerView.setPadding(0, 0, 0, 0)
                    }
                    else -> {
                        // Six or more terms keep the same 220dp height as five and add 30dp of
                        // bottom padding to the list, so extra rows are reached by scrolling.
                        relativeLayoutParams.height = FitDpUtil.dp2px(220f, context)
                        mRecyclerView.setPadding(0, 0, 0, FitDpUtil.dp2px(30f, context))
                    }
                }
                mTermLayout.layoutParams = relativeLayoutParams
                adapter.setTermLists(response.instance)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Rebinds every row when the popup closes.
        adapter.notifyDataSetChanged()
    }
}
