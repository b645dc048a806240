/*
 * Shows one of three resource lists, chosen by the type string given to newInstance. The user can
 * open a resource, and on their own list can also start an upload. getDataFromNet picks the
 * request from type, JsonParser turns the response text into ResourcesData pages, and
 * ResourcesListAdapter renders them. Notifications about added or deleted resources refresh the
 * list.
 */
package open.school.app.fragment.resource

import android.content.Intent
import android.view.View
import android.widget.TextView

import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import lib.self.ex.response.IListResponse

import open.school.app.GlobalNotifier
import open.school.app.R
import open.school.app.activity.resources.ResourceDetailActivity
import open.school.app.activity.resources.UploadResourceActivity
import open.school.app.adapter.resources.ResourcesListAdapter
import open.school.app.bean.resources.ResourcesData
import open.school.app.fragment.base.BaseSRRecyclerFragment
import open.school.app.network.NetworkRequestFactory
import open.school.app.network.response.JsonParser
import open.school.app.utils.Utils

class ResourceListFragment : BaseSRRecyclerFragment<ResourcesData>() {

    private lateinit var mTvAdd: TextView
    /**
     * Must be school_resource, my_resource or area_resource for getDataFromNet to send a request.
     * The empty default loads nothing.
     */
    var type: String = ""

    companion object {
        fun newInstance(type: String): ResourceListFragment {
            return ResourceListFragment().apply {
                // Sets type right after the fragment is constructed, so the later lifecycle
                // callbacks see it.
                this.type = type
            }
        }
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> = ResourcesListAdapter()

    override fun setViewsValue() {
        super.setViewsValue()
        // only the user's own resource list offers uploading
        if (type == "my_resource") {
            showView(mTvAdd)
        } else {
            goneView(mTvAdd)
        }
        setOnClickListener(R.id.resource_tv_add)
    }

    override fun getContentViewId(): Int = R.layout.fragment_my_resource_list

    override fun findViews() {
        super.findViews()
        // Must run before setViewsValue, which reads the lateinit mTvAdd; reading it earlier
        // throws UninitializedPropertyAccessException.
        mTvAdd = findViewById(R.id.resource_tv_add)
    }

    override fun getDataFromNet() {
        // Each branch passes an empty string as the third argument.
        when (type) {
            "school_resource" -> exeNetworkRequest(0, NetworkRequestFactory.getSchoolResourceList(getLimit()
                    , getOffset(), ""))
            "my_resource" -> exeNetworkRequest(0, NetworkRequestFactory.getMyResourceList(getLimit()
                    , getOffset(), ""))
            "area_resource" -> exeNetworkRequest(0, NetworkRequestFactory.getAreaResourceList(getLimit()
                    , getOffset(), ""))
        }
    }

    override fun parseNetworkResponse(what: Int, text: String?): IListResponse<ResourcesData>
            = JsonParser.parseResourceList(text)

    override fun getEmptyView(): View? = Utils.getEmptyView(activity, getString(R.string.empty_des))

    override fun getNoMoreDataView(): View? = Utils.getNoMoreDataView(activity)

    override fun onClick(v: View?) {
        super.onClick(v)
        // Does not check v, so any click routed here opens the upload screen. Only resource_tv_add
        // is registered in setViewsValue.
        startActivity(UploadResourceActivity::class.java)
    }

    override fun onItemClick(view: View?, position: Int) {
        startActivity(Intent(activity, ResourceDetailActivity::class.java).apply {
            // Passes the clicked row's resourceID to the detail screen under the resource_id
            // extra.
            putExtra("resource_id", (getItem(position) as ResourcesData).resourceID)
        })
    }

    override fun onGlobalNotify(type: GlobalNotifier.TNotifyType?, data: Any?) {
        super.onGlobalNotify(type, data)
        // Here type is the notification parameter, which shadows the list's type field. Added and
        // deleted resources both call refresh, and any other notification does nothing.
        when (type) {
            GlobalNotifier.TNotifyType.after_add_resource -> refresh()
            GlobalNotifier.TNotifyType.delete_resource -> refresh()
            else -> {}
        }
    }
}
