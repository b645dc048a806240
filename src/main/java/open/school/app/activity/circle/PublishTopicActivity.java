/*
 * Collects text and up to nine photos for a circle post and sends it. Photos enter the grid from
 * onActivityResult and leave it by their delete icon or by a delete notice from the preview page.
 * publish checks the input, then either posts text at once or first fetches encrypted storage
 * credentials; once they are decrypted, uploadNext compresses each photo in turn, upload sends it,
 * and on the main thread its key is recorded and the chain moves on, with the last upload
 * triggering the post. mUploadOrder, mPicList and mStopUpload are the chain's shared state, and
 * dismissing the loading dialog stops it.
 */
package open.school.app.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.tools.LubanCompressListener;
import lib.self.util.encrypt.AesCbcUtil;
import lib.self.utils.InputUtil;

import open.school.app.Const;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.huodong.EvaluateCourseRatingPhotoAdapter;
import open.school.app.bean.MySessionCredentialProvider;
import open.school.app.bean.TencentCloudDetail;
import open.school.app.bean.circle.ChoosePhoto;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.TencentCloudResponse;
import open.school.app.utils.ChooseFileUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.Utils;

import top.zibin.luban.Luban;

/**
 * 描        述：发布校本圈话题（文字 + 最多9张图片）
 * <p>
 * Photos come from the app's image selector. On publish the photos are uploaded one by one to the
 * cloud storage, then the topic is sent with their keys; the circle list is refreshed afterwards.
 */
public class PublishTopicActivity extends BaseRecyclerActivity<ChoosePhoto> {
    private static final int KMaxPhotos = 9;
    private static final int KMaxLength = 500;
    // ChooseFileUtil.chooseLocalMedia returns with request code 1
    private static final int KCodeChoosePhoto = 1;

    /**
     * Request codes: KGetAliInfo fetches the encrypted storage details and KPublish sends the
     * post; the network callbacks branch on them.
     */
    private final int KGetAliInfo = 0, KPublish = 1;

    private EditText mEtContent;
    private View mActionAdd;

    private TencentCloudDetail mTencentCloudDetail;
    private CosXmlService mCosXmlService;
    private COSXMLUploadTask mUploadTask;
    /**
     * Keys of uploaded photos in grid order; reset on every publish, so a retry never sends keys
     * from an earlier, stopped attempt.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Index of the next photo to upload; it advances only after a successful upload, so keys line
     * up with grid order.
     */
    private int mUploadOrder;
    /**
     * Set by dismissLoadingDialog; uploadNext checks it, so callbacks arriving after a failure or
     * close start nothing new.
     */
    private boolean mStopUpload;

    @Override
    public int getContentViewId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(getString(R.string.screens_b_publish_topic));
        getTitleBar().addTextViewRight(getString(R.string.screens_b_publish), v -> publish());
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtContent = findViewById(R.id.publish_topic_et_content);
        mActionAdd = findViewById(R.id.publish_topic_action_add);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.publish_topic_action_add);
        showOrGoneAdd();
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new EvaluateCourseRatingPhotoAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.publish_topic_action_add) {
            // Asks the picker only for the free slots, e.g. 9 minus 7 chosen allows 2 more.
            int max = KMaxPhotos - getCount();
            if (max <= 0) {
                showToast(getString(R.string.screens_b_max_photos, KMaxPhotos));
                return;
            }
            ChooseFileUtil.chooseLocalMedia(this, false, false, max, true, false);
        }
    }

    /**
     * Tapping a photo opens the preview; deleting there comes back as delete_attachment_item.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, PreviewChooseImagesActivity.class);
        // A copy of the current grid is passed; its indices are the ones the preview's delete
        // notices refer to.
        intent.putExtra("choose_photos", (Serializable) new ArrayList<>(getData()));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * The delete icon of a photo.
     */
    @Override
    public void onAdapterClick(int position, View v) {
        remove(position);
        invalidate();
        showOrGoneAdd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return with data is handled; a cancel leaves the grid
        // unchanged.
        if (resultCode != RESULT_OK || requestCode != KCodeChoosePhoto || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("choose_result");
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            // The cap is checked per path, so extra returned paths are dropped, e.g. 8 chosen and
            // 3 returned keeps only the first.
            if (getCount() >= KMaxPhotos) {
                break;
            }
            ChoosePhoto photo = new ChoosePhoto();
            photo.setLocalPath(path);
            addItem(photo);
        }
        invalidate();
        showOrGoneAdd();
    }

    private void showOrGoneAdd() {
        if (getCount() >= KMaxPhotos) {
            goneView(mActionAdd);
        } else {
            showView(mActionAdd);
        }
    }

    private void publish() {
        String content = mEtContent.getText().toString().trim();
        // Either text or a photo is enough; the length limit applies to the trimmed text.
        if (TextUtils.isEmpty(content) && getCount() == 0) {
            showToast(getString(R.string.screens_b_topic_empty));
            return;
        }
        if (content.length() > KMaxLength) {
            showToast(getString(R.string.screens_b_topic_too_long, KMaxLength));
            return;
        }
        InputUtil.hideKeyboard(mEtContent);
        showLoadingDialog();
        mPicList = new ArrayList<>();
        // With no photos the post goes out at once with an empty key list; otherwise credentials
        // are fetched first and the post waits for the uploads.
        if (getCount() == 0) {
            exeNetworkRequest(KPublish, NetworkRequestFactory.publishTopic(content, mPicList));
        } else {
            exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo());
        }
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        if (what == KGetAliInfo) {
            return JsonParser.parseTencentCloudResponse(response.getText());
        }
        return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KGetAliInfo) {
            TencentCloudResponse response = (TencentCloudResponse) result;
            try {
                // The storage credentials arrive encrypted.
                String token = AesCbcUtil.getDecrypt(response.token, Const.KAesKey);
                mTencentCloudDetail = JsonParser.parseTencentCloudDetail(token);
            } catch (Exception e) {
                // A decrypt or parse failure ends the attempt with the upload-failed toast, which
                // also closes the dialog and stops the chain.
                e.printStackTrace();
                onUploadFailed();
                return;
            }
            // One client per attempt, built from the key id, secret, session token and key time
            // just decrypted; the region is fixed here, not taken from the response.
            CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion("ap-beijing").isHttps(true).builder();
            mCosXmlService = new CosXmlService(this, config, new MySessionCredentialProvider(
                    mTencentCloudDetail.AccessKeyId, mTencentCloudDetail.AccessKeySecret,
                    mTencentCloudDetail.SecurityToken, mTencentCloudDetail.KeyTime));
            // The stop flag and index are reset only here, since a dialog dismissed by an earlier
            // attempt has left the flag set.
            mStopUpload = false;
            mUploadOrder = 0;
            uploadNext();
        } else if (what == KPublish) {
            // The dialog closes whether or not the post succeeded; on failure the server's message
            // is shown and the page stays open for another try.
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response.isSuccess()) {
                showToast(getString(R.string.screens_b_publish_success));
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_topic_list);
                finish();
            } else {
                showToast(response.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // Closing the dialog also sets the stop flag, so a failed credentials or post request
        // leaves no upload chain running.
        dismissLoadingDialog();
    }

    /**
     * Compresses and uploads the photo at mUploadOrder; the last success sends the topic.
     */
    private void uploadNext() {
        if (mStopUpload) {
            return;
        }
        // Example: with 3 photos the chain uploads indices 0, 1 and 2; when mUploadOrder reaches 3
        // the post is sent with 3 keys. The text is read again here, so edits made during upload
        // are included.
        if (mUploadOrder >= getCount()) {
            String content = mEtContent.getText().toString().trim();
            exeNetworkRequest(KPublish, NetworkRequestFactory.publishTopic(content, mPicList));
            return;
        }
        // The key is made once per photo and captured by the callbacks, so the key recorded on
        // success is the one uploaded.
        String objectName = mTencentCloudDetail.Root + "Circle/Topic/" + System.currentTimeMillis() + ".jpg";
        Luban.with(this).ignoreBy(100).load(getItem(mUploadOrder).getLocalPath())
                .setCompressListener(new LubanCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        upload(objectName, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onUploadFailed();
                    }
                }).launch();
    }

    private void upload(String objectName, String path) {
        // A new TransferManager wraps the shared client for each photo; the task is kept so
        // dismissLoadingDialog can cancel it.
        TransferManager transferManager = new TransferManager((CosXmlSimpleService) mCosXmlService, new TransferConfig.Builder().build());
        mUploadTask = transferManager.upload(mTencentCloudDetail.BucketName, objectName, path, null);
        mUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Transfer callbacks are moved onto the UI thread before the shared state changes,
                // keeping the chain strictly one photo at a time.
                runOnUiThread(() -> {
                    mPicList.add(objectName);
                    mUploadOrder++;
                    uploadNext();
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                runOnUiThread(() -> onUploadFailed());
            }
        });
    }

    private void onUploadFailed() {
        // Any failure ends the whole attempt; publishing again restarts from the first photo.
        dismissLoadingDialog();
        showToast(getString(R.string.screens_b_upload_failed));
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Closing the dialog also stops the upload chain.
        mStopUpload = true;
        // Null when no upload has started yet, as with a text-only post.
        if (mUploadTask != null) {
            mUploadTask.cancel();
        }
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Routes the back key to handleKeyBackEvent so unsent input can be confirmed before
        // leaving.
        return true;
    }

    /**
     * Leaving with text or photos asks first.
     */
    @Override
    protected void handleKeyBackEvent() {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim()) && getCount() == 0) {
            finish();
            return;
        }
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, getString(R.string.reminder),
                getString(R.string.screens_b_quit_publish), getString(R.string.cancel), getString(R.string.sure));
        // Button 2 is the confirm button.
        dialog.setOnDialogClickListener(id -> {
            if (id == 2) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // Deleted in the photo preview (PreviewChooseImagesActivity).
        if (type == GlobalNotifier.TNotifyType.delete_attachment_item) {
            // The index refers to the preview's list, which mirrors this grid; the range check
            // ignores an index this grid no longer has.
            int position = (Integer) data;
            if (position >= 0 && position < getCount()) {
                remove(position);
                invalidate();
                showOrGoneAdd();
            }
        }
    }
}
