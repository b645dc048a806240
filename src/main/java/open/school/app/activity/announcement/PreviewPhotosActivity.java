/*
 * Shows a swipeable, zoomable preview of attachments passed in by the caller, with an
 * "index/total" title. The delete button publishes the current index, removes that item and keeps
 * the pager on a valid page. The activity closes once the list is empty. Closing with the close
 * button or the back key returns the remaining list under the same extra name used for input.
 */
package open.school.app.activity.announcement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lib.self.tools.PageChangeListener;
import lib.self.views.MultiTouchViewPager;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.adapter.announcement.PreviewAttachmentAdapter;
import open.school.app.bean.huodong.Attachment;

public class PreviewPhotosActivity extends BaseActivity {
    private ArrayList<Attachment> mList;
    /**
     * The zero-based index of the visible page, kept in step with swipes by the page listener.
     */
    private int mPosition;

    private PreviewAttachmentAdapter mAdapter;

    private TextView mTvTitle;
    private MultiTouchViewPager mViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.viewpager_for_multitouch;
    }

    @Override
    public void initData() {
        mList = (ArrayList<Attachment>) getIntent().getSerializableExtra("choose_photos");
        mPosition = getIntent().getIntExtra("position", 0);

        mAdapter = new PreviewAttachmentAdapter();
        mAdapter.setData(mList);
    }

    @Override
    public void initTitleBar() {
        View view = getLayoutInflater().inflate(R.layout.titlebar_close, null);
        getTitleBar().addViewLeft(view, v -> setResultAndFinish());
        mTvTitle = getTitleBar().addTextViewMid(getTitleText());

        view = getLayoutInflater().inflate(R.layout.titlebar_preview_images_right, null);
        getTitleBar().addViewRight(view, v -> {
            GlobalNotifier.getInstance()
                    .publish(GlobalNotifier.TNotifyType.delete_attachment_item, mPosition);
            mAdapter.getData().remove(mPosition);
            if (mAdapter.getData().size() == 0) {
                // 移除元素个数为0时，删除返回上一级页面
                finish();
                return;
            }
            // 删除item数大于等于1,该元素为最后一个元素时，position设值-1
            if (mPosition == mAdapter.getData().size() && mPosition != 0) {
                --mPosition;
            }
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mPosition);
            setTitle();
        });
    }

    @Override
    public void findViews() {
        mViewPager = findViewById(R.id.multi_touch_view_pager);
    }

    @Override
    public void setViewsValue() {
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);

        mViewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                setTitle();
            }
        });
    }

    private void setTitle() {
        mTvTitle.setText(getTitleText());
    }

    private String getTitleText() {
        // Turns the zero-based position into a one-based label: position 0 of 3 gives "1/3".
        return (mPosition + 1) + "/" + mAdapter.getData().size();
    }

    @Override
    protected int getTitleBarState() {
        return 1;
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return true;
    }

    private void setResultAndFinish() {
        // The adapter's list, with deletions applied, is returned to the caller as the final
        // selection.
        mList = (ArrayList<Attachment>) mAdapter.getData();
        Intent intent = new Intent();
        intent.putExtra("choose_photos", mList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleKeyBackEvent() {
        setResultAndFinish();
    }
}
