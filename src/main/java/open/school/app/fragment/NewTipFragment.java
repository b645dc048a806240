/*
 * Shows one page of a new-feature guide: a full background image, a title, a two-line description
 * and an optional button that leaves the guide. The factory stores the image resource and the
 * button flag. findViews looks up the views, and setViewsValue fills them from those two stored
 * values. The text is chosen by comparing the image resource with four known guide images.
 */
package open.school.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import open.school.app.R;
import open.school.app.activity.MainActivity;
import open.school.app.fragment.base.BaseFragment;

/**
 * 新功能引导
 */
public class NewTipFragment extends BaseFragment{
    private int mResId;
    private RelativeLayout mrlRoot;
    private ImageView mIvNow;
    private boolean mShowBtn;

    private TextView mTitle;
    private TextView mContent;

    private ImageView mIv;

    /**
     * Values are set straight onto fields of the new instance, and setViewsValue reads them later.
     */
    public static NewTipFragment getFragment(int resId, boolean showBtn) {
        NewTipFragment fragment = new NewTipFragment();
        fragment.mResId = resId;
        fragment.mShowBtn = showBtn;
        return fragment;
    }

    @Override
    public void findViews() {
        mrlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mIvNow = (ImageView) findViewById(R.id.new_tip_now);

        mTitle = (TextView) findViewById(R.id.tips_title);
        mContent = (TextView) findViewById(R.id.tips_content);
    }

    @Override
    public void setViewsValue() {
        mrlRoot.setBackgroundResource(mResId);
        String title = "";
        String content = "";
        // Any resource id other than the four guide images leaves both title and content empty,
        // since both start as empty strings.
        if (mResId == R.mipmap.new_tips_one){
            title = "校本研修";
            content = "计划制定、研修开展、研修总结\n" +
                    "线上全流程开展与管理";

        }else if (mResId == R.mipmap.new_tips_two){
            title = "同步培训";
            content = "在线直播授课\n" +
                    "实现课堂互动与管理";
        }else if (mResId == R.mipmap.new_tips_three){
            title = "异步培训";
            content = "优选课程资源\n" +
                    "实现教师自主选学";
        }else if (mResId == R.mipmap.new_tips_four){
            title = "线下集中培训";
            content = "训前、训中、训后\n" +
                    "线上全流程管理";
        }

        mTitle.setText(title);
        mContent.setText(content);
        // In this class the button is the only view that gets this fragment as its click listener,
        // so onClick runs only from that button.
        if (mShowBtn){
            showView(mIvNow);
            mIvNow.setOnClickListener(this);
        }else{
            goneView(mIvNow);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_tip;
    }

    @Override
    public void onClick(View v) {
       // Opens the main screen and then finishes the hosting activity, so the guide is not left
       // behind it; the click is reported to Sensors analytics last.
       startActivity(MainActivity.class);
       getActivity().finish();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
