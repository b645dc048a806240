/*
 * Shows the group types from DataUtil except those whose type is 2. Tapping one returns its
 * position to the calling activity as the "position" extra with RESULT_OK, then closes the screen.
 */
package open.school.app.fragment.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.adapter.group.GroupTypeAdapter;
import open.school.app.bean.group.GroupType;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.utils.DataUtil;

/**
 * 群组类型列表界面
 */

public class GroupTypeListFragment extends BaseRecyclerFragment<GroupType> {
    @Override
    public void setViewsValue() {
        super.setViewsValue();
        List<GroupType> list = new ArrayList<>();
        for (GroupType g : DataUtil.getGroupTypeList()) {
            if (g.getType() != 2){
                list.add(g);
            }
        }
        setData(list);
        invalidate();
        initAdapter();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new GroupTypeAdapter();
    }
    @Override
    public void onItemClick(View item, int position) {
        Intent intent=new Intent();
        // The position is an index into the filtered list. It lines up with DataUtil's list only
        // when no earlier entry of type 2 was dropped.
        intent.putExtra("position",position);
        getActivity().setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
