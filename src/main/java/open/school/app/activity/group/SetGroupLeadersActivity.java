/*
 * Lets the user pick group leaders from a member list indexed by letter, with a header section of
 * candidate leaders titled with mGroupLeader, and returns the picks to the caller. Members come
 * from the response cached in DataUtil or, when none is cached, from a request chosen by the group
 * type; in both paths members already marked as chosen are gathered into mChooseLeaders. Selection
 * is toggled from a list row, from a chip in the grid of picked members, or by an
 * update_group_member_list notification, and each path keeps mChooseLeaders, the chip adapter and
 * the member's choose flag in step. Tapping confirm returns mChooseLeaders under "choose_result".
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
import open.school.app.adapter.group.AddGroupLeaderAdapter;
import open.school.app.adapter.group.AddedGroupMemberAdapter;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupMemberForAddListResponse;
import open.school.app.utils.DataUtil;
import open.school.app.utils.Utils;

/**
 * 设置组长
 */
public class SetGroupLeadersActivity extends BaseActivity {

    private IndexableLayout mLayoutMembers;// 组/班成员列表
    private WrapRecyclerView mRvChoose;// 已选择成员列表
    private AddedGroupMemberAdapter mAddedAdapter;
    private AddGroupLeaderAdapter mAdapter;// 组/班成员列表适配器

    /**
     * Used as the title of the header section that holds the leader candidates, both for cached
     * and freshly loaded data.
     */
    private final String mGroupLeader = "组长";
    /**
     * Read from the "teacher_group_type" extra and sent with the type-1 member request.
     */
    private int KTeacherGroupType;// 班主任类型

    /**
     * Shared by every selection path and handed back whole in the result intent, so it must hold
     * exactly the members whose choose flag is true.
     */
    private ArrayList<GroupMemberForAdd> mChooseLeaders;// 选择成员列表
    /**
     * The field default is replaced in initData, where a missing "type" extra gives 1, the type
     * that enforces at least one leader.
     */
    private int mGroupType = 0;// 组的类型
    /**
     * Besides picking the request for non-type-1 groups, a value of 0 makes a successful load
     * preselect only the first leader.
     */
    private int mGroupId = 0;// 组id


    @Override
    public void initData() {
        mChooseLeaders = new ArrayList<>();
        mAdapter = new AddGroupLeaderAdapter(this);
        mAddedAdapter = new AddedGroupMemberAdapter();
        KTeacherGroupType = getIntent().getIntExtra("teacher_group_type", 0);
        mGroupType = getIntent().getIntExtra("type", 1);
        mGroupId = getIntent().getIntExtra("id", 0);
        // Configures the shared Pinyin converter with a city-name lexicon before any list data is
        // set, so conversions done later use it.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("设置组长");
        // The result is set even when nothing is chosen; the caller receives an empty list in that
        // case.
        getTitleBar().addTextViewRight("确定", ResLoader.getColor(R.color.c_00bb72), view -> {
            Intent intent = new Intent();
            intent.putExtra("choose_result", mChooseLeaders);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void findViews() {
        mRvChoose = findViewById(R.id.group_recycler_choose);
        mLayoutMembers = findViewById(R.id.group_layout_members);
    }

    @Override
    public void setViewsValue() {
        // 设置全体成员
        mLayoutMembers.setLayoutManager(new LinearLayoutManager(this));

        mLayoutMembers.setCompareMode(0);
        mLayoutMembers.setAdapter(mAdapter);
        mLayoutMembers.setOverlayStyle_Center();
        // 禁用所有字母表提示
        mLayoutMembers.showAllLetter(false);
        mLayoutMembers.setOverlayStyle_MaterialDesign(ResLoader.getColor(R.color.dark_green));

        // 动态修改已选人员列表高度
        mRvChoose.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                try {
                    // Height grows in whole rows of 59dp with at most 4 chips per row and stops at
                    // 3 rows, for example 5 chips give 118dp and 12 chips give 177dp; width is
                    // always the screen width.
                    int totalItem = mAddedAdapter.getCount();
                    int calculatedHeight = totalItem == 0 ? 0 :
                            (totalItem <= 4 ? FitDpUtil.dp2px(59, SetGroupLeadersActivity.this) : // 每行最多4个item，所以计算小于等于4的情况
                                    (totalItem <= 8 ? FitDpUtil.dp2px(118, SetGroupLeadersActivity.this) : FitDpUtil.dp2px(177, SetGroupLeadersActivity.this)));// 计算小于等于8的情况
                    setMeasuredDimension(Screen.getScreenWidth(SetGroupLeadersActivity.this), calculatedHeight);
                } catch (Exception exception) {
                    // If the height calculation throws, the grid falls back to the normal
                    // measuring of GridLayoutManager.
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });

        // 全体成员点击
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // For type-1 groups, deselecting the only chosen leader is refused, so the result
            // never comes back empty from this path.
            if (mChooseLeaders.size() == 1 && entity.isChoose() && mGroupType == 1) {
                showToast("至少得选择一个组长");
                return;
            }
            // 添加成员到已选成员
            if (mChooseLeaders.contains(entity)) {
                // The member is removed from the chip adapter and from mChooseLeaders and its flag
                // is cleared together, so the list row and the chip grid show the same state.
                mAddedAdapter.remove(entity);
                entity.setChoose(false);
                mChooseLeaders.remove(entity);
            } else {
                entity.setChoose(true);
                mChooseLeaders.add(entity);
                mAddedAdapter.add(entity);
            }
            // Both adapters are refreshed because the row tick and the chip grid both read the
            // member's state.
            mAddedAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        });

        // 点击已选成员删除
        mAddedAdapter.setOnAdapterClickListener((position, v) -> {
            // The position refers to the chip grid, so the member is looked up in the chip adapter
            // rather than in the full list.
            GroupMemberForAdd member = mAddedAdapter.getItem(position);
            // Applies the same type-1 minimum of one leader as the row click.
            if (mChooseLeaders.size() == 1 && member.isChoose() && mGroupType == 1) {
                showToast("至少得选择一个组长");
                return;
            }
            mAddedAdapter.remove(member);
            member.setChoose(false);
            mChooseLeaders.remove(member);
            mAddedAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        });
        mRvChoose.setAdapter(mAddedAdapter);
        if (DataUtil.getGroupMemberForAddListResponse() != null) {// 已有缓存数据
            GroupMemberForAddListResponse response = DataUtil.getGroupMemberForAddListResponse();

            List<GroupMemberForAdd> users = response.getData();
            // The callback sets view state 0, the same state used after a network load, once the
            // member list is set.
            mAdapter.setDatas(users, isRealEmpty -> setViewState(0));

            // The cached response is expected to carry a GroupMemberForLeaderListInstance; any
            // other instance type makes this cast throw.
            List<GroupMemberForAdd> leaders = ((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders();
            SimpleHeaderAdapter<GroupMemberForAdd> leaderAdapter = new SimpleHeaderAdapter<>(mAdapter, "组", mGroupLeader, leaders);
            mLayoutMembers.addHeaderAdapter(leaderAdapter);

            // Pre-chosen leaders are collected before pre-chosen ordinary members, so leader chips
            // come first in the grid.
            if (!Utils.isEmpty(leaders)) {
                for (GroupMemberForAdd member : leaders) {
                    if (member.isChoose()) {
                        mChooseLeaders.add(member);
                    }
                }
            }
            if (!Utils.isEmpty(users)) {
                for (GroupMemberForAdd member : users) {
                    if (member.isChoose()) {
                        mChooseLeaders.add(member);
                    }
                }
            }
            // Chips are filled only after both loops have run, so the grid shows the same order as
            // mChooseLeaders.
            mAddedAdapter.addAll(mChooseLeaders);
            mAddedAdapter.notifyDataSetChanged();
        } else {
            getDataFromNet();
        }

        setOnClickListener(R.id.group_layout_search);
    }

    @Override
    public void getDataFromNet() {
        // View state 1 is shown while the request runs; success or the list callback moves it to 0
        // and failure to 2.
        setViewState(1);
        if (mGroupType == 1) {
            // 加载班级教师和成员
            exeNetworkRequest(0, NetworkRequestFactory.getGroupMembersForLeader(0, KTeacherGroupType));
        } else {
            // Non-type-1 groups load their candidates by mGroupId instead of by teacher group
            // type.
            exeNetworkRequest(0, NetworkRequestFactory.getAreaGroupMembersForLeader(mGroupId));
        }
    }

    @Override
    public Object onNetworkResponse(int action, NetworkResponse response) {
        // The parsed object returned here is what onNetworkSuccess receives and casts to
        // GroupMemberForAddListResponse.
        return JsonParser.parseGroupMemberForLeaderList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int action, Object object) {
        GroupMemberForAddListResponse response = (GroupMemberForAddListResponse) object;
        if (response.isSuccess()) {
            List<GroupMemberForAdd> leaders = ((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders();
            // With no group id the first leader is chosen by default; otherwise every leader whose
            // join flag is set starts as chosen.
            if (mGroupId == 0) {
                if (!leaders.isEmpty()) {
                    leaders.get(0).setChoose(true);
                    mChooseLeaders.add(leaders.get(0));
                    mAddedAdapter.add(leaders.get(0));
                }
            } else {
                for (GroupMemberForAdd item : leaders) {
                    if (item.isJoin()) {
                        item.setChoose(true);
                        mChooseLeaders.add(item);
                        mAddedAdapter.add(item);
                    }
                }
                mAddedAdapter.notifyDataSetChanged();
            }
            mAdapter.setDatas(response.getData(), isRealEmpty -> setViewState(0));
            SimpleHeaderAdapter<GroupMemberForAdd> leaderAdapter = new SimpleHeaderAdapter<>(mAdapter, "组", mGroupLeader, leaders);
            mLayoutMembers.addHeaderAdapter(leaderAdapter);
            // Caching the response makes the next opening of this screen take the cached branch of
            // setViewsValue and skip the request.
            DataUtil.setGroupMemberForAddListResponse(response);
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int action, NetError error) {
        super.onNetworkError(action, error);
        setViewState(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.group_layout_search) {
            // 搜索班级成员
            Intent intent = new Intent(this, SearchMemberListActivity.class);
            // The search screen is opened with need_group_leader set to true and is not waited on
            // for a result.
            intent.putExtra("need_group_leader", true);
            startActivity(intent);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            case update_group_member_list:
                GroupMemberForAdd member = (GroupMemberForAdd) object;

                // Toggles the member just as a row click does, but without the type-1 check that
                // keeps at least one leader.
                if (mChooseLeaders.contains(member)) {
                    mAddedAdapter.remove(member);
                    member.setChoose(false);
                    mChooseLeaders.remove(member);
                } else {
                    member.setChoose(true);
                    mChooseLeaders.add(member);
                    mAddedAdapter.add(member);
                }
                mAdapter.notifyDataSetChanged();
                mAddedAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRetryClick() {
        // Retrying repeats the same type-dependent request, which shows the loading state again.
        getDataFromNet();
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_group_members;
    }
}
