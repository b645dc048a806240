/*
 * Shows a screen where the user must complete their profile. It loads the user's details and
 * teaching entries from the network, lets the user change each field on a picker or editor screen,
 * and saves everything in one request. Each change comes back through onActivityResult, which
 * writes it into the shared mUserDetail and into the matching header TextView. Nothing is sent
 * until the title-bar save button runs commit, which checks the required fields in a fixed order
 * and then posts the whole mUserDetail. Teaching entries sit in a two-column grid below the
 * header, and deleting one is sent to the server at once.
 */
package open.school.app.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.utils.DeviceUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.LoginActivity;
import open.school.app.activity.MainActivity;
import open.school.app.activity.NewTipActivity;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.activity.mine.UserOrgRoleListActivity;
import open.school.app.activity.mine.bind.BindPhoneActivity;
import open.school.app.activity.mine.bind.RebindPhoneActivity;
import open.school.app.activity.mine.setting.ResetPasswordActivity;
import open.school.app.activity.popup.AddTeachingInfoPopupActivity;
import open.school.app.activity.popup.ChooseGenderActivity;
import open.school.app.adapter.user.TeachingInfoAdapter;
import open.school.app.bean.mine.UserDetail;
import open.school.app.bean.user.Dictionary;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.user.TeachingInfoListResponse;
import open.school.app.post.user.UpdateUser;
import open.school.app.sp.SpConfig;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.DataUtil;
import open.school.app.utils.DialogUtil;
import open.school.app.utils.NumberUtil;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class ForceEditUserInfoActivity extends BaseRecyclerActivity<TeachingInfo> {
    /**
     * Header views bound in getHeaderView; setViewsValue, setMyInfo and the result handlers all
     * dereference them, so they need that method to have run first.
     */
    private TextView mTvName, mTvIdCard, mTvPhone, mTvGender, mTvNationName, mTvJobTitleName, mTvDutiesName, mTvHighestEduName, mTvGraduateSchool, mTvMajor, mTvAddTeachingInfo,
            mTvPolitics, mTvDegree, mTvTeachingExperience;
    private LinearLayout mLayoutName, mLayoutIdCard, mLayoutTeachingInfo;
    private SpUser mSpUser;
    /**
     * Set only by a successful KGetDetail response; commit does nothing while it is null, but
     * onClick and onActivityResult use it without a check.
     */
    private UserDetail mUserDetail;
    /**
     * Index of the teaching entry whose deletion is in flight; the success branch for
     * KUpdateTeachingInfoList removes this index locally, so the list must not change between
     * sending and the reply.
     */
    private int mPosition;
    /**
     * Request codes for startActivityForResult; each one selects the branch in onActivityResult
     * that applies the returned value.
     */
    private final int KCodeChangeGender = 2, KCodeChangeNation = 3, KCodeChangeJobTitle = 4, KCodeChangeDuties = 5, KCodeChangeHighestEdu = 6, KCodeChangeRealName = 7, KCodeChangeIdCard = 8, KCodeChangeGraduateSchool = 9, KCodeChangeGraduateMajor = 10, KCodeAddTeachingInfo = 11, KCodeEditDegree = 12,
            KCodeEditPolitics = 13, KCodeEditTeachingExperience = 14;
    /**
     * Network request codes. The save in commit uses the literal 101, which matches neither, so
     * its reply is handled by the final else branch of onNetworkSuccess.
     */
    private final int KGetDetail = 0, KUpdateTeachingInfoList = 3;
    TeachingInfoAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_force_edit_user_info;
    }

    @Override
    public void initData() {
        // Kept as a field because the save success handler, setMyInfo and onGlobalNotify all read
        // login and phone flags from it.
        mSpUser = SpUser.getInstance();
        if (getIntent() != null) {
            // Compared in finish against UserOrgRoleListActivity.switchProject to decide whether
            // closing this screen also logs the user out.
            mEDitType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("设置基本资料");
        // The inflated green button becomes the save action; tapping it only validates and
        // submits, since every field edit is already held in mUserDetail.
        final View viewGreenButton = getLayoutInflater().inflate(R.layout.titlebar_commit_green, null);
        RoundTextView roundTextView = viewGreenButton.findViewById(R.id.tv_des);
        roundTextView.setText("保存");
        getTitleBar().addViewRight(viewGreenButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        if (mUserDetail != null) {
            // Checks run top to bottom and stop at the first failure, so the user sees one toast
            // at a time. The name is required only when it can be edited; gender value 0 counts as
            // not chosen.
            if (mUserDetail.isCanEditLoginName() && TextUtils.isEmpty(mUserDetail.getRealName())) {
                showToast("请填写姓名");
                return;
            }
            if (mUserDetail.getGender() == 0) {
                showToast("请选择性别");
                return;
            }
            if (mUserDetail.isCanEditIdentity()) {
                if (TextUtils.isEmpty(mUserDetail.getIdentity())) {
                    showToast("请填写身份证");
                    return;
                }
            } else {
                // When the identity cannot be edited it is blanked on mUserDetail before the save,
                // so the value loaded from the server is sent back empty.
                mUserDetail.setIdentity("");
            }
            if (TextUtils.isEmpty(mUserDetail.getNation())) {
                showToast("请选择民族");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getJobTitle())) {
                showToast("请选择职称");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getDuties())) {
                showToast("请选择职务");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getGraduateSchool())) {
                showToast("请填写毕业院校");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getMajor())) {
                showToast("请填写所学专业");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getHighestEdu())) {
                showToast("请选择最高学历");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getDegree())) {
                showToast("请选择学位");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getPolitics())) {
                showToast("请选择政治面貌");
                return;
            }
            if (TextUtils.isEmpty(mUserDetail.getTeachingAge())) {
                showToast("请填写教龄");
                return;
            }
            // Teaching entries are required only when editable; when they are not,
            // onNetworkSuccess never fills the list, so an empty list is expected.
            if (mUserDetail.isCanEditTeachInfo() && Utils.isEmpty(getData())) {
                showToast("请选择至少一个任教信息");
                return;
            }
            // Posts the whole mUserDetail, including every dictionary code set by
            // onActivityResult; the reply goes to the else branch of onNetworkSuccess.
            exeNetworkRequest(101, NetworkRequestFactory.forceUpdateUser(mUserDetail));
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Starts the detail load here, so the header fields stay empty until the KGetDetail
        // response arrives.
        getDataFromNet();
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
        mTvPolitics.setOnClickListener(this);
        mTvDegree.setOnClickListener(this);
        mTvTeachingExperience.setOnClickListener(this);
    }

    @Override
    public void getDataFromNet() {
        showLoadingDialog();
        exeNetworkRequest(KGetDetail, NetworkRequestFactory.getMyUserDetail());
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (requestCode == KGetDetail) {
            // The detail reply is parsed into a TeachingInfoListResponse, which carries both the
            // user detail (getInstance) and the teaching list (getData); every other code gets a
            // plain BaseResponse, and onNetworkSuccess casts to match.
            return JsonParser.parseTeachingInfoList(response.getText());
        } else {
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        // Runs on every result before any branch, whichever request produced it.
        UserInfoUtil.loginByError(result);
        dismissLoadingDialog();
        if (requestCode == KGetDetail) {
            TeachingInfoListResponse response = (TeachingInfoListResponse) result;
            if (response.isSuccess()) {
                mUserDetail = response.getInstance();
                setMyInfo();
                // The grid is filled only when teaching info is editable; otherwise the list stays
                // as it was and the teaching section is hidden by setMyInfo.
                if (mUserDetail.isCanEditTeachInfo()) {
                    setData(response.getData());
                    invalidate();
                    if (adapter != null) {
                        adapter.setCanEditTeachInfo(mUserDetail.isCanEditTeachInfo(), "");
                    }
                }
            } else {
                showToast(response.errorMsg);
                setViewState(2);
            }
        } else if (requestCode == KUpdateTeachingInfoList) {
            final BaseResponse stringResponse = (BaseResponse) result;
            dismissLoadingDialog();
            if (stringResponse.isSuccess()) {
                showToast("修改任教信息成功");
                // Mirrors on screen the list the server just accepted, which EditTeachingInfo
                // built without the entry at mPosition.
                getData().remove(mPosition);
                invalidate();
            } else {
                showToast(stringResponse.errorMsg);
            }
        } else {
            final BaseResponse stringResponse = (BaseResponse) result;
            dismissLoadingDialog();
            if (stringResponse.isSuccess()) {
                if (mSpUser != null && mUserDetail != null) {
                    // Stores the saved name in preferences so other screens that read real_name
                    // see the new value.
                    mSpUser.save("real_name", mUserDetail.getRealName());
                }
                // A user who has already changed the password goes on into the app; otherwise the
                // force flag sends them to ResetPasswordActivity with one-click login turned off.
                if (mSpUser.getBoolean("is_change_password")) {
                    SpUser.getInstance().save("can_one_click_login", true);
                    // The tip screen is shown only when the running build is newer than the stored
                    // one, for example version code 12 against a stored last_version of 11; equal
                    // or older goes straight to MainActivity.
                    if (DeviceUtil.getAppVersionCode() > SpConfig.getInstance().getInt("last_version")) {
                        startActivity(NewTipActivity.class);
                    } else {
                        startActivity(MainActivity.class);
                    }
                } else {
                    SpUser.getInstance().save("can_one_click_login", false);
                    Intent intent = new Intent(ForceEditUserInfoActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("force", true);
                    startActivity(intent);
                }
                showToast("修改个人信息成功");
            } else {
                showToast(stringResponse.errorMsg);
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        // A failed request of any kind, the save included, ends in the same view state as a failed
        // detail response.
        super.onNetworkError(requestCode, error);
        setViewState(2);
        dismissLoadingDialog();
    }

    @Override
    public View getHeaderView() {
        // The header holds every profile field and sits above the teaching-entry grid of the
        // recycler activity.
        View view = getLayoutInflater().inflate(R.layout.activity_force_edit_user_info_header, null);
        mTvName = view.findViewById(R.id.user_info_tv_name);
        mLayoutName = view.findViewById(R.id.layout_name);
        mTvIdCard = view.findViewById(R.id.user_info_tv_id_card);
        mLayoutIdCard = view.findViewById(R.id.layout_id_card);
        mTvPhone = view.findViewById(R.id.user_info_tv_phone);
        mTvGender = view.findViewById(R.id.user_info_tv_gender);
        mTvNationName = view.findViewById(R.id.user_info_tv_nation_name);
        mTvJobTitleName = view.findViewById(R.id.user_info_tv_job_title_name);
        mTvDutiesName = view.findViewById(R.id.user_info_tv_duties_name);
        mTvHighestEduName = view.findViewById(R.id.user_info_tv_highest_edu_name);
        mTvGraduateSchool = view.findViewById(R.id.user_info_tv_graduate_school);
        mTvMajor = view.findViewById(R.id.user_info_tv_major);
        mTvAddTeachingInfo = view.findViewById(R.id.user_info_tv_add_teaching_info);
        mLayoutTeachingInfo = view.findViewById(R.id.layout_teaching_info);
        mTvPolitics = view.findViewById(R.id.user_info_tv_politics);
        mTvDegree = view.findViewById(R.id.user_info_tv_degree);
        mTvTeachingExperience = view.findViewById(R.id.user_info_tv_teaching_experience);
        return view;
    }

    private void setMyInfo() {
        // Each editable-only section is hidden, not just disabled, when its flag is false; the
        // matching click cases also check the same flags and show can_not_modify.
        if (mUserDetail.isCanEditLoginName()) {
            showView(mLayoutName);
        } else {
            goneView(mLayoutName);
        }
        if (mUserDetail.isCanEditIdentity()) {
            showView(mLayoutIdCard);
        } else {
            goneView(mLayoutIdCard);
        }
        if (mUserDetail.isCanEditTeachInfo()) {
            showView(mLayoutTeachingInfo);
        } else {
            goneView(mLayoutTeachingInfo);
        }
        mTvName.setText(mUserDetail.getRealName());
        mTvIdCard.setText(mUserDetail.getIdentity());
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
        // The phone comes from preferences, not from mUserDetail. A validated phone is shown
        // masked in grey; otherwise a green bind prompt is shown.
        if (mSpUser.getBoolean("phone_validate")) {
            mTvPhone.setText(NumberUtil.hidePhoneNumberMid(mSpUser.getString("phone")));
            mTvPhone.setTextColor(ResLoader.getColor(R.color.c_959a9a));
        } else {
            mTvPhone.setText("去绑定");
            mTvPhone.setTextColor(ResLoader.getColor(R.color.dark_green));
        }
    }

    private void setGender() {
        // Value 1 shows 男; any other value, including the unset 0, shows 女.
        mTvGender.setText(mUserDetail.getGender() == 1 ? "男" : "女");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.user_info_tv_add_teaching_info: {
                if (mUserDetail.isCanEditTeachInfo()) {
                    Intent intent = new Intent(ForceEditUserInfoActivity.this, AddTeachingInfoPopupActivity.class);
                    // Passes the full current list so the popup can build on it; the popup's
                    // result replaces the whole list in onActivityResult.
                    intent.putExtra("all_list", (ArrayList) getData());
                    startActivityForResult(intent, KCodeAddTeachingInfo);
                } else {
                    showToast(R.string.can_not_modify);
                }
            }
            break;
            case R.id.user_info_tv_degree:
                // Choice pickers get the current display name, the request code and the current
                // dictionary code; the chosen Dictionary comes back as the extra "data".
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 11, "'Degree'", "选择学位", mUserDetail.getDegreeName(), KCodeEditDegree, mUserDetail.getDegree());
                break;
            case R.id.user_info_tv_duties_name:
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 7, "'Duties'", "选择职务", mUserDetail.getDutiesName(), KCodeChangeDuties, mUserDetail.getDuties());
                break;
            case R.id.user_info_tv_gender: {
                Intent intent = new Intent(ForceEditUserInfoActivity.this, ChooseGenderActivity.class);
                intent.putExtra("gender", mUserDetail.getGender());
                intent.putExtra("force", true);
                startActivityForResult(intent, KCodeChangeGender);
            }
            break;
            case R.id.user_info_tv_graduate_school:
                // Text editors get the current value and a request code; the edited text comes
                // back as the string extra "data".
                ActivityUtil.startForceEditUserInfoItemForResult(ForceEditUserInfoActivity.this, 3, "修改毕业院校", "毕业院校", mUserDetail.getGraduateSchool(), 100, KCodeChangeGraduateSchool);
                break;
            case R.id.user_info_tv_highest_edu_name:
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 8, "'HighestEdu'", "选择最高学历", mUserDetail.getHighestEduName(), KCodeChangeHighestEdu, mUserDetail.getHighestEdu());
                break;
            case R.id.user_info_tv_id_card: {
                if (mUserDetail.isCanEditIdentity()) {
                    ActivityUtil.startForceEditUserInfoItemForResult(ForceEditUserInfoActivity.this, 2, "修改身份证", "身份证", mUserDetail.getIdentity(), 18, KCodeChangeIdCard);
                } else {
                    showToast(R.string.can_not_modify);
                }
                break;
            }
            case R.id.user_info_tv_job_title_name:
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 6, "'JobTitle'", "选择职称", mUserDetail.getJobTitleName(), KCodeChangeJobTitle, mUserDetail.getJobTitle());
                break;
            case R.id.user_info_tv_major:
                ActivityUtil.startForceEditUserInfoItemForResult(ForceEditUserInfoActivity.this, 4, "修改所学专业", "所学专业", mUserDetail.getMajor(), 100, KCodeChangeGraduateMajor);
                break;
            case R.id.user_info_tv_name: {
                if (mUserDetail.isCanEditLoginName()) {
                    ActivityUtil.startForceEditUserInfoItemForResult(ForceEditUserInfoActivity.this, 1, "修改姓名", "姓名", mUserDetail.getRealName(), 20, KCodeChangeRealName);
                } else {
                    showToast(R.string.can_not_modify);
                }
                break;
            }
            case R.id.user_info_tv_nation_name:
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 5, "'Nation'", "选择民族", mUserDetail.getNationName(), KCodeChangeNation, mUserDetail.getNation());
                break;
            // The phone is not edited here: it opens rebind when a validated phone exists,
            // otherwise bind. The display is refreshed later by onGlobalNotify.
            case R.id.user_info_tv_phone: {
                if (mSpUser.getBoolean("phone_validate")) {
                    startActivity(RebindPhoneActivity.class);
                } else {
                    startActivity(BindPhoneActivity.class);
                }
                break;
            }
            case R.id.user_info_tv_politics:
                ActivityUtil.startForceChooseUserInfoItemForResult(ForceEditUserInfoActivity.this, 10, "'Politics'", "选择政治面貌", mUserDetail.getPoliticsName(), KCodeEditPolitics, mUserDetail.getPolitics());
                break;
            case R.id.user_info_tv_teaching_experience:
                ActivityUtil.startForceEditUserInfoItemForResult(ForceEditUserInfoActivity.this, 12, "修改教龄", "教龄", mUserDetail.getTeachingAge(), 2, KCodeEditTeachingExperience);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdapterClick(int position, View v) {
        if (v.getId() == R.id.item_teaching_info_iv_del) {
            // The delete icon is refused while only one entry remains, so the list can never be
            // emptied through this path.
            if (getData().size() == 1) {
                showToast("至少保留一条任教信息");
            } else {
                showTipsDialog(position);
            }
        }
    }

    private void EditTeachingInfo(int position) {
        // Repeats the one-entry guard because the dialog can confirm after the list has changed.
        if (getData().size() == 1) {
            showToast("至少保留一条任教信息");
            return;
        }
        mPosition = position;
        showLoadingDialog();
        // Builds the list the server should keep: with entries A, B and C and position 1, it sends
        // A and C.
        ArrayList<TeachingInfo> mTeachingInfoList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (i != position) {
                mTeachingInfoList.add(getItem(i));
            }
        }
        // Sends only the teaching list, separately from the full save in commit, and removes the
        // entry locally only after the server reports success.
        exeNetworkRequest(KUpdateTeachingInfoList, NetworkRequestFactory.updateUser(new UpdateUser.Builder().teachingInfoList(mTeachingInfoList).build()));
    }

    /**
     * 显示删除任教信息弹框
     */
    private void showTipsDialog(int position) {
        GlobalDialog dialog = DialogUtil.getDoubleButtonDialog(ForceEditUserInfoActivity.this, "提示", "确定删除吗？", "取消", "确定");
        dialog.setOnDialogClickListener(which -> {
            // Only the value 2 leads to a deletion; any other button value does nothing here.
            if (which == 2) {
                if (mUserDetail.isCanEditTeachInfo()) {
                    EditTeachingInfo(position);
                } else {
                    showToast(R.string.can_not_modify);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor leaves mUserDetail and the header unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case KCodeChangeGender: {
                mUserDetail.setGender(data.getIntExtra("gender", 1));
                setGender();
            }
            break;
            case KCodeChangeNation: {
                Dictionary nation = (Dictionary) data.getSerializableExtra("data");
                if (nation != null) {
                    // Both parts are stored: the code is what commit checks and sends, and the
                    // name is what the header shows.
                    mUserDetail.setNationName(nation.dicName);
                    mUserDetail.setNation(nation.dicCode);
                    mTvNationName.setText(nation.dicName);
                }
            }
            break;
            case KCodeChangeJobTitle: {
                Dictionary jobTitle = (Dictionary) data.getSerializableExtra("data");
                if (jobTitle != null) {
                    mUserDetail.setJobTitleName(jobTitle.dicName);
                    mUserDetail.setJobTitle(jobTitle.dicCode);
                    mTvJobTitleName.setText(jobTitle.dicName);
                }
            }
            break;
            case KCodeChangeDuties: {
                Dictionary duties = (Dictionary) data.getSerializableExtra("data");
                if (duties != null) {
                    mUserDetail.setDutiesName(duties.dicName);
                    mUserDetail.setDuties(duties.dicCode);
                    mTvDutiesName.setText(duties.dicName);
                }
            }
            break;
            case KCodeChangeHighestEdu: {
                Dictionary highestEdu = (Dictionary) data.getSerializableExtra("data");
                if (highestEdu != null) {
                    mUserDetail.setHighestEduName(highestEdu.dicName);
                    mUserDetail.setHighestEdu(highestEdu.dicCode);
                    mTvHighestEduName.setText(highestEdu.dicName);
                }
            }
            break;
            case KCodeChangeRealName: {
                final String name = data.getStringExtra("data");
                mUserDetail.setRealName(name);
                mTvName.setText(name);
                // Unlike other fields, the name is written to preferences and broadcast right
                // away, before commit runs.
                UserInfoUtil.saveUserInfo("real_name", name);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_user_real_name);
            }
            break;
            case KCodeChangeIdCard: {
                final String idCard = data.getStringExtra("data");
                mUserDetail.setIdentity(idCard);
                // The full number is kept in mUserDetail for the save, while only a masked form is
                // shown.
                mTvIdCard.setText(NumberUtil.hideIdCardNumberMid(idCard));
            }
            break;
            case KCodeChangeGraduateSchool: {
                final String graduateSchool = data.getStringExtra("data");
                mUserDetail.setGraduateSchool(graduateSchool);
                mTvGraduateSchool.setText(graduateSchool);
            }
            break;
            case KCodeChangeGraduateMajor: {
                final String major = data.getStringExtra("data");
                mUserDetail.setMajor(major);
                mTvMajor.setText(major);
            }
            break;
            case KCodeAddTeachingInfo: {
                ArrayList<TeachingInfo> list = (ArrayList<TeachingInfo>) data.getSerializableExtra("data");
                mUserDetail.setTeachingInfoList(list);
                // The returned list replaces both the detail's list and the grid data.
                setData(list);
                invalidate();
                // Scrolls toward the end of the grid so the newly added entry is in view.
                smoothScrollToPosition(getData().size());
            }
            break;
            case KCodeEditDegree: {
                Dictionary degree = (Dictionary) data.getSerializableExtra("data");
                if (degree != null) {
                    mUserDetail.setDegree(degree.dicCode);
                    mUserDetail.setDegreeName(degree.dicName);
                    mTvDegree.setText(degree.dicName);
                }
            }
            break;
            case KCodeEditPolitics: {
                // The local is named degree but holds the politics choice; it fills only the
                // politics fields.
                Dictionary degree = (Dictionary) data.getSerializableExtra("data");
                if (degree != null) {
                    mUserDetail.setPolitics(degree.dicCode);
                    mUserDetail.setPoliticsName(degree.dicName);
                    mTvPolitics.setText(degree.dicName);
                }
            }
            break;
            case KCodeEditTeachingExperience: {
                // The returned text is parsed as an int and written back in decimal form, so "05"
                // is stored and shown as "5".
                int teachingExperience = Integer.parseInt(data.getStringExtra("data"));
                mUserDetail.setTeachingAge(String.valueOf(teachingExperience));
                mTvTeachingExperience.setText(String.valueOf(teachingExperience));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType tNotifyType, Object object) {
        super.onGlobalNotify(tNotifyType, object);
        switch (tNotifyType) {
            case update_user_phone: {
                // The phone state is reread from preferences, as in setMyInfo, and the new number
                // is copied into mUserDetail so a later save carries it.
                if (mSpUser.getBoolean("phone_validate")) {
                    mTvPhone.setText(NumberUtil.hidePhoneNumberMid(mSpUser.getString("phone")));
                    mUserDetail.setPhone(mSpUser.getString("phone"));
                } else {
                    mTvPhone.setText("去绑定");
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Two columns, so teaching entries appear two per row under the header.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Kept in a field so the detail response can pass the edit permission to the adapter.
        adapter = new TeachingInfoAdapter();
        return adapter;
    }

    private String mEDitType = "";

    @Override
    public void finish() {
        // When opened while switching project, closing this screen clears the stored token,
        // broadcasts logout and opens LoginActivity, so the user cannot continue with an
        // incomplete profile.
        if (UserOrgRoleListActivity.switchProject.equals(mEDitType)) {
            SpUser.getInstance().save("user_token", "");
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.login_out);
            startActivity(LoginActivity.class);
        }
        super.finish();
        // The cached teaching-info base list is cleared after every close, whatever the type.
        DataUtil.setTeachingInfoBaseList(null);
    }
}
