/*
 * Builds a one-row grid of publish buttons whose entries depend on the user's stored role id and
 * flags, and routes each tap to the matching screen. setViewsValue reads SpUser, fills mLists and
 * attaches a PostBtnAdapter with this fragment as click listener. onItemClick looks up the tapped
 * entry in that same list and starts an activity by the entry's id. The notice button instead
 * fetches the user's joined groups over the network and opens the announcement editor only when
 * that list is non-empty.
 */
package open.school.app.fragment.main.index

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.self.network.bean.NetworkListener
import lib.self.network.bean.NetworkResponse
import lib.self.network.error.NetError

import open.school.app.R
import open.school.app.activity.circle.PublishTopicActivity
import open.school.app.activity.group.CreateGroupActivity
import open.school.app.activity.group.JoinGroupActivity
import open.school.app.activity.huodong.create.CreateEvaluateCourseActivity
import open.school.app.activity.huodong.create.CreateLiveActivity
import open.school.app.adapter.huodong.PostBtnAdapter
import open.school.app.bean.announcement.SimpleGroupInfo
import open.school.app.bean.huodong.PostBtnBean
import open.school.app.fragment.base.BaseFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.announcement.JoinGroupListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.views.MultiImageViewsLayout

/**
 * 发布列表
 */
class PostFragment : BaseFragment(), MultiImageViewsLayout.OnItemClickListener {

    private lateinit var mRecyclerView: RecyclerView // 菜单列表
    /**
     * Created and filled in setViewsValue; onItemClick indexes it by adapter position, so clicks
     * rely on it being the exact list handed to the adapter.
     */
    private lateinit var mLists: ArrayList<PostBtnBean> // 菜单列表集合

    override fun findViews() {
        mRecyclerView = findViewById(R.id.recycler_view)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_post
    }

    override fun setViewsValue() {
        // A fresh list each call, so buttons are not duplicated if the view values are set again.
        mLists = ArrayList()
        // Each id is the key onItemClick switches on, so it must stay matched to the branch that
        // starts the right screen.
        val listenLesson = PostBtnBean().apply {
            name = "听评课"
            resource = R.mipmap.ic_listen_comment
            id = 1
        }
        val startLive = PostBtnBean().apply {
            name = "发直播"
            resource = R.mipmap.ic_tag_living
            id = 2
        }
        val postNotice = PostBtnBean().apply {
            name = "发通知"
            resource = R.mipmap.ic_post_notice
            id = 3
        }
        val postCircle = PostBtnBean().apply {
            name = "发圈子"
            resource = R.mipmap.ic_post_circle
            id = 4
        }
        val createGroup = PostBtnBean().apply {
            name = "建小组"
            resource = R.mipmap.ic_post_group
            id = 5
        }
        val joinGroup = PostBtnBean().apply {
            name = "加入小组"
            resource = R.mipmap.ic_post_group
            id = 6
        }

        val spUser = SpUser.getInstance()
        // Read through a second getInstance call; spUser and this call are used interchangeably
        // below.
        val roleId = SpUser.getInstance().getInt("trans_role_id")

        // 按角色决定可发布的菜单
        when (roleId) {
            0 -> {
                if (spUser.getBoolean("is_has_plan_category")) {
                    mLists.add(listenLesson)
                    mLists.add(startLive)
                }
                mLists.add(postNotice)
                mLists.add(postCircle)
            }
            4 -> {
                if (spUser.getBoolean("is_has_plan_category")) {
                    mLists.add(listenLesson)
                    mLists.add(startLive)
                }
                mLists.add(postCircle)
            }
            1 -> {
                if (spUser.getBoolean("is_has_plan_category")) {
                    mLists.add(listenLesson)
                    mLists.add(startLive)
                }
                mLists.add(postNotice)
                mLists.add(postCircle)
                mLists.add(createGroup)
            }
            2 -> {
                if (spUser.getBoolean("is_has_plan_category")) {
                    if (spUser.getInt("teacher_add_activity_root ") == 1) {
                        mLists.add(listenLesson)
                    }
                }
                mLists.add(postNotice)
                mLists.add(postCircle)
                mLists.add(createGroup)
            }
            3 -> {
                if (spUser.getBoolean("is_has_plan_category")) {
                    if (spUser.getInt("teacher_add_activity_root ") == 1) {
                        mLists.add(listenLesson)
                    }
                }
                mLists.add(postCircle)
                mLists.add(joinGroup)
            }
        }
        // With an empty list no layout manager or adapter is attached, so the RecyclerView stays
        // blank.
        if (mLists.isNotEmpty()) {
            // The span count equals the number of buttons, which puts them all in one row. For
            // example, role 4 with the plan flag set gives three buttons in three columns.
            mRecyclerView.layoutManager = GridLayoutManager(activity as Context?, mLists.size)
            mRecyclerView.adapter = PostBtnAdapter(mLists, this)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Dispatch uses the entry's id rather than its position, so the per-role ordering above
        // does not affect which screen opens.
        when (mLists[position].id) {
            3 -> {
                postNotice()
            }
            4 -> {
                // 发圈子
                startActivity(Intent(context, PublishTopicActivity::class.java))
            }
            5 -> {
                // 建小组
                startActivity(Intent(context, CreateGroupActivity::class.java))
            }
            6 -> {
                // 加入小组
                startActivity(Intent(context, JoinGroupActivity::class.java))
            }
            1 -> {
                // 发听评课
                startActivity(Intent(context, CreateEvaluateCourseActivity::class.java))
            }
            2 -> {
                // 发布直播
                startActivity(Intent(context, CreateLiveActivity::class.java))
            }
        }
    }

    /**
     * 发公告
     */
    private fun postNotice() {
        val listener = object : NetworkListener {
            // Parses the raw response text into a JoinGroupListResponse. That object is the result
            // later handed to onNetworkSuccess.
            override fun onNetworkResponse(id: Int, nr: NetworkResponse): JoinGroupListResponse {
                return JsonParser.parseJoinGroupList(nr.text)
            }

            override fun onNetworkProgress(id: Int, progress: Float, totalSize: Long) {}

            override fun onNetworkSuccess(id: Int, result: Any?) {
                // The loading dialog shown before the request is closed on both success and error.
                dismissLoadingDialog()
                (result as JoinGroupListResponse?)!!.run {
                    // When success is false, nothing beyond closing the dialog happens.
                    if (success) {
                        // An empty group list blocks posting and shows a prompt to join a group
                        // first. Otherwise the joined groups are passed to the announcement
                        // screen.
                        if (data.isNotEmpty()) {
                            ActivityUtil.addNewAnnouncement(activity as Context?, 2, data as ArrayList<SimpleGroupInfo>)
                        } else {
                            showToast("请您先加入小组再发布通知")
                        }
                    }

                }
            }

            override fun onNetworkError(id: Int, error: NetError) {
                dismissLoadingDialog()
                showToast(error.message())
            }
        }
        // The dialog is shown before the request so that both callbacks above have something to
        // dismiss.
        showLoadingDialog()
        // Request id 0 is passed back to every listener callback as the id argument.
        exeNetworkRequest(0, NetworkRequestFactory.getJoinTeacherGroup(), listener)
    }
}
