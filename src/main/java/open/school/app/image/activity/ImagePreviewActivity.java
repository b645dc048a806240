/*
 * Pages through the chosen images held by ChooseFileUtil and lets the user drop the shown one with
 * the title-bar right button. Removal clears the image's checked flag, takes it out of the chosen
 * list, closes the screen when none remain, steps back when the position passes the end, refreshes
 * pager and title, and publishes update_choose_item so the selecting screen redraws. The position
 * is never read from the intent, so the pager starts at the first image.
 */
package open.school.app.image.activity;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import lib.self.tools.PageChangeListener;
import lib.self.views.MultiTouchViewPager;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.image.adapter.ImagePreviewAdapter;
import open.school.app.image.bean.LocalMedia;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.Utils;

public class ImagePreviewActivity extends BaseActivity {

    private MultiTouchViewPager mViewPager;
    private TextView mTvTitle;
    private int mPosition;

    private List<LocalMedia> mChooseList;

    private ImagePreviewAdapter mAdapter;

    @Override
    public void initData() {
        this.mChooseList = ChooseFileUtil.getChooseList();
        this.mAdapter = new ImagePreviewAdapter();
        mAdapter.setData(mChooseList);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initTitleBar() {
        this.mTvTitle = getTitleBar().addTextViewMid(getTitleText());

        View viewLeft = getLayoutInflater().inflate(R.layout.titlebar_back, null);
        getTitleBar().addViewLeft(viewLeft, v -> {
            finish();
        });

        View viewRight = getLayoutInflater().inflate(R.layout.titlebar_preview_images_right, null);
        getTitleBar().addViewRight(viewRight, v -> {
            // Clearing the flag first keeps the image unchecked in the full media list once it
            // leaves the selection.
            mChooseList.get(mPosition).setChecked(false);
            mChooseList.remove(mPosition);
            // finish does not return, so the rest of the handler still runs on the empty list.
            if (mAdapter.getData().size() == 0) finish();
            // Compares with the new size; example: after removing one of 3 images at position 2,
            // the size is 2, the position is past the end, so it moves back to 1.
            if (mPosition >= mAdapter.getData().size() && mPosition != 0) {
                //到了数组成员的尾位，且大于0，则转到上一张
                mPosition--;
            }
            //图片改变了，所以都要刷新
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mPosition);
            mTvTitle.setText(getTitleText());
            //图片集合改变了，选择图片的列表也要刷新
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_choose_item);
        });
    }

    @Override
    public void findViews() {
        mViewPager = (MultiTouchViewPager) findViewById(R.id.multi_touch_view_pager);
    }

    @Override
    public void setViewsValue() {
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the position in step with swipes, because the remove button acts on
                // mPosition.
                mPosition = position;
                mTvTitle.setText(getTitleText());
            }
        });
    }

    /**
     * 获取TitleBar文字
     */
    private String getTitleText() {
        // An empty or null list gives "1/0" without calling size on it.
        if (Utils.isEmpty(mChooseList))
            return (mPosition + 1) + "/0";
        return (mPosition + 1) + "/" + mChooseList.size();
    }

    public ImagePreviewAdapter getAdapter() {
        return mAdapter;
    }
}
