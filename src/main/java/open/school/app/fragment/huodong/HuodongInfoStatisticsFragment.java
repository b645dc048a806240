/*
 * Shows an activity's statistics from a HuodongInfo given to getInstance. findViews binds the
 * progress bar and text views, then setViewsValue fills them once; a null info leaves them as the
 * layout has them.
 */
package open.school.app.fragment.huodong;

import android.widget.ProgressBar;
import android.widget.TextView;

import open.school.app.R;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.fragment.base.BaseFragment;

public class HuodongInfoStatisticsFragment extends BaseFragment {

    /**
     * Use this factory; plain construction leaves mHuodongInfo null and the views unfilled.
     */
    public static HuodongInfoStatisticsFragment getInstance(HuodongInfo huodongInfo) {
        HuodongInfoStatisticsFragment f = new HuodongInfoStatisticsFragment();
        f.mHuodongInfo = huodongInfo;
        return f;
    }

    private HuodongInfo mHuodongInfo;

    private ProgressBar mProgressRate; //活动进度条
    private TextView mTvMemberCount;   //完成成员数
    private TextView mTvDiscussCount;  //讨论数
    private TextView mTvAchievementCount; //成果数
    private TextView mTvLiveness;       //活跃度
    private TextView mTvActivityRate;   //活跃比例

    @Override
    public void findViews() {
        mProgressRate = (ProgressBar) findViewById(R.id.huodong_info_progress_rate);
        mTvMemberCount = (TextView) findViewById(R.id.huodong_info_tv_member_count);
        mTvDiscussCount = (TextView) findViewById(R.id.huodong_info_tv_discuss_count);
        mTvAchievementCount = (TextView) findViewById(R.id.huodong_info_tv_achievement_count);
        mTvLiveness = (TextView) findViewById(R.id.huodong_info_tv_liveness);
        mTvActivityRate = (TextView) findViewById(R.id.huodong_info_tv_activity_rate);
    }

    @Override
    public void setViewsValue() {
        if (mHuodongInfo != null) {
            int completeCount = mHuodongInfo.getCompleteMemberCount();
            // Member count is a float so the ratio is not integer division: 3 of 8 gives 3/8f*100
            // = 37.5, cast to 37. With 0 members, 0/0 is NaN and casts to 0, while a nonzero count
            // gives Infinity, which casts to Integer.MAX_VALUE before ProgressBar clamps it to its
            // max.
            float memberCount = mHuodongInfo.getMemberCount();

            //进度条
            mProgressRate.setProgress((int) (completeCount / memberCount * 100));

            //完成成员数
            mTvMemberCount.setText(completeCount + "/" + ((int) memberCount));
            //讨论数
            mTvDiscussCount.setText("" + mHuodongInfo.getDiscussCount());
            //成果数
            mTvAchievementCount.setText("" + mHuodongInfo.getAchievementCount());
            //活跃度
            mTvLiveness.setText(mHuodongInfo.getLiveness());
            //活跃比例
            mTvActivityRate.setText(mHuodongInfo.getActivityRate() + "%");
        }
    }

    @Override
    public int getContentViewId() {
        // Layout whose ids findViews looks up; all six must exist in it.
        return R.layout.fragment_huodong_statistics;
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
