/*
 * Shows the signed-in user's profile and lets them replace their avatar. On start it paints the
 * stored avatar and role from SpUser, then requests the full user detail and fills the text fields
 * and teaching rows from it. Tapping the avatar row runs a pick-and-crop flow. A confirmed crop
 * triggers a request for encrypted cloud credentials, which are decrypted, used to build a
 * CosXmlService and then used to upload the cropped file to a bucket. After the upload, the object
 * key is sent to the server, and the returned avatar URL is stored, broadcast and shown, with the
 * loading dialog open from the credential request until the final reply or a failure.
 */
package open.school.app.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;
import java.util.List;

import lib.self.LogMgr;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.encrypt.AesCbcUtil;
import lib.self.utils.TextUtil;

import open.school.app.Const;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.MySessionCredentialProvider;
import open.school.app.bean.TencentCloudDetail;
import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.TencentCloudResponse;
import open.school.app.network.response.user.UserDetailResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.NumberUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.views.TeachingItemLayout;

public class UserInfoActivity extends BaseActivity {

    // AES key used to decrypt the cloud storage credentials
    private static final String KSecretKey = "YOUR_AES_KEY";

    /**
     * Request code for the pick-and-crop activity result, checked in onActivityResult.
     */
    private final int KCodeGetPhoto = 0x01;
    /**
     * Prefix that turns the crop path into the URI form under which NetworkImageView caches the
     * local file.
     */
    private final String KFile = "file://";
    private SpUser mSpUser;
    /**
     * mCropPhotoPath is fixed in initData; mTakePhotoPath is fetched again on every avatar tap
     * before the chooser starts.
     */
    private String mTakePhotoPath, mCropPhotoPath;
    /**
     * Network request codes for the user detail, the credential fetch and the avatar update;
     * onNetworkResponse picks the parser by code, and any code other than the first two is parsed
     * as a StringResponse.
     */
    private final int KGetDetail = 0x00, KGetAliInfo = 0x01, KUploadLogo = 0x02;
    /**
     * Built in setOSS from the decrypted credentials each time a credential reply arrives, then
     * read by uploadImage.
     */
    private CosXmlService cosXmlService;
    /**
     * The upload in flight, kept so onDestroy can cancel it; it stays null until the first upload
     * starts.
     */
    private COSXMLUploadTask cosXmlUploadTask;
    /**
     * Set from the decrypted token; supplies the keys, the bucket name and the object key root for
     * the upload.
     */
    private TencentCloudDetail mTencentCloudDetail;
    private LinearLayout mLayoutLogo, mLayoutTeaching;
    private NetworkImageView mIvLogo;
    private TextView mTvRole, mTvName, mTvIdCard, mTvPhone, mTvArea, mTvSchoolName, mTvGender;
    private TextView mTvNation, mTvTeaching, mTvTitle, mTvDuties, mTvGraduateSchool, mTvMajor, mTvHighestEdu;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        mSpUser = SpUser.getInstance();
        // Cached once; an avatar tap deletes the previous file at this path, and the chooser
        // writes the new crop here.
        this.mCropPhotoPath = CacheUtil.getCropPhotoPath(getBaseContext());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("个人信息");
    }

    @Override
    public void findViews() {
        mLayoutLogo = findViewById(R.id.user_info_layout_logo);

        mIvLogo = findViewById(R.id.user_info_iv_logo);
        mTvRole = findViewById(R.id.user_info_tv_role);
        mTvName = findViewById(R.id.user_info_tv_name);
        mTvIdCard = findViewById(R.id.user_info_tv_id_card);
        mTvPhone = findViewById(R.id.user_info_tv_phone);
        mTvArea = findViewById(R.id.user_info_tv_area);
        mTvSchoolName = findViewById(R.id.user_info_tv_school_name);
        mTvGender = findViewById(R.id.user_info_tv_gender);
        mTvNation = findViewById(R.id.user_info_tv_nation);
        mTvTeaching = findViewById(R.id.user_info_tv_teaching);
        mLayoutTeaching = findViewById(R.id.user_info_layout_teaching);
        mTvTitle = findViewById(R.id.user_info_tv_title);
        mTvDuties = findViewById(R.id.user_info_tv_duties);
        mTvGraduateSchool = findViewById(R.id.user_info_tv_graduate_school);
        mTvMajor = findViewById(R.id.user_info_tv_major);
        mTvHighestEdu = findViewById(R.id.user_info_tv_highest_edu);
    }

    @Override
    public void setViewsValue() {
        // Shows the stored avatar URL at once, with the default avatar as placeholder, before the
        // detail request returns.
        mIvLogo.load(mSpUser.getString("user_logo"), R.mipmap.ic_avatar_default, new CircleRenderer());
        mTvRole.setText(mSpUser.getString("role_name"));

        getDataFromNet();
        setOnClickListener(R.id.user_info_layout_logo);
    }

    @Override
    public void getDataFromNet() {
        // State 1 while the detail request runs; a good reply sets 0, and a failed reply or a
        // network error sets 2.
        setViewState(1);
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getMyUserDetail());
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (KGetDetail == requestCode)
            return JsonParser.parseUserDetail(response.getText());

        if (KGetAliInfo == requestCode)
            return JsonParser.parseTencentCloudResponse(response.getText());

        return JsonParser.parseStringResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        // Runs on every successful reply before dispatch, whatever the request code.
        UserInfoUtil.loginByError(result);

        if (KGetDetail == requestCode) {
            UserDetailResponse userDetailResponse = (UserDetailResponse) result;
            // A reply that parses but reports failure leaves the fields unfilled and shows state
            // 2.
            if (userDetailResponse.isSuccess()) {
                setViewState(0);
                setMyInfo(userDetailResponse.getInstance());
            } else {
                setViewState(2);
            }

        } else if (KGetAliInfo == requestCode) {
            TencentCloudResponse aliResponse = (TencentCloudResponse) result;
            try {
                // The token arrives AES-encrypted and decrypts to the JSON with the cloud
                // credentials. Any failure in decrypting or parsing is caught, the loading dialog
                // is closed and no upload is started.
                String source = AesCbcUtil.getDecrypt(aliResponse.getToken(), Const.KAesKey);
                // The decrypted JSON becomes the credential detail that setOSS and uploadImage
                // read.
                mTencentCloudDetail = JsonParser.parseTencentCloudDetail(source);
                setOSS();
            } catch (Exception e) {
                e.printStackTrace();
                dismissLoadingDialog();
                showToast("上传失败，请稍后重试");
            }

        } else {
            // Only the avatar-update reply reaches here; its getInstance carries the new avatar
            // URL.
            StringResponse userLogoResponse = (StringResponse) result;
            dismissLoadingDialog();

            if (userLogoResponse.isSuccess()) {
                showToast("上传头像成功");
                // Saved first, so the reload below reads the new URL back under the same key.
                SpUser.getInstance().save("user_logo", userLogoResponse.getInstance());
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_logo);
                mIvLogo.load(mSpUser.getString("user_logo"), R.mipmap.ic_avatar_default, new CircleRenderer());
            } else {
                showToast(userLogoResponse.getErrorMsg());
            }
        }
    }

    private void setOSS() {
        // The session provider takes the temporary key pair, security token and key time from the
        // decrypted detail.
        MySessionCredentialProvider myCredentialProvider = new MySessionCredentialProvider(
                mTencentCloudDetail.AccessKeyId,
                mTencentCloudDetail.AccessKeySecret,
                mTencentCloudDetail.SecurityToken, mTencentCloudDetail.KeyTime);

        // Region and HTTPS are fixed here; only the bucket name and the key root come from the
        // server.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-beijing").isHttps(true).builder();
        cosXmlService = new CosXmlService(this, serviceConfig, myCredentialProvider);

        // The upload step comes last because uploadImage reads the cosXmlService built just above.
        resizeImage();
    }

    private void resizeImage() {

        // The object key is the server-given root plus a fixed folder and the current time in ms;
        // with root "r/" at time 12345 it is "r/User/Avatar/12345.jpg".
        String objName = mTencentCloudDetail.getRoot() + "User/Avatar/" + System.currentTimeMillis() + ".jpg";

        File file = new File(CacheUtil.getCropPhotoPath(getBaseContext()));
        // If the crop file is gone by now, the loading dialog is closed and nothing is uploaded or
        // sent.
        if (!file.exists()) {
            dismissLoadingDialog();
            return;
        }
        uploadImage(objName, file);
    }

    private void uploadImage(final String name, File file) {

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // A new TransferManager with default settings is made for each upload over the current
        // service.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        cosXmlUploadTask = transferManager.upload(mTencentCloudDetail.BucketName, name, file.getAbsolutePath(), null);
        cosXmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Progress is only logged; nothing on screen changes.
                LogMgr.d(TAG, "currentSize: " + complete + " totalSize: " + target);
            }
        });

        cosXmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogMgr.d("PutObject", "UploadSuccess");
                // The server is sent the object key, not a URL; its reply is handled under
                // KUploadLogo, which closes the dialog.
                exeNetworkRequest(KUploadLogo, NetworkRequestFactory.updateMyLogo(name));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientExcepion, CosXmlServiceException serviceException) {
                // The dialog and toast calls are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an upload that may still be running when the screen closes.
        if (cosXmlUploadTask != null) cosXmlUploadTask.cancel();
    }

    private void setMyInfo(UserDetail data) {

        mTvName.setText(data.getRealName());
        // The ID number is shown after passing through NumberUtil.hideIdCardNumberMid, not as
        // stored.
        mTvIdCard.setText(NumberUtil.hideIdCardNumberMid(data.getIdentity()));
        mTvPhone.setText(data.getPhone());

        // Only the second and third area levels pass through changeTextToEmptyIfNull; the first is
        // appended as returned.
        mTvArea.setText(data.getOneLevelAreaName() +
                TextUtil.changeTextToEmptyIfNull(data.getTwoLevelAreaName()) +
                TextUtil.changeTextToEmptyIfNull(data.getThreeLevelAreaName()));
        mTvSchoolName.setText(TextUtil.changeTextToEmptyIfNull(data.getSchoolName()));

        // Gender code 1 shows the first label; every other value, 0 included, shows the second.
        String gender = data.getGender() == 1 ? "男" : "女";
        mTvGender.setText(gender);

        mTvNation.setText(data.getNationName());

        mTvTitle.setText(data.getJobTitleName());
        mTvDuties.setText(data.getDutiesName());
        mTvGraduateSchool.setText(data.getGraduateSchool());
        mTvMajor.setText(data.getMajor());
        mTvHighestEdu.setText(data.getHighestEduName());

        List<TeachingInfo> teachingInfos = data.getTeachingInfoList();
        // With no teaching entries, the teaching text is left as it is and no rows are added.
        if (teachingInfos.isEmpty() || teachingInfos.size() == 0) {
            return;
        }

        // The first entry fills the summary field; each later entry gets its own row.
        TeachingInfo teachingInfo = teachingInfos.get(0);

        // Parts are joined by single spaces and trimmed, so stage "S", grade "G", subject "M" and
        // remark "" give "S G M".
        String info = TextUtil.changeTextToEmptyIfNull(teachingInfo.getSchoolStageName()) + " "
                + TextUtil.changeTextToEmptyIfNull(teachingInfo.getGradeName()) + " "
                + TextUtil.changeTextToEmptyIfNull(teachingInfo.getSubjectName()) + " "
                + TextUtil.changeTextToEmptyIfNull(teachingInfo.getRemark());
        mTvTeaching.setText(info.trim());

        if (teachingInfos.size() > 1) {
            // The loop starts at 0 but skips it, so for three entries rows are added for the
            // second and third.
            for (int i = 0; i < teachingInfos.size(); i++) {
                if (i == 0) continue;
                TeachingItemLayout layout = new TeachingItemLayout(this);
                layout.setData(teachingInfos.get(i));
                mLayoutTeaching.addView(layout);
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // A failed detail request shows state 2; failures of the credential or avatar-update
        // requests only close the loading dialog.
        if (KGetDetail == requestCode) {
            setViewState(2);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The old crop is deleted and its cache entry cleared, so a new crop saved at the same
        // path is not shown from the cache.
        if (id == R.id.user_info_layout_logo) {

            {
                //删除上一次截图的照片
                String savePath = mCropPhotoPath;
                File savefile = new File(savePath);
                if (savefile.exists()) {
                    savefile.delete();
                    NetworkImageView.clearFromCache(KFile + CacheUtil.getCropPhotoPath(getBaseContext()));
                }
            }
            mTakePhotoPath = CacheUtil.getPhotographPath(getBaseContext());

            // The result comes back in onActivityResult under KCodeGetPhoto.
            ActivityUtil.chooseSinglePhoto(this, mTakePhotoPath, mCropPhotoPath, KCodeGetPhoto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed chooser does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case KCodeGetPhoto:
                String path = CacheUtil.getCropPhotoPath(getBaseContext());
                // Without a cropped file, no credential request is made.
                if (!new File(path).exists()) {
                    return;
                }
                // Starts the credential fetch; the dialog opened next stays up through the
                // decrypt, the upload and the avatar update.
                exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo());
                showLoadingDialog();
                break;
        }
    }

}
