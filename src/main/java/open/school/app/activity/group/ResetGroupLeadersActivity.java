/*
 * Lets the user pick group leaders from an indexed member list and returns the outcome to the
 * caller. Three lists are kept in step with the isChoose, isJoin and isDelete flags on the shared
 * GroupMemberForAdd objects: mLeaders holds every current pick, mAddMembers holds picks that were
 * not joined, and mDelMembers holds joined members that were dropped. Member data comes from the
 * response cached in DataUtil, or from a network request whose parsed response is then cached.
 * Picks change through three paths: taps on the indexed list, taps on the chosen-member grid, and
 * update_group_member_list notifications sent by the search screen. "确定" returns all three lists
 * with RESULT_OK.
 */
package open.school.app.activity.group;

import android.content.Intent;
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
import open.school.app.adapter.group.AddedGroupMemberAdapter;
import open.school.app.adapter.group.ResetGroupLeaderAdapter;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupMemberForAddListResponse;
import open.school.app.utils.DataUtil;

/**
 * @Description 设置组长
 */
public class ResetGroupLeadersActivity extends BaseActivity {

    /**
     * Four-column grid showing the chosen members, fed by mAddedAdapter.
     */
    private WrapRecyclerView mRvChoose;
    /**
     * Indexed, letter-sectioned list of every member, fed by mAdapter, with the leaders added as a
     * header section.
     */
    private IndexableLayout mLayoutMembers;

    private ResetGroupLeaderAdapter mAdapter;
    private AddedGroupMemberAdapter mAddedAdapter;
    /**
     * Chosen members whose isJoin is false.
     */
    private ArrayList<GroupMemberForAdd> mAddMembers;
    /**
     * Members with isJoin set that are currently deselected and flagged for deletion.
     */
    private ArrayList<GroupMemberForAdd> mDelMembers;
    /**
     * Every member currently chosen, whether joined or not; returned as "all_list".
     */
    private ArrayList<GroupMemberForAdd> mLeaders;
    private int mTeacherGroupType;
    private int mGroupId;

    /**
     * Title of the header section that lists the existing leaders.
     */
    private final String mGroupLeader = "组长";

    @Override
    public void initData() {
        // Both extras default to 0 when absent and are only used to build the member request.
        mTeacherGroupType = getIntent().getIntExtra("teacher_group_type", 0);
        mGroupId = getIntent().getIntExtra("teacher_group_id", 0);
        mAddMembers = new ArrayList<>();
        mDelMembers = new ArrayList<>();
        mLeaders = new ArrayList<>();
        mAdapter = new ResetGroupLeaderAdapter(this);
        mAddedAdapter = new AddedGroupMemberAdapter();
        // Pinyin is configured before setViewsValue hands any data to the adapters.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("设置组长");
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.c_00bb72),
                v -> {
                    Intent data = new Intent();
                    data.putExtra("add_list", mAddMembers);
                    data.putExtra("del_list", mDelMembers);
                    data.putExtra("all_list", mLeaders);
                    setResult(RESULT_OK, data);
                    finish();
                });
    }

    @Override
    public void findViews() {
        mRvChoose = (WrapRecyclerView) findViewById(R.id.group_recycler_choose);
        mLayoutMembers = (IndexableLayout) findViewById(R.id.group_layout_members);
    }

    @Override
    public void setViewsValue() {
        mLayoutMembers.setLayoutManager(new LinearLayoutManager(ResetGroupLeadersActivity.this));
        mLayoutMembers.setCompareMode(0);
        mLayoutMembers.setAdapter(mAdapter);
        mLayoutMembers.setOverlayStyle_Center();
        mLayoutMembers.showAllLetter(false);
        mLayoutMembers.setOverlayStyle_MaterialDesign(ResLoader.getColor(R.color.dark_green));

        // The grid height steps with the chosen count: 0 gives 0, 1–4 gives 48+11 dp, 5–8 gives
        // 107+11 dp, and 9 or more is capped at 166+11 dp. For example, 6 chosen members give 118
        // dp. Width is always the screen width, and any exception falls back to the default
        // measurement.
        mRvChoose.setLayoutManager(new GridLayoutManager(ResetGroupLeadersActivity.this, 4) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                try {
                    int count = mAddedAdapter.getCount();
                    int height;
                    if (count == 0) {
                        height = 0;
                    } else if (count <= 4) {
                        height = FitDpUtil.dp2px(48f + 11f, ResetGroupLeadersActivity.this);
                    } else if (count <= 8) {
                        height = FitDpUtil.dp2px(107f + 11f, ResetGroupLeadersActivity.this);
                    } else {
                        height = FitDpUtil.dp2px(166f + 11f, ResetGroupLeadersActivity.this);
                    }
                    setMeasuredDimension(Screen.getScreenWidth(ResetGroupLeadersActivity.this), height);
                } catch (Exception e) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        mRvChoose.setAdapter(mAddedAdapter);

        // Toggles the tapped member's selection and updates the three lists to match.
        mAdapter.setOnItemContentClickListener((view, headid, adapterPosition, data) -> {
            // On deselect, a joined member is flagged for deletion, and an unjoined one is only
            // dropped from the pending additions.
            if (data.isChoose()) {
                mLeaders.remove(data);
                if (data.isJoin()) {
                    data.setDelete(true);
                    mDelMembers.add(data);
                } else {
                    mAddMembers.remove(data);
                }
                data.setChoose(false);
                mAddedAdapter.remove(data);
            } else {
                // Re-selecting a joined member cancels its pending deletion instead of adding it
                // as new.
                mLeaders.add(data);
                if (data.isJoin()) {
                    data.setDelete(false);
                    mDelMembers.remove(data);
                } else {
                    mAddMembers.add(data);
                }
                mAddedAdapter.add(data);
                data.setChoose(true);
            }
            mAdapter.notifyDataSetChanged();
            mAddedAdapter.notifyDataSetChanged();
        });

        // A tap in the grid always deselects, mirroring the deselect branch of the list handler.
        mAddedAdapter.setOnAdapterClickListener((position, view) -> {
            GroupMemberForAdd data = mAddedAdapter.getItem(position);
            mAddedAdapter.remove(data);
            if (data.isJoin()) {
                data.setDelete(true);
                mDelMembers.add(data);
            } else {
                mAddMembers.remove(data);
            }
            data.setChoose(false);
            mAdapter.notifyDataSetChanged();
            mAddedAdapter.notifyDataSetChanged();
            mLeaders.remove(data);
        });

        // A cached response may carry flags changed on an earlier visit, so the lists are rebuilt
        // from isChoose and isDelete rather than from isJoin alone.
        if (DataUtil.getGroupMemberForAddListResponse() != null) {
            GroupMemberForAddListResponse response = DataUtil.getGroupMemberForAddListResponse();
            List<GroupMemberForAdd> data = response.getData();
            // The callback switches the view to content once the adapter has taken the data.
            mAdapter.setDatas(data, datas -> {
                setViewState(0);
            });
            // Relies on the response instance being a GroupMemberForLeaderListInstance.
            List<GroupMemberForAdd> leaders = ((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders();
            SimpleHeaderAdapter headerAdapter = new SimpleHeaderAdapter<>(mAdapter, "组", mGroupLeader, leaders);
            mLayoutMembers.addHeaderAdapter(headerAdapter);
            // Leaders and ordinary members go through the same rules. Chosen members enter
            // mLeaders and the grid, chosen unjoined ones also enter mAddMembers, and joined
            // members flagged for deletion enter mDelMembers.
            for (GroupMemberForAdd leader : leaders) {
                if (leader.isChoose()) {
                    mLeaders.add(leader);
                    mAddedAdapter.add(leader);
                    if (!leader.isJoin()) {
                        mAddMembers.add(leader);
                    }
                }
                if (leader.isJoin() && leader.isDelete()) {
                    mDelMembers.add(leader);
                }
            }
            for (GroupMemberForAdd member : data) {
                if (member.isChoose()) {
                    mLeaders.add(member);
                    mAddedAdapter.add(member);
                    if (!member.isJoin()) {
                        mAddMembers.add(member);
                    }
                }
                if (member.isJoin() && member.isDelete()) {
                    mDelMembers.add(member);
                }
            }
            mAddedAdapter.notifyDataSetChanged();
        } else {
            // No cache yet, so the members are fetched; onNetworkSuccess fills and caches them.
            getDataFromNet();
        }

        setOnClickListener(R.id.group_layout_search);
    }

    @Override
    public void getDataFromNet() {
        // State 1 is shown while loading; failures switch to state 2, which offers retry.
        setViewState(1);
        exeNetworkRequest(0, NetworkRequestFactory.getGroupMembersForLeader(mGroupId, mTeacherGroupType));
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) {
        // Parsing happens here, and the parsed object reaches onNetworkSuccess as result.
        return JsonParser.parseGroupMemberForLeaderList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object result) {
        GroupMemberForAddListResponse response = (GroupMemberForAddListResponse) result;
        if (response.isSuccess()) {
            setViewState(0);
            mAdapter.setDatas(response.getData(), datas -> {
                setViewState(0);
            });
            List<GroupMemberForAdd> leaders = ((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders();
            SimpleHeaderAdapter headerAdapter = new SimpleHeaderAdapter<>(mAdapter, "组", mGroupLeader, leaders);
            mLayoutMembers.addHeaderAdapter(headerAdapter);
            // In a fresh response every joined member starts selected. mAddMembers and mDelMembers
            // stay empty because nothing has changed yet.
            for (GroupMemberForAdd leader : leaders) {
                if (leader.isJoin()) {
                    leader.setChoose(true);
                    mAddedAdapter.add(leader);
                    mLeaders.add(leader);
                }
            }
            for (GroupMemberForAdd member : response.getData()) {
                if (member.isJoin()) {
                    member.setChoose(true);
                    mAddedAdapter.add(member);
                    mLeaders.add(member);
                }
            }
            mAddedAdapter.notifyDataSetChanged();
            // Caches the response, so reopening this screen or the search screen reads the same
            // member objects without a request.
            DataUtil.setGroupMemberForAddListResponse(response);
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        setViewState(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.group_layout_search) {
            startActivity(SearchMemberListActivity.class);
        }
    }

    /**
     * Handles the toggle published by SearchMemberListActivity, which has already flipped
     * isChoose, so this reads the member's new state and applies the same list rules as the tap
     * handlers.
     */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object arg) {
        super.onGlobalNotify(type, arg);
        switch (type) {
            case update_group_member_list:
                GroupMemberForAdd member = (GroupMemberForAdd) arg;
                if (member.isChoose()) {
                    mLeaders.add(member);
                    if (member.isJoin()) {
                        mDelMembers.remove(member);
                    } else {
                        mAddMembers.add(member);
                    }
                    mAddedAdapter.add(member);
                } else {
                    mLeaders.remove(member);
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
        // Retry repeats the full fetch; returning true reports the click as handled.
        getDataFromNet();
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_group_members;
    }
}
