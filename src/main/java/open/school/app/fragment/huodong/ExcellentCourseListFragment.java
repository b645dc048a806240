/*
 * Shows a course's chapter list read-only: it loads chapters by course code with type 1 (the
 * member list uses 0) and opens web or video content on click. It keeps no membership, completion
 * marks, break points or timing. One request id, 0, is used, so every reply is parsed as a chapter
 * list; retry and the empty view reload or stand in for it.
 */
package open.school.app.fragment.huodong;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.huodong.CourseMediaPlayerActivity;
import open.school.app.adapter.huodong.CourseChapterListAdapter;
import open.school.app.bean.huodong.CourseChapter;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.CourseChapterListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class ExcellentCourseListFragment extends BaseRecyclerFragment<CourseChapter> {

    private String mCourseCode;        //活动模板code
    private int mCourseId;
    /**
     * Interval from the chapter-list reply, passed to the player; it stays "0" until a load
     * succeeds.
     */
    private String intervalTimes = "0";

    @Override
    public void initData() {
        //从Intent中获取课程信息
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("course_code");
            mCourseId = getIntent().getIntExtra("course_id", 0);
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setBackgroundColor(ResLoader.getColor(R.color.white));
        //获取课程信息
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        showLoadingDialog();
        // The second argument is 1 here, where the member chapter list passes 0 for the same call.
        exeNetworkRequest(0, NetworkRequestFactory.getActivityCourseDetailByCode(mCourseCode, 1, mCourseId));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        return JsonParser.parseCourseChapterList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        CourseChapterListResponse response = (CourseChapterListResponse) data;
        dismissLoadingDialog();
        // Failure sets state 2 without a toast, and retry goes through onRetryClick.
        if (response.isSuccess()) {
            intervalTimes = response.getInstance().intervalTimes;
            setViewState(0);
            // The reply's list is handed straight to setData, with no local copy kept.
            setData(response.getData());
            invalidate();
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError e) {
        super.onNetworkError(requestId, e);
        dismissLoadingDialog();
        // Any network error hides the dialog and shows state 2.
        setViewState(2);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new CourseChapterListAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {
        CourseChapter chapter = getItem(position);
        // Only rows whose item view type is 1 react; they are marked selected and redrawn first.
        if (chapter != null && chapter.getItemViewType() == 1) {
            chapter.setSelect(true);
            notifyItemChanged(position);

            String url = chapter.getViewUrl(); //播放地址
            int viewType = chapter.getViewType();   //3-网页    2-视频
            // Types 1 and 3 open a plain web view, 2 opens the player when a url exists, 4 shows a
            // toast, and other values do nothing.
            switch (viewType) {
                case 1:   //网页
                case 3:
                    ActivityUtil.startWebViewActivity(getActivity(), url, chapter.getItemTitle(), false);
                    break;
                case 2:  //视频
                    if (TextUtils.isEmpty(url)) {
                        showToast("抱歉，当前暂无视频");
                    } else {
                        startMediaPlayerActivity(chapter);
                    }
                    break;
                case 4:
                    showToast("课程需要在电脑端学习");
                    break;
            }
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    /**
     * 开启MediaPlayerActivity
     */
    private void startMediaPlayerActivity(CourseChapter chapter) {
        // Same extras as the member list, except that need_timing is never added.
        Intent intent = new Intent(getActivity(), CourseMediaPlayerActivity.class);
        intent.putExtra("video_url", chapter.getViewUrl());
        intent.putExtra("video_title", chapter.getItemTitle());
        intent.putExtra("intervalTimes", intervalTimes);
        intent.putExtra("course_id", mCourseId);
        intent.putExtra("item_id", chapter.getItemID());
        startActivity(intent);
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
