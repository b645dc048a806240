/*
 * Shows a bottom-anchored, full-screen popup with a one-row grid of posting buttons chosen by the
 * user's stored role. setViewsValue builds all six button beans, then picks a subset based on the
 * "trans_role_id" value in SpUser and hands it to PostBtnAdapter. The back button only closes the
 * popup.
 */
package open.school.app.activity.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.utils.UiUtil

import open.school.app.R
import open.school.app.activity.base.BasePopupActivity
import open.school.app.adapter.huodong.PostBtnAdapter
import open.school.app.bean.huodong.PostBtnBean
import open.school.app.sp.SpUser

class PostLayoutActivity : BasePopupActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_post_layout
    }


    private lateinit var mRecyclerView: RecyclerView

    override fun findViews() {
        mRecyclerView = findViewById(R.id.recycler_view)
        setOnClickListener(R.id.info_iv_back)
    }


    override fun initData() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.info_iv_back -> {
                finish()
            }
            else -> {
            }
        }
        // Every click, including clicks on views other than the back button, is reported to the
        // analytics helper after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setAttrs() {
        super.setAttrs()
        UiUtil.setWindowAttr(this, MATCH_PARENT, MATCH_PARENT, Gravity.BOTTOM)
    }

    override fun setViewsValue() {
        // Each button bean carries a label, an icon resource and a numeric id from 1 to 6, and the
        // adapter receives the whole bean.
        var list = ArrayList<PostBtnBean>()
        val listenComment = PostBtnBean()
        listenComment.name = "听评课"
        listenComment.resource = R.mipmap.ic_listen_comment
        listenComment.id = 1
        val tagLiving = PostBtnBean()
        tagLiving.name = "发直播"
        tagLiving.resource = R.mipmap.ic_tag_living
        tagLiving.id = 2
        val postNotice = PostBtnBean()
        //发通知
        postNotice.name = "发通知"
        postNotice.resource = R.mipmap.ic_post_notice
        postNotice.id = 3
        //发圈子
        val postCircle = PostBtnBean()
        postCircle.name = "发圈子"
        postCircle.resource = R.mipmap.ic_post_circle
        postCircle.id = 4

        //建小组
        val createGroup = PostBtnBean()
        createGroup.name = "建小组"
        createGroup.resource = R.mipmap.ic_post_group
        createGroup.id = 5
        //加入小组
        val joinGroup = PostBtnBean()
        joinGroup.name = "加入小组"
        joinGroup.resource = R.mipmap.ic_post_group
        joinGroup.id = 6

        val instance = SpUser.getInstance()
        val roleId = instance.getInt("trans_role_id")
        // Roles other than 0 to 4 leave the list empty, so no layout manager or adapter is set.
        when (roleId) {
            // Roles 0 and 1 get the same first four buttons, and role 1 adds createGroup as a
            // fifth.
            0 -> {
                list.add(listenComment)
                list.add(tagLiving)
                list.add(postNotice)
                list.add(postCircle)
            }
            1 -> {
                list.add(listenComment)
                list.add(tagLiving)
                list.add(postNotice)
                list.add(postCircle)
                list.add(createGroup)
            }
            2 -> {
                // Roles 2 and 3 show listenComment only when the flag stored under this key equals
                // 1; any other value drops just that button and keeps the rest.
                val create_root = instance.getInt("teacher_add_activity_root ")
                if (create_root == 1) {
                    list.add(listenComment)
                }
                list.add(postNotice)
                list.add(postCircle)
                list.add(createGroup)
            }
            // Role 3 gets joinGroup instead of createGroup, and no notice button.
            3 -> {
                val create_root = instance.getInt("teacher_add_activity_root ")
                if (create_root == 1) {
                    list.add(listenComment)
                }
                list.add(postCircle)
                list.add(joinGroup)
            }
            // Role 4 gets the listening, live and circle buttons but no notice or group buttons.
            4 -> {
                list.add(listenComment)
                list.add(tagLiving)
                list.add(postCircle)

            }

        }

        if (list.isNotEmpty()) {
            // The span count equals the number of buttons, so they all fit in one row. For
            // example, role 1 gives five items and five columns, and role 3 without the flag gives
            // two.
            mRecyclerView.layoutManager = GridLayoutManager(this, list.size)
            mRecyclerView.adapter = PostBtnAdapter(list, null)
        }


    }
}
