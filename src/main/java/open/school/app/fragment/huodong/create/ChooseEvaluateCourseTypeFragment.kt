/*
 * Lets the user pick between six and nine evaluation dimensions from a two-column grid, and hands
 * the chosen set back through DataUtil. setViewsValue first seeds the adapter's choseList with the
 * saved selection and then loads the full list from DataUtil. Item clicks toggle positions in that
 * same choseList. The confirm click writes the list back and finishes with result code -1.
 */
package open.school.app.fragment.huodong.create

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.self.adapter.recycler.MultiRecyclerAdapterEx
import open.school.app.R
import open.school.app.adapter.huodong.create.BasicEvaluateCourseTypeAdapter
import open.school.app.bean.huodong.create.BasicEvaluateCourseType
import open.school.app.fragment.base.BaseRecyclerFragment
import open.school.app.utils.DataUtil

class ChooseEvaluateCourseTypeFragment : BaseRecyclerFragment<BasicEvaluateCourseType>() {

    private lateinit var mAdapter : BasicEvaluateCourseTypeAdapter
    override fun findViews() {
        super.findViews()
    }

    override fun setViewsValue() {
        super.setViewsValue()

        // The saved selection is copied into the adapter before setData, so the first draw already
        // marks earlier choices; a null or empty saved list leaves choseList as it was.
        var choseList  = DataUtil.getChoseBasicEvaluateCourseList();
        if(choseList != null && !choseList.isEmpty()){
            for(item in DataUtil.getChoseBasicEvaluateCourseList()){
                mAdapter.choseList.add(item);
            }
        }

        setData(DataUtil.getBasicEvaluateCourseList())
        invalidate()

        setOnClickListener(R.id.create_huodong_tv_confirm)
    }

    override fun onItemClick(v: View, position: Int) {

        val choseList = mAdapter.choseList;
        // Below 9 entries a click toggles the position freely; at 9, only an already chosen
        // position can be clicked off, so the selection never grows past 9.
        if(mAdapter.choseList.size< 9){
            //用户长度没超过9
            if(choseList.contains(position)){
                choseList.remove(position)
            }else{
                choseList.add(position)
            }
            notifyItemChanged(position)
        }else{
            if(choseList.contains(position)){//就是取消一下
                choseList.remove(position)
                notifyItemChanged(position)
            }else{
                showToast("最多选择9个点评维度")
            }
        }

    }

    override fun onClick(v: View) {
        // With fewer than 6 chosen, a toast is shown and nothing is saved; for example, 5 chosen
        // keeps the screen open.
        if(mAdapter.choseList.size<6){
            showToast("最少选择6个点评维度")
            return
        }

        DataUtil.setChoseBasicEvaluateCourseList(mAdapter.choseList)
        // -1 equals Activity.RESULT_OK, which tells the caller a new selection was stored.
        requireActivity().setResult(-1)
        finish()
    }
    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_evaluate_course_type
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager? {
        return GridLayoutManager(activity,2)
    }

    override fun initAdapter(): MultiRecyclerAdapterEx<*,*>? {
        mAdapter = BasicEvaluateCourseTypeAdapter()
        return mAdapter;
    }


}
