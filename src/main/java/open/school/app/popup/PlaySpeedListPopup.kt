/*
 * Shows a popup list of five playback speeds and passes the tapped row's index to a registered
 * listener, then closes itself. The adapter receives this popup as its click callback, so a tap
 * runs from the adapter to onItemClick and then to the listener.
 */
package open.school.app.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.self.ex.PopupWindowEx

import open.school.app.R
import open.school.app.adapter.huodong.PlaySpeedListAdapter

class PlaySpeedListPopup(context: Context) : PopupWindowEx(context), PlaySpeedListAdapter.OnItemClickListener {

	private lateinit var mRecyclerView: RecyclerView

	private lateinit var mLists: ArrayList<String>

	/**
	 * Must be set through setOnAfterSelectPlaySpeedListener before any row is tapped, because
	 * reading this lateinit field while it is unset throws.
	 */
	private lateinit var mOnAfterSelectPlaySpeedListener: onAfterSelectPlaySpeedListener

	fun setOnAfterSelectPlaySpeedListener(listener: onAfterSelectPlaySpeedListener) {
		this.mOnAfterSelectPlaySpeedListener = listener
	}

	override fun getContentViewId(): Int {
		return R.layout.popup_play_speed_list_activity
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

	/**
	 * The order of these rows fixes the reported position: 0 is 0.75, 1 is normal speed, 2 is
	 * 1.25, 3 is 1.5 and 4 is 2.0.
	 */
	override fun setViewsValue() {
		mLists = ArrayList()
		mLists.add("0.75倍")
		mLists.add("正常")
		mLists.add("1.25倍")
		mLists.add("1.5倍")
		mLists.add("2.0倍")

		if (!mLists.isEmpty()) {
			mRecyclerView.layoutManager = LinearLayoutManager(context)
			mRecyclerView.adapter = PlaySpeedListAdapter(mLists, this)
		}
	}

	override fun onItemClick(view: View?, position: Int) {
		mOnAfterSelectPlaySpeedListener.onAfterSelectPlaySpeed(position)

		if (isShowing) {
			dismiss()
		}
	}

	/**
	 * Uses the anchor's on-screen x as the horizontal offset and a fixed vertical offset measured
	 * from the window's bottom edge.
	 */
	fun showUp(v: View) {
		val location = IntArray(2)
		v.getLocationOnScreen(location)
		showAtLocation(v, Gravity.BOTTOM, location[0], 150)
	}

	interface onAfterSelectPlaySpeedListener {

		fun onAfterSelectPlaySpeed(position: Int)
	}
}
