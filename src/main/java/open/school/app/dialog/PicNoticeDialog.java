/*
 * Shows an image notice for an EjectRemind: it loads a picture by URL into a network image view
 * and has a close icon in the corner. Tapping the close icon dismisses the dialog. Tapping the
 * image opens the home notice detail and then dismisses, but only when an EjectRemind was passed
 * in. Unlike the other dialogs here, it never calls the click listener and never reads
 * mIsAutoDismiss.
 */
package open.school.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.fresco.NetworkImageView;

import open.school.app.R;
import open.school.app.bean.index.EjectRemind;
import open.school.app.utils.ActivityUtil;

public class PicNoticeDialog extends BaseDialog {

    private NetworkImageView mIvContent;
    private ImageView mIvClose;
    private EjectRemind ejectRemind;
    /**
     * ActivityUtil.openHomeNotice needs this Context when the image is tapped.
     */
    private Context context;

    public PicNoticeDialog(Context context, EjectRemind ejectRemind) {
        super(context);
        this.context = context;
        this.ejectRemind = ejectRemind;
    }

    /**
     * 显示右上角关闭按钮
     */
    public void showIvClose() {
        // mIvClose is set only in findViews, so a call made before the views are found does
        // nothing instead of throwing.
        if (mIvClose != null) {
            mIvClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏右上角关闭按钮
     */
    public void goneIvClose() {
        if (mIvClose != null) {
            mIvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_pic_notice;
    }

    @Override
    public void findViews() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvContent = (NetworkImageView) findViewById(R.id.iv_content);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_close);
        setOnClickListener(R.id.iv_content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_content) {
            //打开首页公告详情
            if (ejectRemind != null) {
                ActivityUtil.openHomeNotice(context,ejectRemind);
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * mIvContent comes from findViews, so this must be called after the views are found.
     */
    public void setData(String imageUrl) {
        mIvContent.load(imageUrl);

    }
}
