/*
 * A dialog that fetches a captcha id from the server, lets the user drag a slider from 0 to 100,
 * and reports the outcome to a listener. loadParam sends the only request through a
 * NetworkExecutor. The executor passes the response to onNetworkResponse for parsing, then calls
 * onNetworkSuccess or onNetworkError, which enable the slider or show the load failure. Releasing
 * the slider runs checkSlide, which either passes, counts a failure, or closes the dialog after
 * the fifth failure. mCaptchaId and mLoading are the shared state: the slider does nothing without
 * an id, and a tap on the tip retries only when no load is running.
 */
package open.school.app.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lib.self.network.NetworkExecutor;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.R;
import open.school.app.bean.CaptchaInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.CaptchaParamResponse;
import open.school.app.network.response.JsonParser;

/**
 * 滑动安全验证弹框: 打开时向验证码服务取参数 (getCaptchaParam), 用户把滑块拖到最右完成验证,
 * 结果以 JSON ({@link CaptchaInfo}: code, captchaId) 回调给 {@link CaptchaDialogListener#onSuccess(String)},
 * 调用方拿它去请求短信验证码, 由服务端校验.
 * The slider stands in for the captcha service's own slide widget: the answer sent is the slider
 * position, and the service checks it together with the captchaId.
 */
public class CaptchaDialog extends Dialog implements NetworkListener {

    /**
     * 连续失败次数上限, 达到后回调onMaxFailed并关闭
     */
    private static final int KMaxFailCount = 5;
    /**
     * 拖到这个位置以上才算完成
     */
    private static final int KPassProgress = 95;
    /**
     * The task id for the only request; none of the callbacks branch on it.
     */
    private static final int KGetParam = 0;

    public interface CaptchaDialogListener {
        /**
         * @param result {@link CaptchaInfo} 的JSON
         */
        void onSuccess(String result);

        void onFailed();

        void onMaxFailed();
    }

    private CaptchaDialogListener mListener;
    private NetworkExecutor mExecutor;
    private SeekBar mSeekBar;
    private TextView mTvTip;
    private String mCaptchaId;
    /**
     * Never reset, so failures add up across reloads for the whole life of the dialog.
     */
    private int mFailCount;
    /**
     * True from loadParam until either network callback, so a tap on the tip cannot start a second
     * request while one is running.
     */
    private boolean mLoading;

    public CaptchaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCaptchaDialogListener(CaptchaDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha);
        setCanceledOnTouchOutside(false);
        mSeekBar = findViewById(R.id.captcha_seek_bar);
        mTvTip = findViewById(R.id.captcha_tv_tip);
        findViewById(R.id.captcha_tv_close).setOnClickListener(v -> dismiss());
        mTvTip.setOnClickListener(v -> {
            // Retries only after a failed load, meaning there is no id and no request is running.
            if (TextUtils.isEmpty(mCaptchaId) && !mLoading) {
                loadParam();
            }
        });
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkSlide(seekBar.getProgress());
            }
        });
        // Loading starts as soon as the dialog is created. The slider stays disabled until an id
        // arrives.
        loadParam();
    }

    private void loadParam() {
        mLoading = true;
        mCaptchaId = null;
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(false);
        mTvTip.setText(R.string.captcha_loading);
        // Created on the first load and reused by every retry.
        if (mExecutor == null) {
            mExecutor = new NetworkExecutor(this, this);
        }
        mExecutor.execute(KGetParam, NetworkRequestFactory.getCaptchaParam());
    }

    /**
     * 滑块松手时判断是否完成
     */
    void checkSlide(int progress) {
        // With no id yet, the slider snaps back and the attempt is not counted.
        if (TextUtils.isEmpty(mCaptchaId)) {
            mSeekBar.setProgress(0);
            return;
        }
        // A release at 95 or above passes. For example, releasing at 97 sends code "97" with the
        // current id. This method neither dismisses the dialog nor resets the slider.
        if (progress >= KPassProgress) {
            String result = new Gson().toJson(new CaptchaInfo(String.valueOf(progress), mCaptchaId));
            if (mListener != null) {
                mListener.onSuccess(result);
            }
            return;
        }
        mSeekBar.setProgress(0);
        // With a limit of 5, the first four misses show the failure tip and call onFailed. The
        // fifth miss calls onMaxFailed and closes the dialog.
        ++mFailCount;
        if (mFailCount >= KMaxFailCount) {
            if (mListener != null) {
                mListener.onMaxFailed();
            }
            dismiss();
        } else {
            mTvTip.setText(R.string.captcha_failed);
            if (mListener != null) {
                mListener.onFailed();
            }
        }
    }

    @Override
    public void dismiss() {
        if (mExecutor != null) {
            // Every way the dialog closes (the close button, reaching the failure limit, or a
            // caller's dismiss) releases the executor before the window goes away.
            mExecutor.destroy();
        }
        super.dismiss();
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {
        // Parsing happens here. onNetworkSuccess receives the result and treats a null like a
        // failed answer.
        return JsonParser.parseCaptchaParam(response.getText());
    }

    @Override
    public void onNetworkSuccess(int taskId, Object resultObj) {
        mLoading = false;
        CaptchaParamResponse response = (CaptchaParamResponse) resultObj;
        // A null response, a response not marked success, or a response with no usable id all end
        // in loadFailed, which leaves the slider disabled.
        String captchaId = response == null || !response.isSuccess() ? null : getCaptchaId(response.getInstance());
        if (TextUtils.isEmpty(captchaId)) {
            loadFailed();
            return;
        }
        mCaptchaId = captchaId;
        mSeekBar.setEnabled(true);
        mTvTip.setText(R.string.captcha_slide_tip);
    }

    /**
     * 参数里的验证码标识: 对象时取captchaId字段, 直接是字符串时即为标识
     */
    private static String getCaptchaId(JsonElement instance) {
        if (instance == null || instance.isJsonNull()) {
            return null;
        }
        // {"captchaId":"x"} gives x, and a bare "x" also gives x. Arrays, JSON null, and objects
        // without a primitive captchaId all give null.
        if (instance.isJsonPrimitive()) {
            return instance.getAsString();
        }
        if (instance.isJsonObject()) {
            JsonObject object = instance.getAsJsonObject();
            JsonElement id = object.get("captchaId");
            if (id != null && id.isJsonPrimitive()) {
                return id.getAsString();
            }
        }
        return null;
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        mLoading = false;
        loadFailed();
    }

    /**
     * Also calls onFailed, so to the caller a load failure looks the same as a missed slide. The
     * user can retry by tapping the tip.
     */
    private void loadFailed() {
        mSeekBar.setEnabled(false);
        mTvTip.setText(R.string.captcha_load_failed);
        if (mListener != null) {
            mListener.onFailed();
        }
    }

    @Override
    public void onNetworkProgress(int taskId, float progress, long speed) {
    }
}
