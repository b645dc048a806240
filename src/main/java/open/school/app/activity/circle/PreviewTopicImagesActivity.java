/*
 * Shows a list of image urls full screen in a pager, starting at the passed index, with an
 * "n/total" title that follows each swipe. initData reads the extras and hands the urls and this
 * activity to the adapter, and setViewsValue binds the pager and listens for page changes.
 */
package open.school.app.activity.circle;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lib.self.tools.PageChangeListener;
import lib.self.views.MultiTouchViewPager;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.adapter.circle.PreviewTopicImageAdapter;

/**
 * 话题（点评）图片大图预览：左右滑动切换，单击关闭，长按保存
 * <p>
 * Extras: "choose_photos" the image urls (ArrayList&lt;String&gt;), "position" the first page shown.
 */
public class PreviewTopicImagesActivity extends BaseActivity {
    private ArrayList<String> mList;
    private int mPosition;

    private PreviewTopicImageAdapter mAdapter;

    private TextView mTvTitle;
    private MultiTouchViewPager mViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_preview_topic_images;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        mList = (ArrayList<String>) getIntent().getSerializableExtra("choose_photos");
        // A missing extra becomes an empty list, which setViewsValue turns into closing the
        // screen.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mPosition = getIntent().getIntExtra("position", 0);

        mAdapter = new PreviewTopicImageAdapter();
        mAdapter.setActivity(this);
        mAdapter.setData(mList);
    }

    @Override
    public void initTitleBar() {
        View view = getLayoutInflater().inflate(R.layout.titlebar_close, null);
        getTitleBar().addViewLeft(view, v -> finish());
        mTvTitle = getTitleBar().addTextViewMid(getTitleText());
    }

    @Override
    public void findViews() {
        mViewPager = findViewById(R.id.preview_topic_images_pager);
    }

    @Override
    public void setViewsValue() {
        if (mList.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(mAdapter);
        // The pager is moved to the start page before the listener is added; the title already
        // shows that page because mPosition was set in initData.
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                mTvTitle.setText(getTitleText());
            }
        });
    }

    /**
     * One-based, e.g. index 0 of 4 reads "1/4".
     */
    private String getTitleText() {
        return (mPosition + 1) + "/" + mList.size();
    }

    @Override
    protected int getTitleBarState() {
        return 1;
    }
}
