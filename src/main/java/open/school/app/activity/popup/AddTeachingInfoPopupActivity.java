/*
 * Adds one teaching entry (school stage, grade and subject) to a user's teaching list, saves the
 * whole list to the server and returns it to the caller. The catalogue of stages is taken from
 * DataUtil's cache, or fetched from the network and then cached. In both cases a
 * teaching_info_base_list notification is published. Chosen positions arrive through global
 * notifications and index into that catalogue. Submitting builds the entry, appends it and sends
 * an update-user request. On success the list is returned under "data"; on failure the appended
 * entry is removed again.
 */
package open.school.app.activity.popup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BasePopupActivity;
import open.school.app.bean.common.SchoolStage;
import open.school.app.bean.common.SchoolStageAndSubject;
import open.school.app.bean.common.Subject;
import open.school.app.bean.user.Grade;
import open.school.app.bean.user.TeachingInfo;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.common.SchoolStageAndSubjectListResponse;
import open.school.app.post.user.UpdateUser;
import open.school.app.utils.DataUtil;

public class AddTeachingInfoPopupActivity extends BasePopupActivity {


    /**
     * Request ids checked in onNetworkResponse, onNetworkSuccess and onNetworkError: KGetList
     * means the catalogue fetch, and any other id is handled as the user update.
     */
    private final int KGetList = 0;
    private final int KUpdateUser = 1;

    /**
     * The caller's full teaching list from the "all_list" extra; the new entry is appended here,
     * and the whole list is sent to the server and handed back.
     */
    private ArrayList<TeachingInfo> mTeachingInfoList;

    /**
     * -1 means nothing has been chosen yet, and addNewTeachingInfo refuses to submit while any of
     * the three is -1. The grade and subject positions index into the lists of the stage entry at
     * mSchoolStagePosition.
     */
    private int mSchoolStagePosition = -1;
    private int mGradePosition = -1;
    private int mSubjectPosition = -1;
    /**
     * From the "user_id" extra; whether it is empty decides which update endpoint
     * addNewTeachingInfo calls.
     */
    private String mUserId;


    @Override
    public void findViews() {

    }

    @Override
    public void initData() {
        mTeachingInfoList = (ArrayList<TeachingInfo>) getIntent().getSerializableExtra("all_list");

        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_tv_cancel, R.id.popup_tv_submit);
        // When the catalogue is already cached, no request is made and the notification is
        // published at once, so listeners can read the cached list.
        if(DataUtil.getTeachingInfoBaseList() != null){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.teaching_info_base_list);
        }else{
            setViewState(1);
            // The response is parsed for KGetList in onNetworkResponse, and onNetworkSuccess
            // caches it before publishing the same notification.
            exeNetworkRequest(KGetList, NetworkRequestFactory.getSchoolStageGradeAndSubjectList());
        }
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        if(requestId == KGetList){
            return JsonParser.parseSchoolStageAndSubjectList(response.getText());
        }else{
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        if(requestId == KGetList){
            SchoolStageAndSubjectListResponse response = (SchoolStageAndSubjectListResponse) data;
            if (response.isSuccess()) {
                //全局保存基础数据信息
                DataUtil.setTeachingInfoBaseList(response.getData());
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.teaching_info_base_list);
                setViewState(0);
            } else {
                setViewState(2);
            }
        }else{//更新用户
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) data;
            if(response.isSuccess()){
                showToast("添加成功");
                //数据回传

                Intent intent = new Intent();
                // The returned list already contains the new entry, because it was appended before
                // the request was sent.
                intent.putExtra("data",mTeachingInfoList);
                setResult(RESULT_OK,intent);

                finish();
            }else{
                mTeachingInfoList.remove(mTeachingInfoList.size() - 1);
                showToast(response.errorMsg);
            }
        }

    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        if(requestId == KGetList){
            setViewState(2);
            showToast("获取任教信息列表失败，请稍后再试！");
            // A failed catalogue fetch closes the popup, since no stage, grade or subject can be
            // chosen without it.
            finish();
        }else{
            mTeachingInfoList.remove(mTeachingInfoList.size() - 1);
            showToast("添加失败，请稍后再试");
            dismissLoadingDialog();
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object msgBody) {
        super.onGlobalNotify(type, msgBody);
        switch (type){
            case choose_school_stage_position://选择学段
                mSchoolStagePosition = (int)msgBody;
                //并且需要清空年级和学科选择数据
                mGradePosition = -1;
                mSubjectPosition = -1;
                break;
            case choose_grade_position://选择年级
                mGradePosition = (int)msgBody;
                break;
            case choose_subject_position://选择学科
                mSubjectPosition = (int)msgBody;
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_add_teaching_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.popup_tv_cancel:
                finish();
                break;
            case R.id.popup_tv_submit://提交
                addNewTeachingInfo();
                break;
        }
    }

    /**
     * 添加新任教信息
     */
    private void addNewTeachingInfo() {
        // The checks run in the order stage, grade, subject, so the first missing choice decides
        // the message; for example stage 0 with grade -1 shows the grade prompt.
        if(mSchoolStagePosition == -1){
            showToast("您未做任何选择");
            return ;
        }
        if(mGradePosition == -1){
            showToast("您尚未选择年级信息");
            return ;
        }

        if(mSubjectPosition == -1){
            showToast("您尚未选择学科信息");
            return ;
        }

        //添加信息
        TeachingInfo info = new TeachingInfo();
        // Reads the cached catalogue again and casts the element. For example, stage 1, grade 2
        // and subject 0 take the second stage entry, then that entry's third grade and first
        // subject.
        SchoolStageAndSubject item = (SchoolStageAndSubject) DataUtil.getTeachingInfoBaseList().get(mSchoolStagePosition);
        SchoolStage schoolStage = item.getSchoolStage();
        info.setSchoolStageID(schoolStage.getSchoolStageID());
        info.setSchoolStageName(schoolStage.getSchoolStageName());

        Grade grade = item.getGrades().get(mGradePosition);
        info.setGradeID(grade.getGradeID());
        info.setGradeName(grade.getGradeName());

        Subject subject = item.getSubjects().get(mSubjectPosition);
        info.setSubjectID(subject.getSubjectID());
        info.setSubjectName(subject.getSubjectName());

        // The entry is added before the request and removed again if it fails, so submitting again
        // after a failure does not add a second copy.
        mTeachingInfoList.add(info);

        // The builder gets the whole list including the new entry, not only the addition.
        UpdateUser request = new UpdateUser.Builder()
                .userId(mUserId)
                .teachingInfoList(mTeachingInfoList)
                .build();

        showLoadingDialog();
        // Without a user id the plain update endpoint is used; with one, the by-id variant is
        // used.
        if(TextUtils.isEmpty(mUserId)){
            exeNetworkRequest(KUpdateUser, NetworkRequestFactory.updateUser(request));
        }else{
            exeNetworkRequest(KUpdateUser, NetworkRequestFactory.updateUserByUserId(request));
        }
    }
}
