/*
 * Shows HomeConfigurableBean items in a recycler list rendered by MainFunctionAdapter, which is
 * built with this fragment. The fragment also implements
 * MultiImageViewsLayout.OnItemClickListener. newInstance is the factory and stores the passed list
 * in mList.
 */
package open.school.app.fragment.index

import android.view.View

import androidx.fragment.app.Fragment

import lib.self.adapter.recycler.MultiRecyclerAdapterEx

import open.school.app.adapter.index.MainFunctionAdapter
import open.school.app.bean.index.HomeConfigurableBean
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.views.MultiImageViewsLayout

class MainFunctionFragment : BaseRecyclerFragment<HomeConfigurableBean>(),
    MultiImageViewsLayout.OnItemClickListener {


    override fun setViewsValue() {
        super.setViewsValue()
    }


    override fun initAdapter(): MultiRecyclerAdapterEx<*, *> {
        // The adapter receives this fragment, which is also a
        // MultiImageViewsLayout.OnItemClickListener.
        return MainFunctionAdapter(this)
    }

    override fun onItemClick(v: View?, position: Int) {
        super.onItemClick(v, position)
    }

    var mList: List<HomeConfigurableBean> = ArrayList()

    companion object {

        fun newInstance(list: List<HomeConfigurableBean>): Fragment {
            val it = MainFunctionFragment()
            // The list is assigned directly to the new instance's field, not passed through
            // fragment arguments.
            it.mList = list
            return it
        }

    }
}
