/*
 * Asks the user to agree to the user agreement and the privacy policy before use. setViewsValue
 * builds the body text with two coloured, clickable spans, each of which opens
 * PrivacyPolicyActivity. onClick reports the agree button as KRight and the disagree button as
 * KLeft to the listener. Touching outside does not close the dialog, and this class itself never
 * calls dismiss, so closing it is left to code outside this class.
 */
package open.school.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import open.school.app.R;
import open.school.app.activity.user.PrivacyPolicyActivity;
import open.school.app.views.NoLineClickcSpan;

/**
 * @Description: 隐私政策弹窗
 */
public class PrivacyPolicyDialog extends BaseDialog {
    private TextView mTvAgree, mTvNotAgree, mTvTitleContent;
    private Context context;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void findViews() {
        mTvAgree = (TextView) findViewById(R.id.tv_agree);
        mTvNotAgree = (TextView) findViewById(R.id.tv_not_agree);
        mTvTitleContent = (TextView) findViewById(R.id.tv_title_content);
    }

    @Override
    public void setViewsValue() {
        // Replaces the BaseDialog default so the user must pick a button instead of tapping
        // outside. The back key can still cancel the dialog, because BaseDialog sets it
        // cancelable.
        setCanceledOnTouchOutside(false);
        mTvAgree.setOnClickListener(this);
        mTvNotAgree.setOnClickListener(this);
        // The span offsets below depend on this exact text. Offsets 10 to 16 (end exclusive) cover
        // 《用户协议》 and 17 to 23 cover 《隐私政策》, so any edit before or inside those titles means
        // recomputing all four ranges.
        SpannableString spannableString = new SpannableString("在您使用前请仔细阅读《用户协议》和《隐私政策》的条款内容。校本App将严格遵守相关法律法规手机使用您的个人信息，以便为您提供更好的服务。校本App将严格保护您的个人信息。");

        ForegroundColorSpan userPrivacy = new ForegroundColorSpan(Color.parseColor("#17C289"));
        ForegroundColorSpan privacyPolicy = new ForegroundColorSpan(Color.parseColor("#17C289"));
        // This link puts extra "type" with value 4 on the intent. The privacy policy link below
        // puts no extra, so the two links differ only by that value.
        spannableString.setSpan(new NoLineClickcSpan() {//进入用户协议界面
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
            }

        }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new NoLineClickcSpan() {//进入隐私政策界面
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans cover the same ranges as the click spans, with a separate
        // ForegroundColorSpan object for each range.
        spannableString.setSpan(userPrivacy, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicy, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitleContent.setText(spannableString);
        // LinkMovementMethod is what passes taps on the spans to their onClick. Without it the
        // spans are drawn but cannot be clicked.
        mTvTitleContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; only after it are the agree and disagree buttons reported to
        // the listener.
        super.onClick(v);
        if (v == mTvAgree) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(KRight);
            }
        } else if (v == mTvNotAgree) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onDialogClick(KLeft);
            }
        }
    }

}
