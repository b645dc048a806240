/*
 * Filters the cached group members by name, initials or pinyin as the user types, and toggles a
 * member's selection on tap. The pool is built once in initData from the DataUtil response,
 * ordinary members first and then leaders, so it stays empty when nothing is cached. Each toggle
 * is published as update_group_member_list, which ResetGroupLeadersActivity uses to update its
 * lists. With need_group_leader set, taps only flip isChoose and refuse to drop the last selected
 * member. Otherwise they also set or clear isDelete on joined members.
 */
package open.school.app.activity.group;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.tools.TextChangedWatcher;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseRecyclerActivity;
import open.school.app.adapter.group.SearchMemberAdapter;
import open.school.app.bean.group.GroupMemberForAdd;
import open.school.app.bean.group.GroupMemberForLeaderListInstance;
import open.school.app.network.response.group.GroupMemberForAddListResponse;
import open.school.app.utils.DataUtil;
import open.school.app.utils.Utils;

/**
 * @Description 搜索成员列表
 */
public class SearchMemberListActivity extends BaseRecyclerActivity<GroupMemberForAdd> {

    private EditText mEtCondition;

    /**
     * Search pool; results are always a subset of it.
     */
    private ArrayList<GroupMemberForAdd> mAllMembers;
    private boolean mNeedGroupLeader;

    @Override
    public void initData() {
        // Picks between leader mode and plain member mode in onItemClick; false when the extra is
        // missing.
        mNeedGroupLeader = getIntent().getBooleanExtra("need_group_leader", false);
        mAllMembers = new ArrayList<>();
        if (DataUtil.getGroupMemberForAddListResponse() != null) {
            GroupMemberForAddListResponse response = DataUtil.getGroupMemberForAddListResponse();
            if (!Utils.isEmpty(response.getData())) {
                mAllMembers.addAll(response.getData());
            }
            if (!Utils.isEmpty(((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders())) {
                mAllMembers.addAll(((GroupMemberForLeaderListInstance) response.getInstance()).getLeaders());
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("搜索");
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtCondition = (EditText) findViewById(R.id.group_et_condition);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Focus and the soft keyboard are requested 500 ms after setup rather than immediately.
        new Handler().postDelayed(() -> {
            mEtCondition.setFocusable(true);
            mEtCondition.setFocusableInTouchMode(true);
            mEtCondition.requestFocus();
            InputUtil.showKeyboard(mEtCondition);
        }, 500);
        mEtCondition.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only query clears the results and hides the empty view, so
                // "no results" appears only for a real query.
                String condition = s.toString().trim();
                ArrayList<GroupMemberForAdd> datas = new ArrayList<>();
                if (TextUtils.isEmpty(condition)) {
                    getWidget().hideEmptyView();
                    setData(datas);
                    invalidate();
                } else {
                    for (GroupMemberForAdd member : mAllMembers) {
                        // Name matches on containment; initials and pinyin match on prefix after
                        // case folding. For example, "zh" matches initials starting "ZH" and
                        // pinyin starting "zh".
                        if (member.getName().contains(condition)
                                || member.getInitials().startsWith(condition.toUpperCase())
                                || member.getPinYin().startsWith(condition.toLowerCase())) {
                            datas.add(member);
                        }
                    }
                    setData(datas);
                    invalidate();
                    if (getData().isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        GroupMemberForAdd data = getItem(position);
        if (mNeedGroupLeader) {
            // Counts members that are chosen or joined, stopping past 1, because only "exactly
            // one" matters below.
            int leaderCount = 0;
            for (GroupMemberForAdd member : mAllMembers) {
                if (member.isChoose() || member.isJoin()) {
                    leaderCount++;
                }
                if (leaderCount > 1) {
                    break;
                }
            }
            // If the count is 1 and the tapped member is chosen, it is the only one counted, so
            // deselecting it is refused and nothing is published.
            if (leaderCount == 1 && data.isChoose()) {
                showToast("至少得选择一个组长");
                return;
            }
            if (data.isChoose()) {
                data.setChoose(false);
            } else {
                data.setChoose(true);
            }
        } else if (data.isChoose()) {
            if (data.isJoin()) {
                data.setDelete(true);
            }
            data.setChoose(false);
        } else {
            if (data.isJoin()) {
                data.setDelete(false);
            }
            data.setChoose(true);
        }
        invalidate();
        // Sent after every accepted toggle, carrying the same member object whose flags were just
        // changed.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_group_member_list, data);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SearchMemberAdapter();
    }

    @Override
    public View getEmptyView() {
        return Utils.getSearchEmpty(SearchMemberListActivity.this);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard opened in setViewsValue as the screen closes.
        InputUtil.hideKeyboard(mEtCondition);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_member;
    }
}
