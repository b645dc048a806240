/*
 * Full-screen pager over every local media item from ChooseFileUtil, where the user checks or
 * unchecks the shown image. The selection list is also held by ChooseFileUtil and is changed here
 * in place; each change updates the done button, flips the item's checked flag and publishes
 * update_choose_item so other screens redraw. Leaving by the title-bar back button or the back key
 * returns choose_done false, while the done button returns choose_done true only when at least one
 * image is chosen.
 */
package open.school.app.image.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import lib.self.tools.PageChangeListener;
import lib.self.util.res.ResLoader;
import lib.self.views.MultiTouchViewPager;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.image.adapter.ImagePreviewAdapter;
import open.school.app.image.bean.LocalMedia;
import open.school.app.utils.ChooseFileUtil;

public class ImageFolderActivity extends BaseActivity {
    private final String KDone = "完成";

    /**
     * Both lists come from ChooseFileUtil and are changed in place, so edits here stay visible to
     * other screens using them.
     */
    private List<LocalMedia> mList;
    private List<LocalMedia> mChooseList;

    private TextView mTvTitle;
    private MultiTouchViewPager mPager;

    private ImageView mIvCheck;
    private RoundTextView mTvDone;

    private int mPosition;
    private int mMaxChoose;
    private ImagePreviewAdapter mAdapter;

    @Override
    public void initData() {
        this.mList = ChooseFileUtil.getLocalMediaList();
        this.mChooseList = ChooseFileUtil.getChooseList();
        this.mPosition = getIntent().getIntExtra("position", 0);
        // Caps how many images may be chosen; it is 9 when the caller passes no limit.
        this.mMaxChoose = getIntent().getIntExtra("max_choose", 9);
        this.mAdapter = new ImagePreviewAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_folder;
    }

    @Override
    public void initTitleBar() {
        this.mTvTitle = getTitleBar().addTextViewMid(getTitleText());

        View viewLeft = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(viewLeft, v -> {
            setResultAndFinish();
        });

        View viewRight = getLayoutInflater().inflate(R.layout.titlebar_image_selector_right, null);
        this.mTvDone = (RoundTextView) viewRight.findViewById(R.id.image_tv_done);
        mTvDone.getDelegate().setBackgroundColor(ResLoader.getColor(R.color.light_green));
        getTitleBar().addViewRight(viewRight, v -> {
            //完成按钮。如果已选中数量等于0，则toast到其没有选择图片。
            if (mChooseList.size() == 0) {
                showToast("您还没有选择图片");
            } else {
                //通知上页已完成选择
                Intent intent = new Intent();
                intent.putExtra("choose_done", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void findViews() {
        mPager = (MultiTouchViewPager) findViewById(R.id.multi_touch_view_pager);
        mIvCheck = (ImageView) findViewById(R.id.preview_image_iv_check);
    }

    @Override
    public void setViewsValue() {
        // Data goes into the adapter before the pager gets it, so setCurrentItem can reach the
        // requested position.
        mAdapter.setData(mList);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mPosition);
        setDoneText();
        setCurrentCheck();
        setOnClickListener(R.id.preview_image_layout_choose);
        mPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                setCurrentCheck();
                mTvTitle.setText(getTitleText());
            }
        });
    }

    /**
     * 以未完成选择的结果返回上页
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("choose_done", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Returning true routes the hardware back key to handleKeyBackEvent, so it reports
        // choose_done false just like the title back button.
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        setResultAndFinish();
    }

    private String getTitleText() {
        // Shows a 1-based position, e.g. position 0 of 5 items gives "1/5".
        return (mPosition + 1) + "/" + mList.size();
    }

    /**
     * 设置当前是否选中
     */
    private void setCurrentCheck() {
        // The check icon mirrors the item's checked flag, so it must be called after every page
        // change or toggle.
        mIvCheck.setSelected(mList.get(mPosition).isChecked());
    }

    /**
     * 设置文字
     */
    private void setDoneText() {
        // Example: 2 chosen with a limit of 9 gives a dark button reading "完成(2/9)"; with none it
        // goes light green with plain text.
        if (mChooseList.size() > 0) {
            mTvDone.getDelegate().setBackgroundColor(ResLoader.getColor(R.color.dark_green));
            mTvDone.setText("完成(" + mChooseList.size() + "/" + mMaxChoose + ")");
        } else {
            mTvDone.getDelegate().setBackgroundColor(ResLoader.getColor(R.color.light_green));
            mTvDone.setText(KDone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_image_layout_choose:
                //如果当前点击时未选中，且已选中的size等于数目了，就提示
                if (!mIvCheck.isSelected() && mChooseList.size() == mMaxChoose) {
                    showToast("最多可以选择" + mMaxChoose + "张");
                    return;
                }
                // The icon's selected state, set from the item's checked flag, decides whether to
                // add or remove; removal uses equals to find the item.
                if (!mIvCheck.isSelected())
                    mChooseList.add(mList.get(mPosition));
                else
                    mChooseList.remove(mList.get(mPosition));
                setDoneText();
                // The flag is flipped after the list change and before setCurrentCheck, so the
                // icon shows the new state.
                mList.get(mPosition).setChecked(!mList.get(mPosition).isChecked());
                setCurrentCheck();
                //通知选择中的图片集合更新
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_choose_item);
                break;
        }
    }

    public ImagePreviewAdapter getAdapter() {
        return mAdapter;
    }
}
