/*
 * Shows one message from the intent extras "content" and "date". The content is rendered as HTML,
 * and the date line is hidden when the date is empty.
 */
package open.school.app.activity.index.message;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    private TextView mTvContent;
    private TextView mTvDate;
    private String mContent;
    private String mDate;

    @Override
    public void initData() {
        // getExtras() is called directly, so the launching intent must carry these extras.
        mContent = getIntent().getExtras().getString("content");
        mDate = getIntent().getExtras().getString("date");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("消息详情");
    }

    @Override
    public void findViews() {
        mTvContent = (TextView) findViewById(R.id.period_tv_content);
        mTvDate = (TextView) findViewById(R.id.period_tv_date);
    }

    @Override
    public void setViewsValue() {
        mTvContent.setText(Html.fromHtml(mContent));
        if (!TextUtils.isEmpty(mDate)) {
            showView(mTvDate);
            // Only the first 10 characters of the date text are displayed.
            mTvDate.setText(mDate.substring(0, 10));
        } else {
            goneView(mTvDate);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_detail;
    }
}
