/*
 * Edits the membership of a group: candidate users load into an alphabet-indexed list, with an
 * optional leader header, and the currently selected users appear in a grid above it. Toggling a
 * user records the change against whether they had already joined, filling mAddMembers with new
 * picks and mDelMembers with joined users who were dropped. Confirming sends either those two id
 * lists (type 1) or every id in the grid (any other type). On success the join flags are
 * committed, a dialog offers to close, and after 100 ms the net member change is published through
 * GlobalNotifier. The search page feeds selections back through onGlobalNotify, and the cached
 * candidate response in DataUtil is cleared on finish.
 */
package open.school.app.activity.group;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.Screen;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.view.recycler.WrapRecyclerView;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.adapter.group.AddGroupMemberAdapter;
import open.school.app.adapter.group.AddedGroupMemberAdapter;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.bean.group.RefreshGroupList;
import open.school.app.dialog.GlobalDialog;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupMemberForAddListResponse;
import open.school.app.utils.DataUtil;
import open.school.app.utils.DialogUtil;

public class AddGroupMemberListActivity extends BaseActivity {
    /**
     * Request codes that let the network callbacks tell the candidate load apart from the
     * membership save.
     */
    private final static int KGetList = 0;

    private final static int KEditMembers = 1;

    /**
     * Used as the header title of the leader section in the indexed list.
     */
    private final static String KGroupLeader = "组长";

    private WrapRecyclerView mRvChoose;
    private IndexableLayout mLayoutMembers;

    private AddGroupMemberAdapter mAdapter;
    private AddedGroupMemberAdapter mAddedAdapter;

    private int mGroupId = 1;

    private int mTeacherGroupType = 1;

    private int mCurrentGroupType = -1;

    /**
     * Type 1 selects the teacher-group request and save. Any other value uses the area-group
     * calls.
     */
    private int mGroupType = 1;

    /**
     * Holds users picked who had not joined. mDelMembers holds joined users who were unpicked.
     * Both are emptied only after a successful save.
     */
    private ArrayList<GroupMemberForAdd> mAddMembers;
    private ArrayList<GroupMemberForAdd> mDelMembers;

    @Override
    public void initData() {
        mGroupId = getIntent().getIntExtra("teacher_group_id", 1);
        mTeacherGroupType = getIntent().getIntExtra("teacher_group_type", 1);
        mCurrentGroupType = getIntent().getIntExtra("current_group_type", -1);
        mGroupType = getIntent().getIntExtra("type", 1);
        mAdapter = new AddGroupMemberAdapter(this);
        mAddedAdapter = new AddedGroupMemberAdapter();
        // Pinyin is configured here, before any member data is set on the indexed list.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        mAddMembers = new ArrayList<>();
        mDelMembers = new ArrayList<>();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("添加成员");
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.c_00bb72), view -> {
            updateGroupMembers();
        });
    }

    @Override
    public void findViews() {
        mRvChoose = (WrapRecyclerView) findViewById(R.id.group_recycler_choose);
        mLayoutMembers = (IndexableLayout) findViewById(R.id.group_layout_members);
    }

    @Override
    public void setViewsValue() {
        //初始化recycler
        mLayoutMembers.setLayoutManager(new LinearLayoutManager(this));
        mLayoutMembers.setCompareMode(0);
        mLayoutMembers.setAdapter(mAdapter);
        mLayoutMembers.setOverlayStyle_Center();
        mLayoutMembers.showAllLetter(false);
        mLayoutMembers.setOverlayStyle_MaterialDesign(ResLoader.getColor(R.color.c_00bb72));

        mRvChoose.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                try {
                    int itemCount = mAddedAdapter.getCount();
                    // Height grows by rows of four and stops at three rows. 0 items give 0, 1–4
                    // give 59dp, 5–8 give 118dp, and 9 or more give 177dp, so 6 selected users
                    // make the grid 118dp tall.
                    int dp = itemCount == 0 ? 0 : itemCount <= 4 ? FitDpUtil.dp2px(59, AddGroupMemberListActivity.this) :
                            itemCount <= 8 ? FitDpUtil.dp2px(118, AddGroupMemberListActivity.this) : FitDpUtil.dp2px(177, AddGroupMemberListActivity.this);
                    setMeasuredDimension(Screen.getScreenWidth(AddGroupMemberListActivity.this), dp);
                } catch (Exception e) {
                    // If the custom measure throws, the normal grid measurement is used instead.
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        mRvChoose.setAdapter(mAddedAdapter);

        //添加点击事件
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, member) -> {
            if (member.isChoose()) {
                if (member.isJoin()) {
                    member.setDelete(true);
                    mDelMembers.add(member);
                } else {
                    mAddMembers.remove(member);
                }
                member.setChoose(false);
                mAddedAdapter.remove(member);
            } else {
                if (member.isJoin()) {
                    member.setDelete(false);
                    mDelMembers.remove(member);
                } else {
                    mAddMembers.add(member);
                }
                mAddedAdapter.add(member);
                member.setChoose(true);
            }
            mAddedAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        });

        // A tap on a user in the selected grid always deselects it, following the same bookkeeping
        // as unpicking in the main list.
        mAddedAdapter.setOnAdapterClickListener((position, view) -> {
            GroupMemberForAdd member = mAddedAdapter.getItem(position);
            mAddedAdapter.remove(member);
            if (member.isJoin()) {
                member.setDelete(true);
                mDelMembers.add(member);
            } else {
                mAddMembers.remove(member);
            }
            member.setChoose(false);
            mAddedAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        });

        //添加点击事件
        setOnClickListener(R.id.group_layout_search);

        //请求数据
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        setViewState(1);
        if (mGroupType == 1) {
            exeNetworkRequest(KGetList, NetworkRequestFactory.getGroupMembersForUser(mGroupId, mTeacherGroupType));
        } else {
            exeNetworkRequest(KGetList, NetworkRequestFactory.getAreaGroupMembersForUser(mGroupId));
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (requestCode == KGetList) {
            return JsonParser.parseGroupMemberForLeaderList(response.getText());
        } else {
            return JsonParser.parseBaseResponse(response.getText());
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetList) {
            GroupMemberForAddListResponse response = (GroupMemberForAddListResponse) result;
            if (response.isSuccess()) {
                // The parsed response is kept in DataUtil until finish() resets it to null.
                DataUtil.setGroupMemberForAddListResponse(response);

                //设置列表数据
                List<GroupMemberForAdd> members = response.getData();
                // View state 0 is set from the adapter's callback once it has taken the data.
                mAdapter.setDatas(response.getData(), isInit -> setViewState(0));

                //添加组长
                GroupMemberForLeaderListInstance instance = (GroupMemberForLeaderListInstance) response.getInstance();
                List<GroupMemberForAdd> leaders = instance.getLeaders();

                if (leaders != null && !leaders.isEmpty()) {
                    // Leaders who have joined go into the grid before ordinary members, so the
                    // grid lists leaders first.
                    SimpleHeaderAdapter headerAdapter = new SimpleHeaderAdapter<>(mAdapter, "组", KGroupLeader, leaders);
                    mLayoutMembers.addHeaderAdapter(headerAdapter);
                    for (int i = 0; i < leaders.size(); i++) {
                        GroupMemberForAdd member = leaders.get(i);
                        if (member.isJoin()) {
                            mAddedAdapter.add(member);
                        }
                    }
                }

                //添加已加入的成员进入已选列表
                if (members != null) {
                    for (GroupMemberForAdd member : members) {
                        if (member.isJoin()) {
                            mAddedAdapter.add(member);
                        }
                    }
                }
                mAddedAdapter.notifyDataSetChanged();
            } else {
                setViewState(2);
            }
        } else {
            // Any other request code here is the membership save from updateGroupMembers.
            BaseResponse response = (BaseResponse) result;
            dismissLoadingDialog();
            if (response.isSuccess()) {

                // Committing the flags makes added users count as joined and removed users as not
                // joined, so later toggles are measured against the saved state.
                if (mAddMembers.size() != 0) {
                    for (GroupMemberForAdd member : mAddMembers) {
                        member.setJoin(true);
                        member.setChoose(true);
                    }
                }

                if (mDelMembers.size() != 0) {
                    for (GroupMemberForAdd member : mDelMembers) {
                        member.setJoin(false);
                        member.setDelete(false);
                        member.setChoose(false);
                    }
                }

                mAdapter.notifyDataSetChanged();

                GlobalDialog dialog = DialogUtil.getSingleButtonDialog(this, "提示", "修改组员成功", "确定");
                dialog.setOnDialogClickListener(which -> {
                    // The screen closes only when the dialog reports button 2, and otherwise it
                    // stays open after the dialog.
                    if (which == 2) {
                        finish();
                    }
                });
                dialog.show();

                // The published count is additions minus removals, so 3 added and 1 removed
                // publish 2. A plain count is sent when no current group type was passed, and a
                // RefreshGroupList carrying the type is sent otherwise. The lists are cleared
                // inside this delayed task, after their sizes have been read.
                new Handler().postDelayed(() -> {
                    if (mCurrentGroupType == -1) {
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manage_group_list_item_count, mAddMembers.size() - mDelMembers.size());
                    } else {
                        RefreshGroupList data = new RefreshGroupList();
                        data.setChangeCount(mAddMembers.size() - mDelMembers.size());
                        data.setCurrentGroupType(mCurrentGroupType);
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_manage_group_list_item_count, data);
                    }
                    mAddMembers.clear();
                    mDelMembers.clear();
                }, 100);
            } else {
                showToast("修改组员失败");
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        if (requestCode == KGetList) {
            setViewState(2);
        } else {
            dismissLoadingDialog();
            showToast("修改组员失败");
        }
    }

    private void updateGroupMembers() {
        //对用户的操作进行判断
        if (mAddMembers.size() == 0 && mDelMembers.size() == 0) {
            showToast("您未做任何人员修改");
            return;
        }

        if (mGroupType == 1) {
            //编辑组成员
            ArrayList<String> addIds = new ArrayList<>();
            ArrayList<String> delIds = new ArrayList<>();

            if (mAddMembers.size() != 0) {
                for (GroupMemberForAdd member : mAddMembers) {
                    addIds.add(member.getUserID());
                }
            }

            if (mDelMembers.size() != 0) {
                for (GroupMemberForAdd member : mDelMembers) {
                    delIds.add(member.getUserID());
                }
            }

            showLoadingDialog();
            // Sends only the differences as separate added and removed user id lists.
            exeNetworkRequest(KEditMembers, NetworkRequestFactory.saveTeacherGroupMembers(mGroupId, (ArrayList<String>) addIds, (ArrayList<String>) delIds));
        } else {
            //编辑区域组
            List<GroupMemberForAdd> members = mAddedAdapter.getData();
            ArrayList<String> userIds = new ArrayList<>();
            for (GroupMemberForAdd member : members) {
                userIds.add(member.getUserID());
            }
            exeNetworkRequest(KEditMembers, NetworkRequestFactory.saveAreaTeacherGroupMembers(mGroupId, userIds));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.group_layout_search) {
            //点击搜索成员，进入搜索页面
            startActivity(SearchMemberListActivity.class);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType msgType, Object data) {
        super.onGlobalNotify(msgType, data);
        switch (msgType) {
            case update_group_member_list:
                //来自于搜索页面，更新列表
                GroupMemberForAdd member = (GroupMemberForAdd) data;
                // The member's choose and join flags are read as the search page set them. Only
                // the add/delete lists and the grid change here, and the delete flag is left as it
                // arrived.
                if (member.isChoose()) {
                    if (member.isJoin()) {
                        mDelMembers.remove(member);
                    } else {
                        mAddMembers.add(member);
                    }
                    mAddedAdapter.add(member);
                } else {
                    if (member.isJoin()) {
                        mDelMembers.add(member);
                    } else {
                        mAddMembers.remove(member);
                    }
                    mAddedAdapter.remove(member);
                }

                mAdapter.notifyDataSetChanged();
                mAddedAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public void finish() {
        // Clears the cached candidate response on every exit, including when the success dialog
        // closes the screen.
        DataUtil.setGroupMemberForAddListResponse(null);
        super.finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_group_members;
    }
}
