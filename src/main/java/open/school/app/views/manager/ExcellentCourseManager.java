/*
 * Static helper for the home page's horizontal course list: each call builds a new adapter and
 * layout manager, loads the courses and sets them on the list view. A tap opens the course at that
 * position through the given activity; long taps do nothing.
 */
package open.school.app.views.manager;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.self.adapter.interfaces.OnRecyclerItemClickListener;

import open.school.app.adapter.index.IndexExcellentCourseAdapter;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.utils.ActivityUtil;

/**
 * 首页底部的精品课程：横向列表，点击进入课程详情
 */
public class ExcellentCourseManager {

    /**
     * No instances; the class is used only through its static method.
     */
    private ExcellentCourseManager() {
    }

    /**
     * Replaces what the list shows; safe to call again on each refresh of the home page.
     */
    public static void addAllItems(FragmentActivity activity, RecyclerView recyclerView, ArrayList<ExcellentCourse> courses) {
        // Without an activity or a list view the call leaves everything as it was.
        if (activity == null || recyclerView == null) {
            return;
        }
        IndexExcellentCourseAdapter adapter = new IndexExcellentCourseAdapter();
        adapter.setData(courses);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter read here is the one built in this call, so the tap looks up the
                // course in the list currently shown.
                ActivityUtil.startExcellentCourseDetail(activity, adapter.getItem(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Setting both on every call replaces whatever an earlier call put on the list view.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
}
