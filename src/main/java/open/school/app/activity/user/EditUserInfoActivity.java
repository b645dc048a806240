/*
 * Shows and edits a user profile: the signed-in user's own profile when no "user_id" extra is
 * given, or another user's profile when one is. A header of profile fields sits above a two-column
 * grid of teaching-info items. setViewsValue starts the detail request, and its result fills
 * mUserDetail, the header (through setMyInfo) and the grid. Tapping a field opens a picker or
 * editor activity under a request code, and onActivityResult writes the returned value into both
 * mUserDetail and the matching view. Changing the avatar is a chain of steps: crop a photo, fetch
 * encrypted upload credentials, decrypt them, build the storage service, upload the file, then
 * report the object key to the server.
 */
package open.school.app.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.fresco.NetworkImageView;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.encrypt.AesCbcUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;

import open.school.app.Const;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.activity.mine.bind.BindPhoneActivity;
import open.school.app.activity.mine.bind.RebindPhoneActivity;
import open.school.app.activity.popup.AddTeachingInfoPopupActivity;
import open.school.app.activity.popup.ChooseGenderActivity;
import open.school.app.adapter.user.TeachingInfoAdapter;
import open.school.app.bean.MySessionCredentialProvider;
import open.school.app.bean.TencentCloudDetail;
import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.user.Dictionary;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.TencentCloudResponse;
import open.school.app.network.response.user.TeachingInfoListResponse;
import open.school.app.post.user.UpdateUser;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CacheUtil;
import open.school.app.utils.DataUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.NumberUtil;
import open.school.app.utils.UserInfoUtil;

public class EditUserInfoActivity extends BaseRecyclerActivity<TeachingInfo>
{
    /**
     * Header views, bound from the header layout in getHeaderView; they are null until that runs.
     */
    private NetworkImageView mIvLogo;
    private TextView mTvPhone;
    private TextView mTvArea;
    private TextView mTvLoginName;
    private TextView mTvName;
    private TextView mTvGender;
    private TextView mTvNationName;
    private TextView mTvJobTitleName;
    private TextView mTvDutiesName;
    private TextView mTvHighestEduName;
    private TextView mTvSchoolName;
    private TextView mTvIdCard;
    private TextView mTvGraduateSchool;
    private TextView mTvMajor;
    private TextView mTvAddTeachingInfo;
    private TextView mTvPolitics;
    private TextView mTvDegree;
    private TextView mTvTeachingExperience;
    private TextView mTvRole;
    private TextView mTvEditRole;
    private LinearLayout mLayoutRole;
    /**
     * Created in initAdapter. setMyInfo hands it the teach-info edit permission and mUserID, but
     * only when it already exists.
     */
    TeachingInfoAdapter adapter;

    /**
     * Profile from the last successful KGetDetail response. Click handlers and onActivityResult
     * read and patch it in place, so they rely on that request having succeeded.
     */
    private UserDetail mUserDetail;

    /**
     * Target path for the cropped avatar, set in initData. The upload and result paths re-read the
     * same location from CacheUtil rather than from this field.
     */
    private String mCropPhotoPath;
    /**
     * Camera output path, fetched again on each avatar tap before the photo chooser starts.
     */
    private String mTakePhotoPath;

    private SpUser mSpUser;
    /**
     * Empty or null means the user is editing their own profile; otherwise it holds the id of the
     * user being edited. It selects the request, the permission checks and the phone display
     * throughout.
     */
    private String mUserID;
    /**
     * Rebuilt in setOSS from freshly decrypted credentials for each avatar upload.
     */
    private CosXmlService cosXmlService;
    /**
     * Most recent upload task, kept so that finish can cancel it.
     */
    private COSXMLUploadTask cosXmlUploadTask;
    /**
     * Index of the teaching item being deleted. It is stored before the update request so the
     * success branch removes the same row that the sent list left out.
     */
    private int mPosition;
    /**
     * Decrypted storage credentials, bucket name and key root. setOSS, resizeImage and uploadImage
     * read it in that order.
     */
    private TencentCloudDetail mTencentCloudDetail;
    /**
     * Request codes for startActivityForResult, one per editable item; onActivityResult switches
     * on these values.
     */
    private final int KCodeGetPhoto = 1;
    private final int KCodeChangeGender = 2;
    private final int KCodeChangeNation = 3;
    private final int KCodeChangeJobTitle = 4;
    private final int KCodeChangeDuties = 5;
    private final int KCodeChangeHighestEdu = 6;
    private final int KCodeChangeRealName = 7;
    private final int KCodeChangeIdCard = 8;
    private final int KCodeChangeGraduateSchool = 9;
    private final int KCodeChangeGraduateMajor = 10;
    private final int KCodeAddTeachingInfo = 11;
    private final int KCodeEditPhone = 12;
    private final int KCodeEditRole = 13;
    private final int KCodeEditPolitics = 14;
    private final int KCodeEditDegree = 15;
    private final int KCodeEditTeachingExperience = 16;

    /**
     * Prepended to the crop path so the image cache entry for the local file can be found and
     * cleared.
     */
    private final String KFile = "file://";

    /**
     * Codes for exeNetworkRequest. onNetworkResponse picks a parser from them and onNetworkSuccess
     * picks a branch. KUpdateTeachingInfoList has no branch of its own and is handled by the final
     * else in both.
     */
    private final int KGetDetail = 0;
    private final int KGetAliInfo = 1;
    private final int KUploadLogo = 2;
    private final int KUpdateTeachingInfoList = 3;

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initData()
    {
        // Shared preference store; it is read for the own-profile phone and the avatar URL.
        mSpUser = SpUser.getInstance();
        //裁剪后的图片保存路径
        mCropPhotoPath = CacheUtil.getCropPhotoPath(getBaseContext());
        // The "user_id" extra decides whose profile this screen edits.
        if (getIntent() != null)
        {
            mUserID = getIntent().getStringExtra("user_id");
        }
    }

    @Override
    public void initTitleBar()
    {
        super.initTitleBar();
        getTitleBar().addTextViewMid("修改个人信息");
    }

    @Override
    public void setViewsValue()
    {
        super.setViewsValue();
        // The role row is shown only when another user's profile is edited.
        if (TextUtils.isEmpty(mUserID))
        {
            goneView(mLayoutRole);
        } else
        {
            showView(mLayoutRole);
        }
        // Starts the profile load; the listeners below are set at once, so a tap can arrive before
        // mUserDetail is filled.
        getDataFromNet();
        mIvLogo.setOnClickListener(this);
        mTvArea.setOnClickListener(this);
        mTvSchoolName.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mTvIdCard.setOnClickListener(this);
        mTvGender.setOnClickListener(this);
        mTvNationName.setOnClickListener(this);
        mTvJobTitleName.setOnClickListener(this);
        mTvDutiesName.setOnClickListener(this);
        mTvGraduateSchool.setOnClickListener(this);
        mTvMajor.setOnClickListener(this);
        mTvHighestEduName.setOnClickListener(this);
        mTvAddTeachingInfo.setOnClickListener(this);
        mTvEditRole.setOnClickListener(this);
        mTvPolitics.setOnClickListener(this);
        mTvDegree.setOnClickListener(this);
        mTvTeachingExperience.setOnClickListener(this);
    }

    @Override
    public void getDataFromNet()
    {
        // View state 1 is set before the request, 0 on a successful response, and 2 on a failed
        // response or a network error.
        setViewState(1);
        if (TextUtils.isEmpty(mUserID))
        {
            // The own profile and a profile by id use different endpoints, but both answers go
            // through the same parser and branch.
            exeNetworkRequest(KGetDetail, NetworkRequestFactory.getMyUserDetail());
        } else
        {
            exeNetworkRequest(KGetDetail, NetworkRequestFactory.getUserDetailByUserId(mUserID));
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response)
    {
        // The parser is chosen by request code; every code not listed, including
        // KUpdateTeachingInfoList, is parsed as a plain base response.
        if (requestCode == KGetDetail)
            return JsonParser.parseTeachingInfoList(response.getText());
        else if (requestCode == KGetAliInfo)
            return JsonParser.parseTencentCloudResponse(response.getText());
        else if (requestCode == KUploadLogo)
            return JsonParser.parseStringResponse(response.getText());
        else
            return JsonParser.parseBaseResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result)
    {
        // Every parsed result goes through this call first, before any request-specific branch
        // runs.
        UserInfoUtil.loginByError(result);
        if (requestCode == KGetDetail)
        {
            TeachingInfoListResponse response = (TeachingInfoListResponse) result;
            if (response.isSuccess())
            {
                setViewState(0);
                // getInstance carries the user detail and getData the teaching-info list of the
                // same response.
                mUserDetail = response.getInstance();
                // The header and the adapter's edit permission are set before the new items are
                // handed to the grid and redrawn.
                setMyInfo();
                setData(response.getData());
                invalidate();
            } else
            {
                setViewState(2);
            }
        } else if (requestCode == KGetAliInfo)
        {
            TencentCloudResponse response = (TencentCloudResponse) result;
            try
            {
                // The token returned by the credentials request is decrypted into the upload
                // credentials. Any failure here closes the loading dialog and shows a message.
                String str = AesCbcUtil.getDecrypt(response.getToken(), Const.KAesKey);
                // The decrypted text is parsed into the credential and bucket detail that setOSS
                // needs.
                mTencentCloudDetail = JsonParser.parseTencentCloudDetail(str);
                // The loading dialog stays open; it closes on a failed upload, a missing crop
                // file, or the KUploadLogo response.
                setOSS();
            } catch (Exception e)
            {
                e.printStackTrace();
                dismissLoadingDialog();
                showToast("上传失败，请稍后重试");
            }
        } else if (requestCode == KUploadLogo)
        {
            StringResponse response = (StringResponse) result;
            // Closes the dialog that was opened when the cropped photo came back.
            dismissLoadingDialog();
            if (response.isSuccess())
            {
                showToast("上传头像成功");
                // The server returns the stored logo URL. It is saved, published so other screens
                // refresh, then read back to load the circular avatar here.
                SpUser.getInstance().save("user_logo", response.getInstance());
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_logo);
                mIvLogo.load(mSpUser.getString("user_logo"), R.drawable.bg_force_update_app, new CircleRenderer());
            } else
            {
                showToast(response.getErrorMsg());
            }
        } else
        {
            // Only the teaching-info update reaches this branch.
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess())
            {
                showToast("修改任教信息成功");
                // Removes the row at mPosition locally, but only after the server accepted the
                // list without it, so both stay the same.
                getData().remove(mPosition);
                invalidate();
            } else
            {
                showToast("修改任教信息失败");
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error)
    {
        // A failed detail load switches the page to the error state. Any other request only had
        // the loading dialog open, so that is closed.
        super.onNetworkError(requestCode, error);
        if (requestCode == KGetDetail)
        {
            setViewState(2);
        } else
        {
            dismissLoadingDialog();
        }
    }

    @Override
    public View getHeaderView()
    {
        // Inflated with no parent; the base class places it as the list header.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_user_info_header, null);
        mIvLogo = (NetworkImageView) view.findViewById(R.id.user_info_iv_logo);
        mTvLoginName = (TextView) view.findViewById(R.id.user_info_tv_login_name);
        mTvRole = (TextView) view.findViewById(R.id.user_info_tv_role);
        mTvName = (TextView) view.findViewById(R.id.user_info_tv_name);
        mTvIdCard = (TextView) view.findViewById(R.id.user_info_tv_id_card);
        mTvPhone = (TextView) view.findViewById(R.id.user_info_tv_phone);
        mTvArea = (TextView) view.findViewById(R.id.user_info_tv_area);
        mTvSchoolName = (TextView) view.findViewById(R.id.user_info_tv_school_name);
        mTvGender = (TextView) view.findViewById(R.id.user_info_tv_gender);
        mTvNationName = (TextView) view.findViewById(R.id.user_info_tv_nation_name);
        mTvJobTitleName = (TextView) view.findViewById(R.id.user_info_tv_job_title_name);
        mTvDutiesName = (TextView) view.findViewById(R.id.user_info_tv_duties_name);
        mTvHighestEduName = (TextView) view.findViewById(R.id.user_info_tv_highest_edu_name);
        mTvGraduateSchool = (TextView) view.findViewById(R.id.user_info_tv_graduate_school);
        mTvMajor = (TextView) view.findViewById(R.id.user_info_tv_major);
        mTvAddTeachingInfo = (TextView) view.findViewById(R.id.user_info_tv_add_teaching_info);
        mTvEditRole = (TextView) view.findViewById(R.id.tv_edit_role);
        mTvPolitics = (TextView) view.findViewById(R.id.user_info_tv_politics);
        mTvDegree = (TextView) view.findViewById(R.id.user_info_tv_degree);
        mTvTeachingExperience = (TextView) view.findViewById(R.id.user_info_tv_teaching_experience);
        mLayoutRole = (LinearLayout) view.findViewById(R.id.layout_edit_role);
        return view;
    }

    /**
     * 设置上传参数
     */
    private void setOSS()
    {
        // Session credentials built from the four decrypted fields: key id, secret, security token
        // and key time.
        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(
                mTencentCloudDetail.AccessKeyId, mTencentCloudDetail.AccessKeySecret,
                mTencentCloudDetail.SecurityToken, mTencentCloudDetail.KeyTime);
        // HTTPS client for the fixed region in the builder.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-beijing")
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);
        // resizeImage builds the object key, checks the crop file, and starts the upload.
        resizeImage();
    }

    /**
     * 上传图片
     */
    private void resizeImage()
    {
        // The key is the root, then "User/Avatar/", the current millisecond time and ".jpg". For
        // example, root "r/" at time 123 gives "r/User/Avatar/123.jpg".
        String tempKey = mTencentCloudDetail.getRoot() + "User/Avatar/" + System.currentTimeMillis() + ".jpg";
        File file = new File(CacheUtil.getCropPhotoPath(getBaseContext()));
        // If the crop file has gone, the dialog closes and nothing is uploaded or shown to the
        // user.
        if (!file.exists())
        {
            dismissLoadingDialog();
            return;
        }
        uploadImage(tempKey, file);
    }

    private void uploadImage(String name, File file)
    {
        // Default transfer settings; a new manager is made for each upload over the current
        // service.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // A null upload id starts a new upload rather than resuming an earlier one.
        cosXmlUploadTask = transferManager.upload(mTencentCloudDetail.BucketName, name, file.getAbsolutePath(), null);
        //设置上传进度回调
        cosXmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener()
        {

            @Override
            public void onProgress(long complete, long target)
            {
                // Progress is only logged; no progress is shown on screen.
                LogMgr.d(TAG, "currentSize: " + complete + " totalSize: " + target);
            }
        });

        //设置返回结果回调
        cosXmlUploadTask.setCosXmlResultListener(new CosXmlResultListener()
        {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result)
            {
                //上传成功，再请求接口告诉后台
                exeNetworkRequest(KUploadLogo, NetworkRequestFactory.updateMyLogo(name));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException)
            {
                // The dialog and toast touch views, so they are posted to the UI thread from the
                // SDK callback.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissLoadingDialog();
                        showToast("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    private void setMyInfo()
    {
        // The adapter may not exist yet; the permission is then not pushed to it.
        if (adapter != null)
        {
            adapter.setCanEditTeachInfo(mUserDetail.isCanEditTeachInfo(), mUserID);
        }
        mIvLogo.load(mUserDetail.getUserLogo(), R.mipmap.ic_avatar_default, new CircleRenderer());

        // Role names are joined with "/" and no trailing slash. For example, roles A, B, C give
        // "A/B/C"; an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mUserDetail.getRoleInfoList().size(); i++)
        {
            if (i == mUserDetail.getRoleInfoList().size() - 1)
            {
                stringBuilder.append(mUserDetail.getRoleInfoList().get(i).getRoleName());
            } else
            {
                stringBuilder.append(mUserDetail.getRoleInfoList().get(i).getRoleName());
                stringBuilder.append("/");
            }
        }
        mTvRole.setText(stringBuilder.toString());
        mTvEditRole.setText(stringBuilder.toString());
        // Shown as real name followed by the login name in brackets.
        mTvLoginName.setText(mUserDetail.getRealName() + "(" + mUserDetail.getLoginName() + ")");
        mTvName.setText(mUserDetail.getRealName());
        mTvIdCard.setText(mUserDetail.getIdentity());
        // The three area levels are joined with no separator, and a null level becomes empty.
        mTvArea.setText(TextUtil.changeTextToEmptyIfNull(mUserDetail.getOneLevelAreaName())
                + TextUtil.changeTextToEmptyIfNull(mUserDetail.getTwoLevelAreaName())
                + TextUtil.changeTextToEmptyIfNull(mUserDetail.getThreeLevelAreaName()));
        mTvSchoolName.setText(TextUtil.changeTextToEmptyIfNull(mUserDetail.getSchoolName()));
        setGender();
        mTvNationName.setText(mUserDetail.getNationName());
        mTvJobTitleName.setText(mUserDetail.getJobTitleName());
        mTvDutiesName.setText(mUserDetail.getDutiesName());
        mTvHighestEduName.setText(mUserDetail.getHighestEduName());
        mTvGraduateSchool.setText(mUserDetail.getGraduateSchool());
        mTvMajor.setText(mUserDetail.getMajor());
        mTvPolitics.setText(mUserDetail.getPoliticsName());
        mTvDegree.setText(mUserDetail.getDegreeName());
        mTvTeachingExperience.setText(mUserDetail.getTeachingAge());

        // For the own profile, the phone comes from preferences and is masked when validated. For
        // another user, it comes from the detail and is shown unmasked.
        if (TextUtils.isEmpty(mUserID))
        {
            if (mSpUser.getBoolean("phone_validate"))
            {
                mTvPhone.setText(NumberUtil.hidePhoneNumberMid(mSpUser.getString("phone")));
                mTvPhone.setTextColor(ResLoader.getColor(R.color.c_959a9a));
            } else
            {
                mTvPhone.setText("去绑定");
                mTvPhone.setTextColor(ResLoader.getColor(R.color.dark_green));
            }
        } else
        {
            if (TextUtils.isEmpty(mUserDetail.getPhone()))
            {
                mTvPhone.setText("去绑定");
                mTvPhone.setTextColor(ResLoader.getColor(R.color.dark_green));
            } else
            {
                mTvPhone.setText(mUserDetail.getPhone());
            }
        }
    }

    private void setGender()
    {
        // A gender of 1 shows 男; any other value shows 女.
        mTvGender.setText(mUserDetail.getGender() == 1 ? "男" : "女");
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_edit_role:
                Intent intent0 = new Intent(this, SelectRoleListActivity.class);
                // mUserID is passed as is, so it is null or empty for the own profile.
                intent0.putExtra("user_id", mUserID);
                startActivityForResult(intent0, KCodeEditRole);
                break;
            case R.id.user_info_iv_logo:
                // Only the own avatar can be changed; for another user the tap does nothing.
                if (TextUtils.isEmpty(mUserID))
                {
                    File file = new File(mCropPhotoPath);
                    if (file.exists())
                    {
                        // The old crop file is deleted and its cache entry cleared, so the new
                        // crop written to the same path is not shown from the cache.
                        file.delete();
                        NetworkImageView.clearFromCache(KFile + CacheUtil.getCropPhotoPath(getBaseContext()));
                    }
                    mTakePhotoPath = CacheUtil.getPhotographPath(getBaseContext());
                    ActivityUtil.chooseSinglePhoto(this, mTakePhotoPath, mCropPhotoPath, KCodeGetPhoto);
                }
                break;
            case R.id.user_info_tv_area:
                showToast("不能修改所属区域");
                break;
            case R.id.user_info_tv_school_name:
                showToast("不能修改所属学校");
                break;
            case R.id.user_info_tv_gender:
                Intent intent = new Intent(this, ChooseGenderActivity.class);
                intent.putExtra("gender", mUserDetail.getGender());
                intent.putExtra("user_id", mUserID);
                startActivityForResult(intent, KCodeChangeGender);
                break;
            case R.id.user_info_tv_nation_name:
                // The picker gets an item type, a quoted dictionary key, a title, the current name
                // and code, and the user id. It returns a Dictionary under "data".
                ActivityUtil.startChooseUserInfoItemForResult(this, 5,
                        "'Nation'", "选择民族", mUserDetail.getNationName(), KCodeChangeNation, mUserDetail.getNation(), mUserID);
                break;
            case R.id.user_info_tv_job_title_name:
                ActivityUtil.startChooseUserInfoItemForResult(this, 6,
                        "'JobTitle'", "选择职称", mUserDetail.getJobTitleName(), KCodeChangeJobTitle, mUserDetail.getJobTitle(), mUserID);
                break;
            case R.id.user_info_tv_duties_name:
                ActivityUtil.startChooseUserInfoItemForResult(this, 7,
                        "'Duties'", "选择职务", mUserDetail.getDutiesName(), KCodeChangeDuties, mUserDetail.getDuties(), mUserID);
                break;
            case R.id.user_info_tv_highest_edu_name:
                ActivityUtil.startChooseUserInfoItemForResult(this, 8,
                        "'HighestEdu'", "选择最高学历", mUserDetail.getHighestEduName(), KCodeChangeHighestEdu, mUserDetail.getHighestEdu(), mUserID);
                break;
            case R.id.user_info_tv_name:
                // For the own profile, the real-name editor is gated by isCanEditLoginName. For
                // another user it opens with no check.
                if (TextUtils.isEmpty(mUserID))
                {
                    if (mUserDetail.isCanEditLoginName())
                    {
                        ActivityUtil.startEditUserInfoItemForResult(this, 1, "修改姓名",
                                "姓名", mUserDetail.getRealName(), 20, KCodeChangeRealName, mUserID);
                    } else
                    {
                        showToast(R.string.can_not_modify);
                    }
                } else
                {
                    ActivityUtil.startEditUserInfoItemForResult(this, 1, "修改姓名",
                            "姓名", mUserDetail.getRealName(), 20, KCodeChangeRealName, mUserID);
                }
                break;
            case R.id.user_info_tv_id_card:
                // For the own profile, the ID card editor is gated by isCanEditIdentity; another
                // user's card opens with no check.
                if (TextUtils.isEmpty(mUserID))
                {
                    if (mUserDetail.isCanEditIdentity())
                    {
                        ActivityUtil.startEditUserInfoItemForResult(this, 2, "修改身份证",
                                "身份证", mUserDetail.getIdentity(), 18, KCodeChangeIdCard, mUserID);
                    } else
                    {
                        showToast(R.string.can_not_modify);
                    }
                } else
                {
                    ActivityUtil.startEditUserInfoItemForResult(this, 2, "修改身份证",
                            "身份证", mUserDetail.getIdentity(), 18, KCodeChangeIdCard, mUserID);
                }
                break;
            case R.id.user_info_tv_graduate_school:
                ActivityUtil.startEditUserInfoItemForResult(this, 3, "修改毕业院校",
                        "毕业院校", mUserDetail.getGraduateSchool(), 100, KCodeChangeGraduateSchool, mUserID);
                break;
            case R.id.user_info_tv_major:
                ActivityUtil.startEditUserInfoItemForResult(this, 4, "修改所学专业",
                        "所学专业", mUserDetail.getMajor(), 100, KCodeChangeGraduateMajor, mUserID);
                break;
            case R.id.user_info_tv_add_teaching_info:
                // For the own profile, adding teaching info needs isCanEditTeachInfo. For another
                // user it is always allowed, and the user id is passed on.
                if (TextUtils.isEmpty(mUserID))
                {
                    if (mUserDetail.isCanEditTeachInfo())
                    {
                        Intent intent1 = new Intent(this, AddTeachingInfoPopupActivity.class);
                        // The whole current list is passed so the popup can return the full
                        // updated list.
                        intent1.putExtra("all_list", (ArrayList<TeachingInfo>) getData());
                        startActivityForResult(intent1, KCodeAddTeachingInfo);
                    } else
                    {
                        showToast(R.string.can_not_modify);
                    }
                } else
                {
                    Intent intent1 = new Intent(this, AddTeachingInfoPopupActivity.class);
                    intent1.putExtra("all_list", (ArrayList<TeachingInfo>) getData());
                    intent1.putExtra("user_id", mUserID);
                    startActivityForResult(intent1, KCodeAddTeachingInfo);
                }
                break;
            case R.id.user_info_tv_phone:
                // For the own profile, the bind or rebind screen is chosen by the validation flag
                // and is not started for a result. The phone text is refreshed in onGlobalNotify
                // when update_user_phone arrives.
                if (TextUtils.isEmpty(mUserID))
                {
                    if (mSpUser.getBoolean("phone_validate"))
                    {
                        startActivity(RebindPhoneActivity.class);
                    } else
                    {
                        startActivity(BindPhoneActivity.class);
                    }
                } else
                {
                    // For another user the number is edited here directly, and the result comes
                    // back under KCodeEditPhone.
                    ActivityUtil.startEditUserInfoItemForResult(this, 9, "修改手机号",
                            "手机号", mUserDetail.getPhone(), 11, KCodeEditPhone, mUserID);
                }
                break;
            case R.id.user_info_tv_politics:
                ActivityUtil.startChooseUserInfoItemForResult(this, 10,
                        "'Politics'", "选择政治面貌", mUserDetail.getPoliticsName(), KCodeEditPolitics, mUserDetail.getPolitics(), mUserID);
                break;
            case R.id.user_info_tv_degree:
                ActivityUtil.startChooseUserInfoItemForResult(this, 11,
                        "'Degree'", "选择学位", mUserDetail.getDegreeName(), KCodeEditDegree, mUserDetail.getDegree(), mUserID);
                break;
            case R.id.user_info_tv_teaching_experience:
                ActivityUtil.startEditUserInfoItemForResult(this, 12, "修改教龄",
                        "教龄", mUserDetail.getTeachingAge(), 2, KCodeEditTeachingExperience, mUserID);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdapterClick(int position, View view)
    {
        switch (view.getId())
        {
            case R.id.item_teaching_info_iv_del:
                // At least one teaching item must remain; otherwise deletion asks for confirmation
                // first.
                if (getData().size() == 1)
                {
                    showToast("至少保留一条任教信息");
                } else
                {
                    showTipsDialog(position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes by sending the full list without the item at the given index; the local row is
     * removed only in the success branch. The single-item guard is repeated here because the
     * method is public.
     */
    public void editTeachingInfo(int mPosition)
    {
        if (getData().size() == 1)
        {
            showToast("至少保留一条任教信息");
        } else
        {
            this.mPosition = mPosition;
            showLoadingDialog();
            ArrayList<TeachingInfo> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++)
            {
                if (i != mPosition)
                {
                    // For example, with three items and index 1, the list sent holds items 0 and
                    // 2.
                    list.add(getItem(i));
                }
            }
            if (TextUtils.isEmpty(mUserID))
            {
                // The own profile is updated without an id; another user's update carries mUserID.
                exeNetworkRequest(KUpdateTeachingInfoList, NetworkRequestFactory.updateUser(
                        new UpdateUser.Builder().teachingInfoList(list).build()));
            } else
            {
                exeNetworkRequest(KUpdateTeachingInfoList, NetworkRequestFactory.updateUserByUserId(
                        new UpdateUser.Builder().teachingInfoList(list).userId(mUserID).build()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the cases below only handle RESULT_OK.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case KCodeGetPhoto:
                String cropPhotoPath = CacheUtil.getCropPhotoPath(getBaseContext());
                File file = new File(cropPhotoPath);
                // The credential request is made only if cropping really produced the file.
                if (!file.exists()) return;
                //获取上传凭证
                exeNetworkRequest(KGetAliInfo, NetworkRequestFactory.getAliPublicInfo());
                // The dialog opens here and stays up through the credential, upload and
                // logo-report steps.
                showLoadingDialog();
                break;
            case KCodeChangeGender:
                // The gender defaults to 1 if the extra is missing.
                mUserDetail.setGender(data.getIntExtra("gender", 1));
                setGender();
                break;
            case KCodeChangeNation:
                Dictionary dictionary0 = (Dictionary) data.getSerializableExtra("data");
                mUserDetail.setNationName(dictionary0.getDicName());
                mUserDetail.setNation(dictionary0.getDicCode());
                mTvNationName.setText(dictionary0.getDicName());
                break;
            case KCodeChangeJobTitle:
                Dictionary dictionary1 = (Dictionary) data.getSerializableExtra("data");
                mUserDetail.setJobTitle(dictionary1.dicCode);
                mTvJobTitleName.setText(dictionary1.dicName);
                break;
            case KCodeChangeDuties:
                Dictionary dictionary2 = (Dictionary) data.getSerializableExtra("data");
                mUserDetail.setDuties(dictionary2.dicCode);
                mTvDutiesName.setText(dictionary2.dicName);
                break;
            case KCodeChangeHighestEdu:
                Dictionary dictionary3 = (Dictionary) data.getSerializableExtra("data");
                mUserDetail.setHighestEdu(dictionary3.dicCode);
                mTvHighestEduName.setText(dictionary3.dicName);
                break;
            case KCodeChangeRealName:
                String name = data.getStringExtra("data");
                mUserDetail.setRealName(name);
                mTvName.setText(name);
                mTvLoginName.setText(mUserDetail.getRealName() + "(" + mUserDetail.getLoginName() + ")");
                // After an own-profile change, the name is saved locally and the user-name change
                // is published. After a change to another user, the manager list is told to
                // refresh.
                if (TextUtils.isEmpty(mUserID))
                {
                    UserInfoUtil.saveUserInfo("real_name", name);
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_real_name);
                } else
                {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manager_list);
                }
                break;
            case KCodeChangeIdCard:
                String idCard = data.getStringExtra("data");
                // The ID number is masked before it is stored in the detail and shown.
                mUserDetail.setIdentity(NumberUtil.hideIdCardNumberMid(idCard));
                mTvIdCard.setText(NumberUtil.hideIdCardNumberMid(idCard));
                break;
            case KCodeChangeGraduateSchool:
                String graduateSchool = data.getStringExtra("data");
                mUserDetail.setGraduateSchool(graduateSchool);
                mTvGraduateSchool.setText(graduateSchool);
                break;
            case KCodeChangeGraduateMajor:
                String major = data.getStringExtra("data");
                mUserDetail.setMajor(major);
                mTvMajor.setText(major);
                break;
            case KCodeAddTeachingInfo:
                // The popup returns the whole updated list, which replaces the grid contents.
                ArrayList<TeachingInfo> list = (ArrayList<TeachingInfo>) data.getSerializableExtra("data");
                setData(list);
                invalidate();
                // Scrolls to the end so the newly added item is in view.
                smoothScrollToPosition(getData().size());
                break;
            case KCodeEditPhone:
                //修改手机号后的回调
                String phone = data.getStringExtra("data");
                mUserDetail.setPhone(phone);
                mTvPhone.setText(NumberUtil.hidePhoneNumberMid(phone));
                break;
            case KCodeEditRole:
                String roleName = data.getStringExtra("data");
                // The role text from the picker is shown in both role views as returned.
                mTvEditRole.setText(roleName);
                mTvRole.setText(roleName);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manager_list);
                break;
            case KCodeEditPolitics:
                Dictionary politics = (Dictionary) data.getSerializableExtra("data");
                // A missing result leaves the current value unchanged.
                if (politics != null)
                {
                    mTvPolitics.setText(politics.dicName);
                    mUserDetail.setPolitics(politics.dicCode);
                    mUserDetail.setPoliticsName(politics.dicName);
                }
                break;
            case KCodeEditDegree:
                Dictionary dictionary4 = (Dictionary) data.getSerializableExtra("data");
                if (dictionary4 != null)
                {
                    mTvDegree.setText(dictionary4.dicName);
                    mUserDetail.setDegree(dictionary4.dicCode);
                    mUserDetail.setDegreeName(dictionary4.dicName);
                }
                break;
            case KCodeEditTeachingExperience:
                // Parsing and re-formatting normalises the number. For example, "05" is stored and
                // shown as "5".
                int teachingExperience = Integer.parseInt(data.getStringExtra("data"));
                mUserDetail.setTeachingAge(String.valueOf(teachingExperience));
                mTvTeachingExperience.setText(String.valueOf(teachingExperience));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object obj)
    {
        super.onGlobalNotify(notifyType, obj);
        switch (notifyType)
        {
            // Sent after the own phone is bound or rebound; this reads the flag and number again
            // from preferences.
            case update_user_phone:
                if (mSpUser.getBoolean("phone_validate"))
                {
                    mTvPhone.setText(NumberUtil.hidePhoneNumberMid(mSpUser.getString("phone")));
                } else
                {
                    mTvPhone.setText("去绑定");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager()
    {
        // Two teaching-info items per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter()
    {
        // The reference is kept so setMyInfo can update its edit permission.
        adapter = new TeachingInfoAdapter();
        return adapter;
    }

    @Override
    public void finish()
    {
        super.finish();
        // Any upload still running is cancelled, and the shared teaching-info base list is cleared
        // when the screen closes.
        if (cosXmlUploadTask != null) cosXmlUploadTask.cancel();
        DataUtil.setTeachingInfoBaseList(null);
    }

    private void showTipsDialog(int position)
    {
        // Confirmation before a teaching item is deleted.
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(this, "提示", "确定删除吗？", "取消", "确定");
        dialog.setOnDialogClickListener(which ->
        {
            // 2 为确定按钮
            if (which == 2)
            {
                // For the own profile, the teach-info permission is checked again before deleting;
                // another user's item is deleted with no check.
                if (TextUtils.isEmpty(mUserID))
                {
                    if (mUserDetail.isCanEditTeachInfo())
                    {
                        editTeachingInfo(position);
                    } else
                    {
                        showToast(R.string.can_not_modify);
                    }
                } else
                {
                    editTeachingInfo(position);
                }
            }
        });
        dialog.show();
    }
}
