/*
 * Shows each HomeConfigurableBean as a tile with its name and an icon taken from resourceId.
 * Tapping the tile's layout calls the constructor's listener with the row position, then records
 * the click with the Sensors Data auto-track helper.
 */
package open.school.app.adapter.index

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import lib.self.adapter.recycler.RecyclerAdapterEx

import open.school.app.R
import open.school.app.bean.index.HomeConfigurableBean
import open.school.app.holder.index.MainFunctionViewHolder
import open.school.app.views.MultiImageViewsLayout

class MainFunctionAdapter(var mListener: MultiImageViewsLayout.OnItemClickListener) : RecyclerAdapterEx<HomeConfigurableBean, MainFunctionViewHolder>() {
    override fun initViewHolder(view: View): MainFunctionViewHolder {
        return MainFunctionViewHolder(view)
    }

    override fun refreshView(position: Int, holder: MainFunctionViewHolder) {
        val item = getItem(position)
        holder.tvName.text = item.name
        holder.ivTag.setImageResource(item.resourceId)

        if (mListener != null) {
            // The click listener is set anew on each bind, replacing the previous one on a reused
            // layout, and it captures the position from that bind.
            holder.layout.setOnClickListener { view ->
                mListener.onItemClick(view, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun getConvertViewResId(): Int {
        return R.layout.item_configurable_list
    }
}
