/*
 * Builds a popup menu of quick posting shortcuts filtered by the user's permissions and opens the
 * matching screen when one is tapped. setViewsValue fills mLists with only the permitted entries,
 * and the adapter calls back into onItemClick, which dispatches on each entry's id rather than its
 * position. Most entries launch an activity and close the popup at once. The notice entry may
 * instead issue a network request through postNotice; its parsed result arrives in
 * onNetworkResponse and onNetworkSuccess, where the popup is closed.
 */
package open.school.app.popup

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.self.ex.PopupWindowEx
import lib.self.network.bean.NetworkResponse
import lib.self.utils.ToastUtil

import open.school.app.R
import open.school.app.activity.circle.PublishTopicActivity
import open.school.app.activity.group.CreateAreaSubjectGroupActivity
import open.school.app.activity.group.CreateGroupActivity
import open.school.app.activity.group.JoinGroupActivity
import open.school.app.activity.huodong.create.CreateEvaluateCourseActivity
import open.school.app.activity.huodong.create.CreateLiveActivity
import open.school.app.activity.huodong.create.PostHuoDongActivity
import open.school.app.adapter.huodong.PostListAdapter
import open.school.app.bean.announcement.SimpleGroupInfo
import open.school.app.bean.huodong.PostBtnBean
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.network.response.announcement.JoinGroupListResponse
import open.school.app.sp.SpUser
import open.school.app.utils.ActivityUtil
import open.school.app.utils.UserInfoUtil
import open.school.app.utils.Utils

class PostListPopup(context: Context) : PopupWindowEx(context), PostListAdapter.OnItemClickListener {

	private lateinit var mRecyclerView: RecyclerView

	/**
	 * Holds only the entries the user is permitted to see, so a row's position does not equal its
	 * id.
	 */
	private lateinit var mLists: ArrayList<PostBtnBean>

	override fun getContentViewId(): Int {
		return R.layout.popup_post_list_activity
	}

	override fun getWindowWidth(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	override fun getWindowHeight(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	override fun initData() {
		setOutsideTouchable(true)
	}

	override fun findViews() {
		mRecyclerView = findViewById(R.id.recycler_view)
	}

	override fun setViewsValue() {
		SpUser.getInstance().getInt("category_type")
		mLists = ArrayList()
		val bean = PostBtnBean()
		bean.name = "听评课"
		bean.resource = R.mipmap.ic_listen_comment
		bean.id = 1
		val beanTag = PostBtnBean()
		beanTag.name = "发直播"
		beanTag.resource = R.mipmap.ic_tag_living
		beanTag.id = 2
		val btnNotice = PostBtnBean()
		btnNotice.name = "发通知"
		btnNotice.resource = R.mipmap.ic_post_notice
		btnNotice.id = 3
		val btnFriendCircle = PostBtnBean()
		btnFriendCircle.name = "发圈子"
		btnFriendCircle.resource = R.mipmap.ic_post_circle
		btnFriendCircle.id = 4
		val btnBuildGroup = PostBtnBean()
		btnBuildGroup.name = "建小组"
		btnBuildGroup.resource = R.mipmap.ic_post_group
		btnBuildGroup.id = 5
		val btnJoinGroup = PostBtnBean()
		btnJoinGroup.name = "加入小组"
		btnJoinGroup.resource = R.mipmap.ic_post_group
		btnJoinGroup.id = 6
		val btnPostActivity = PostBtnBean()
		btnPostActivity.name = "发活动"
		btnPostActivity.resource = R.mipmap.ic_post_activity_tag
		btnPostActivity.id = 7
		val btnCreateAreaGroup = PostBtnBean()
		btnCreateAreaGroup.name = "建学科组"
		btnCreateAreaGroup.resource = R.mipmap.ic_post_area_subject_group
		btnCreateAreaGroup.id = 8

		// Rows appear in the order of these checks, not by id: with only Mobile41 and Mobile46
		// granted, the list is [id 1, id 3].
		if (Utils.checkPermissionInList("Mobile44")) {
			mLists.add(btnPostActivity)
		}

		if (Utils.checkPermissionInList("Mobile41")) {
			mLists.add(bean)
		}

		if (Utils.checkPermissionInList("Mobile45")) {
			mLists.add(beanTag)
		}
		if (Utils.checkPermissionInList("Mobile46")) {
			mLists.add(btnNotice)
		}
		if (Utils.checkPermissionInList("Mobile42")) {
			mLists.add(btnFriendCircle)
		}
		if (Utils.checkPermissionInList("Mobile47")) {
			mLists.add(btnBuildGroup)
		}
		if (Utils.checkPermissionInList("Mobile43")) {
			mLists.add(btnJoinGroup)
		}
		if (Utils.checkPermissionInList("Mobile53")) {
			mLists.add(btnCreateAreaGroup)
		}

		// When no entry is permitted, no adapter is attached and the list stays empty.
		if (!mLists.isEmpty()) {
			mRecyclerView.layoutManager = LinearLayoutManager(context)
			mRecyclerView.adapter = PostListAdapter(mLists, this)
		}
	}

	override fun onItemClick(view: View, position: Int) {
		// The position is mapped back to the entry's id, so in the list [1, 3] position 1 resolves
		// to id 3, the notice entry.
		when (mLists[position].id) {
			1 -> {
				Utils.sensorsData(view, "快捷听评课")

				// Entries 1, 2, 3 and 7 open only in the newest term; otherwise a toast is shown
				// and nothing starts.
				if (UserInfoUtil.isNewestTerm()) {
					val intent = Intent(context, CreateEvaluateCourseActivity::class.java)
					context.startActivity(intent)
				} else {
					ToastUtil.showToast(context, R.string.history_term_not_support_comment)
				}
			}
			2 -> {
				Utils.sensorsData(view, "快捷发直播")
				if (UserInfoUtil.isNewestTerm()) {
					val intent = Intent(context, CreateLiveActivity::class.java)
					context.startActivity(intent)
				} else {
					ToastUtil.showToast(context, R.string.history_term_not_support_comment)
				}
			}
			3 -> {
				Utils.sensorsData(view, "快捷发通知")
				if (UserInfoUtil.isNewestTerm()) {
					postNotice()
				} else {
					ToastUtil.showToast(context, R.string.history_term_not_support_comment)
				}
			}
			4 -> {
				Utils.sensorsData(view, "快捷发圈子")
				val intent = Intent(context, PublishTopicActivity::class.java)
				context.startActivity(intent)
			}
			5 -> {
				Utils.sensorsData(view, "快捷建小组")
				val intent = Intent(context, CreateGroupActivity::class.java)
				context.startActivity(intent)
			}
			6 -> {
				Utils.sensorsData(view, "快捷加入小组")
				val intent = Intent(context, JoinGroupActivity::class.java)
				context.startActivity(intent)
			}
			7 -> {
				Utils.sensorsData(view, "快捷发活动")
				if (UserInfoUtil.isNewestTerm()) {
					val intent = Intent(context, PostHuoDongActivity::class.java)
					context.startActivity(intent)
				} else {
					ToastUtil.showToast(context, R.string.history_term_not_support_comment)
				}
			}
			8 -> {
				Utils.sensorsData(view, "快捷建区域学科组")
				val intent = Intent(context, CreateAreaSubjectGroupActivity::class.java)
				context.startActivity(intent)
			}
		}

		// The notice entry closes the popup itself once the request is done
		if (mLists[position].id != 3) {
			// Id 3 skips this step, so when the notice entry is tapped outside the newest term,
			// the popup stays open.
			if (isShowing) {
				dismiss()
			}
		}
	}

	/**
	 * Parses every response as a join-group list without checking the id; postNotice issues the
	 * only request, with id 2. A null response makes the non-null assertion throw.
	 */
	override fun onNetworkResponse(id: Int, nr: NetworkResponse?): Any {
		Log.d("response", nr!!.text)
		return JsonParser.parseJoinGroupList(nr.text)
	}

	/**
	 * Receives the object built in onNetworkResponse. On success, a non-empty group list is passed
	 * to the announcement screen along with the stored role id, an empty one shows a toast, and in
	 * either case the popup closes; an unsuccessful response leaves it open.
	 */
	override fun onNetworkSuccess(id: Int, result: Any?) {
		super.onNetworkSuccess(id, result)
		val transRoleId = SpUser.getInstance().getInt("trans_role_id")
		val response = result as JoinGroupListResponse
		if (response.success) {
			if (!response.data.isEmpty()) {
				ActivityUtil.addNewAnnouncement(context, transRoleId, response.data as ArrayList<SimpleGroupInfo>)
			} else {
				ToastUtil.showToast(context, "您尚未管理任何小组")
			}
			if (isShowing) {
				dismiss()
			}
		}
	}

	/**
	 * Users with stored role id 2 first fetch their teacher groups, which are handled in
	 * onNetworkSuccess, before the announcement screen opens. Any other role opens the screen at
	 * once with only the role id and closes the popup here.
	 */
	private fun postNotice() {
		val transRoleId = SpUser.getInstance().getInt("trans_role_id")
		if (transRoleId != null && transRoleId == 2) {
			exeNetworkRequest(2, NetworkRequestFactory.getJoinTeacherGroup(), this)
		} else {
			ActivityUtil.addNewAnnouncement(context, transRoleId)

			if (isShowing) {
				dismiss()
			}
		}
	}
}
