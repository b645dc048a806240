/*
 * Previews the photos picked for a post in a swipeable pager and lets them be deleted one at a
 * time. initData copies the passed list and start index, setViewsValue binds the pager and keeps
 * mPosition and the "n/total" title in step with swipes, and deleteCurrent removes the shown
 * photo, announces its index and closes the page once none are left.
 */
package open.school.app.activity.circle;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lib.self.tools.PageChangeListener;
import lib.self.views.MultiTouchViewPager;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.adapter.circle.PreviewChooseImageAdapter;
import open.school.app.bean.circle.ChoosePhoto;

/**
 * 已选择图片（发布前）的大图预览，可删除
 * <p>
 * Extras: "choose_photos" (ArrayList&lt;ChoosePhoto&gt;), "position". Each deletion is published as
 * delete_attachment_item with the index it had, so the caller removes the same item from its list.
 */
public class PreviewChooseImagesActivity extends BaseActivity {
    private ArrayList<ChoosePhoto> mList;
    /**
     * Index of the page shown; the title, the delete and the published index all read it.
     */
    private int mPosition;

    private PreviewChooseImageAdapter mAdapter;

    private TextView mTvTitle;
    private MultiTouchViewPager mViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_preview_choose_images;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // A copy, so removing a page here does not change the caller's list behind its back.
        ArrayList<ChoosePhoto> photos = (ArrayList<ChoosePhoto>) getIntent().getSerializableExtra("choose_photos");
        mList = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        mPosition = getIntent().getIntExtra("position", 0);

        mAdapter = new PreviewChooseImageAdapter();
        mAdapter.setData(mList);
    }

    @Override
    public void initTitleBar() {
        View view = getLayoutInflater().inflate(R.layout.titlebar_close, null);
        getTitleBar().addViewLeft(view, v -> finish());
        mTvTitle = getTitleBar().addTextViewMid(getTitleText());

        View right = getLayoutInflater().inflate(R.layout.titlebar_preview_choose_images_right, null);
        getTitleBar().addViewRight(right, v -> deleteCurrent());
    }

    @Override
    public void findViews() {
        mViewPager = findViewById(R.id.preview_choose_images_pager);
    }

    @Override
    public void setViewsValue() {
        // With no photos there is nothing to page through, so the screen closes at once.
        if (mList.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                mTvTitle.setText(getTitleText());
            }
        });
    }

    private void deleteCurrent() {
        // The index is published before removal, while it still names the photo the caller holds
        // at the same place; both lists then shrink in the same way.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.delete_attachment_item, mPosition);
        mList.remove(mPosition);
        if (mList.isEmpty()) {
            finish();
            return;
        }
        // Deleting the last page shows the one before it.
        if (mPosition == mList.size()) {
            // Example: of 3 photos, deleting index 2 leaves size 2, so the position drops to 1 and
            // the title reads 2/2.
            mPosition--;
        }
        // The adapter is refreshed before the pager is moved, so the pager works over the
        // shortened list.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mPosition);
        mTvTitle.setText(getTitleText());
    }

    private String getTitleText() {
        return (mPosition + 1) + "/" + mList.size();
    }

    @Override
    protected int getTitleBarState() {
        return 1;
    }
}
