/*
 * Builds one pager page per HomeConfigurableContainer, each holding a four-column grid of that
 * container's mLists entries. Item clicks in every grid go to the single listener passed into the
 * constructor. Every page indicator uses the same selector drawable, whatever its index.
 */
package open.school.app.adapter.index

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import lib.self.adapter.PagerAdapterEx

import open.school.app.R
import open.school.app.bean.index.HomeConfigurableContainer
import open.school.app.holder.index.HomeMainFunctionViewHolder

class HomeMainFunctionPagerAdapter(var mContext: Context, var mListener: ConfigurableListAdapter.ConfigurableOnItemClickListener) : PagerAdapterEx<HomeConfigurableContainer, HomeMainFunctionViewHolder>() {

    override fun initViewHolder(view: View): HomeMainFunctionViewHolder {
        return HomeMainFunctionViewHolder(view)
    }

    override fun refreshView(position: Int, holder: HomeMainFunctionViewHolder) {
        val item = getItem(position)


        // A new ConfigurableListAdapter and a new GridLayoutManager are created on every refresh,
        // so rebinding a page replaces its grid's adapter and layout state.
        val adapter = ConfigurableListAdapter(mContext, item.mLists, mListener)
        holder.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        holder.recyclerView.adapter = adapter
    }

    public override fun getConvertViewResId(): Int {
        return R.layout.item_main_function
    }

    public override fun getIconResId(index: Int): Int {
        return R.drawable.homepage_main_function_indicator_selector
    }
}
