/*
 * Shows the comment list for one activity and lets the user add or delete a comment. The activity
 * id and whether commenting is allowed come from the launching intent. The base recycler activity
 * drives paging through getDataFromNet and getLastItemId. Three request codes share one set of
 * network callbacks: getList for the list, saveComment for posting and delComment for deleting.
 * Each callback branches on that code. After a save or a delete, the local list is edited in place
 * instead of being reloaded, and a global notification tells the activity detail screen to
 * refresh.
 */
package open.school.app.activity.huodong

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.activity.list.SRRecyclerActivityEx
import lib.self.ex.response.IListResponse
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError
import lib.self.util.keyboard.KeyboardManager
import lib.self.utils.InputUtil

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.base.BaseSRRecyclerActivity
import open.school.app.adapter.huodong.ActivityCommentAdapter
import open.school.app.bean.huodong.ActivityComment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.KotlinJsonParser
import open.school.app.network.response.StringResponse
import open.school.app.network.response.huodong.SaveActivityCommentResponse
import open.school.app.utils.DialogUtil
import open.school.app.utils.Utils

/**
 * 活动 - 评价 列表
 */
class HuodongCommentListActivity : BaseSRRecyclerActivity<ActivityComment>() {

    /**
     * Request codes passed to exeNetworkRequest and read back in the callbacks to tell a save
     * response from a delete response and from the list response (getList, 0).
     */
    private val saveComment: Int = 1
    private val delComment: Int = 2
    private var mCanComment: Boolean = false
    private var mActivityId: Int = 0
    /**
     * Star rating sent with a new comment; it starts at 5 and changes only when the rating bar
     * moves.
     */
    private var mStar = 5
    private var getList: Int = 0
    /**
     * Adapter position of the comment picked for deletion; it stays -1 until onAdapterClick sets
     * it, and the delete success handler removes this index.
     */
    private var mPosition = -1
    private var mKeyboardManager: KeyboardManager? = null

    private lateinit var mViewBottom: View
    private lateinit var mIvAnonymous: ImageView
    private lateinit var mEtContent: EditText
    private lateinit var mEmptyLayout: LinearLayout

    override fun getContentViewId(): Int {
        return R.layout.activity_huodong_comment_list
    }

    override fun initData() {
        mKeyboardManager = KeyboardManager(this)
        // Missing extras fall back to id 0 and to no commenting.
        mActivityId = intent.getIntExtra("activity_id", 0)
        mCanComment = intent.getBooleanExtra("can_comment", false)
    }
    override fun initTitleBar() {
        super.initTitleBar()
        titleBar.addTextViewMid("活动评价")
    }

    override fun findViews() {
        super.findViews()
        mViewBottom = findViewById(R.id.huodong_comment_list_layout_bottom)
        mIvAnonymous = findViewById(R.id.huodong_comment_list_iv_anonymous)
        mEtContent = findViewById(R.id.huodong_comment_list_et_content)
        mEmptyLayout = findViewById(R.id.empty_layout)
    }

    override fun setViewsValue() {
        super.setViewsValue()
        mKeyboardManager?.setOnKeyboardListener(this)

        // The bottom input bar is only shown when the intent allows commenting.
        if (mCanComment){
            showView(mViewBottom)
        }else{
            goneView(mViewBottom)
        }
        val ratingBar = findViewById<RatingBar>(R.id.huodong_comment_list_rating_bar)
        ratingBar.setOnRatingBarChangeListener { bar, rating, _ ->
            mStar = rating.toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(bar)
        }
        setOnClickListener(R.id.huodong_comment_list_iv_anonymous,
                R.id.huodong_comment_list_tv_save)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll that is not idle (dragging or settling) closes an open keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动的时候如果键盘显示，就把键盘隐藏
                    if (isShowKeyboard()) {
                        InputUtil.hideKeyboard(mEtContent)
                    }
                }
            }
        })
    }

    override fun getDataFromNet() {
        // Pages by cursor: lastItemId comes from getLastItemId, and limit sets the page size.
        exeNetworkRequest(getList,
                NetworkRequestFactory.getActivityCommentList(mActivityId, lastItemId, limit))
    }

    override fun parseNetworkResponse(what: Int, text: String): IListResponse<ActivityComment> {
        return KotlinJsonParser.parseHuodongCommentList(text)
    }

    /**
     * Routes parsing by request code: the list goes through the base class, a save is parsed into
     * SaveActivityCommentResponse, and any other code (the delete) into StringResponse; for these
     * two, nr is required to be non-null.
     */
    override fun onNetworkResponse(i: Int, nr: NetworkResponse?): Any {
        return if (i == getList) {
            super.onNetworkResponse(i, nr)
        } else if (i == saveComment) {
            KotlinJsonParser.parseSaveActivityComment(nr!!.text)
        } else {
            JsonParser.parseStringResponse(nr!!.text)
        }
    }

    override fun onNetworkSuccess(i: Int, result: Any?) {
        if (i == getList) {
            super.onNetworkSuccess(i, result)
        } else if (i == saveComment) {
            dismissLoadingDialog()
            // The cast matches the parser chosen for saveComment in onNetworkResponse.
            val response = result as SaveActivityCommentResponse
            if (response.success) {
                // The new comment goes in at position 0 rather than triggering a reload, and the
                // input, the anonymous toggle and the bottom bar are reset.
                addItem(0, response.instance)
                invalidate()
                mEtContent.setText("")
                mIvAnonymous.isSelected = false
                goneView(mViewBottom)
                showToast("评价成功")
                hideEmptyView()

                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
            } else {
                showToast(response.errorMsg)
            }
        } else {
            val response = result as StringResponse
            dismissLoadingDialog()
            if (response.success) {
                showToast("删除评论成功")
                // Removes the item at mPosition, which onAdapterClick recorded before sending the
                // delete; the bottom bar comes back so a new comment can be written.
                remove(mPosition)
                invalidate()
                showView(mViewBottom)
                if (data.isEmpty()){
                    showEmptyView()
                }

                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail)
            } else {
                showToast(response.errorMsg)
            }
        }

        // Runs after every successful response, including list pages, so the empty layout always
        // follows the current size of data.
        if (data.isEmpty()){
            showView(mEmptyLayout)
        }else{
            goneView(mEmptyLayout)
        }
    }

    override fun onNetworkError(i: Int, error: NetError) {
        // List errors go to the base class; save and delete errors only close the loading dialog
        // and show a message chosen by request code.
        if (i == getList) {
            super.onNetworkError(i, error)
        } else {
            dismissLoadingDialog()
            if (i == saveComment) {
                showToast("评价失败，请稍后再试")
            } else {
                showToast("删除失败，请稍后再试")
            }
        }
    }


    /**
     * Posts the trimmed text with the current star count and the anonymous toggle's selected state
     * as the anonymous flag.
     */
    private fun saveComment() {
        showLoadingDialog()
        val content = mEtContent.text.toString()
        // Surrounding whitespace is trimmed, and an empty text is still sent.
        exeNetworkRequest(saveComment, NetworkRequestFactory.saveActivityComment(mActivityId, content.trim(), mStar, mIvAnonymous.isSelected))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The anonymous icon's selected state is the only record of the anonymous choice;
            // saveComment reads it directly.
            R.id.huodong_comment_list_iv_anonymous -> mIvAnonymous.isSelected = !mIvAnonymous.isSelected
            R.id.huodong_comment_list_tv_save -> {
                saveComment()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Opens a confirm dialog; the delete request is only sent if the user presses the button at
     * index 2.
     */
    override fun onAdapterClick(position: Int, view: View) {
        mPosition = position
        val dialog =
                DialogUtil.getDoubleButtonDialog(this, "提示", "是否确认删除评价？", "取消", "删除")
        dialog.setOnDialogClickListener { index ->
            // 2 为“删除”按钮
            if (index == 2) {
                showLoadingDialog()
                exeNetworkRequest(delComment,
                        NetworkRequestFactory.delActivityComment(getItem(position).commentID))
            }
        }
        dialog.show()
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        return ActivityCommentAdapter()
    }

    /**
     * On refresh the cursor is 0; otherwise it is the commentID of the last loaded item, e.g.
     * loaded IDs 30, 29, 28 give 28 for the next page.
     */
    override fun getLastItemId(): Int {
        return if (loadingType == SRRecyclerActivityEx.LoadingType.refresh) {
            0
        } else data[data.size - 1].commentID
    }

    override fun finish() {
        // Closes the keyboard before the activity finishes.
        InputUtil.hideKeyboard(mEtContent)
        super.finish()
    }

    override fun getNoMoreDataView(): View {
        return Utils.getNoMoreDataView(this)
    }

}
