/*
 * Shows the users who have not yet signed in for one activity step. The header holds a sign-in
 * state label, a search box and an empty layout. Tapping a row sends a proxy sign-in request. On
 * success, the row is removed and the returned record is published as add_sign_item for the signed
 * list. When the user is a manager, the fragment also shows an image toast and publishes
 * update_huodong_detail. Users whose signature was cancelled come back through del_sign_item. The
 * initial state comes from a field set by the factory.
 */
package open.school.app.fragment.huodong;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.utils.InputUtil;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.huodong.UnSignUserAdapter;
import open.school.app.bean.huodong.GetSignUserListInstance;
import open.school.app.bean.huodong.SignUser;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.SignUserListResponse;
import open.school.app.network.response.huodong.SignUserResponse;
import open.school.app.utils.Utils;

/**
 * 签到
 * 未签到列表
 */
public class UnSignUserListFragment extends BaseRecyclerFragment<SignUser> {

    /**
     * Request codes: 0 for a proxy sign-in and 1 for the list. onNetworkResponse and
     * onNetworkSuccess branch on these codes.
     */
    private final int SignCode = 0;
    private final int GetListCode = 1;
    //签到状态
    private int mSignState;

    private int mActivityId;
    private int mStepId;

    /**
     * The empty layout sits inside the header, so it is shown under the search box instead of
     * replacing the list.
     */
    private LinearLayout mEmptyLayout;
    //搜索框
    private EditText mSearchPerson;

    //签到状态更新
    private TextView mTvState;

    private String name;

    /**
     * mPosition and mIsManager are captured at the tap and used when the sign-in response arrives.
     */
    private int mPosition;
    private boolean mIsManager;//是否是管理员

    /**
     * Stores the state in a field only, not in arguments.
     */
    public static UnSignUserListFragment getInstance(int state) {
        UnSignUserListFragment fragment = new UnSignUserListFragment();
        fragment.mSignState = state;
        return fragment;
    }

    @Override
    public void getDataFromNet() {
        // Passes 1 as the last argument, where the signed list passes 2 to the same request.
        exeNetworkRequest(GetListCode, NetworkRequestFactory.getSignUserList(mActivityId, mStepId, name, 1));
    }

    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        mStepId = getIntent().getIntExtra("step_id", 0);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getDataFromNet();
        // mTvState comes from the header, so the header must have been built before this point.
        updateHeader(mSignState);
        invalidate();

        //搜索框的监听事件
        mSearchPerson.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // 判断是否是“search”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 获取输入框中输入的文本
                    name = mSearchPerson.getText().toString().trim();
                    InputUtil.hideKeyboard(mSearchPerson);
                    getDataFromNet();
                }
                return true;
            }
        });
    }

    /**
     * 刷新数据
     */
    public void updateData(int signState) {
        if (mSearchPerson != null) {
            mSearchPerson.setText("");
            name = mSearchPerson.getText().toString().trim();
        }
        updateHeader(signState);
        getDataFromNet();
        invalidate();
    }

    /**
     * Chooses the label text and colour: 1 gives not started in grey, 2 gives teacher signing and
     * 4 gives proxy signing, both in green, and any other value, such as 3, gives ended in grey.
     */
    private void updateHeader(int state) {

        if (state == 1) {//签到未开始
            mTvState.setText("签到未开始");
            mTvState.setTextColor(ResLoader.getColor(R.color.c_c9));
        } else if (state == 2 || state == 4) {
            if (state == 2)
                mTvState.setText("教师签到中");
            else
                mTvState.setText("代签进行中");
            mTvState.setTextColor(ResLoader.getColor(R.color.c_00bb72));
        } else {
            mTvState.setText("签到已结束");
            mTvState.setTextColor(ResLoader.getColor(R.color.c_c9));
        }
    }

    @Override
    public View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.fragment_unsign_user_list_header, null);
        mTvState = (TextView) headerView.findViewById(R.id.unsign_user_list_tv_state);
        mSearchPerson = (EditText) headerView.findViewById(R.id.ed_search_person);
        mEmptyLayout = (LinearLayout) headerView.findViewById(R.id.empty_layout);
        return headerView;
    }

    @Override
    public void onAdapterClick(int position, View view) {
        SignUser item = getItem(position);
        mPosition = position;
        // The manager flag is read now because the response branch uses it to choose which
        // feedback to show.
        mIsManager = item.isManager();
        showLoadingDialog();
        exeNetworkRequest(SignCode, NetworkRequestFactory.agentSignRecord(mActivityId, mStepId, item.getUserID()));
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        if (requestType == GetListCode)
            return JsonParser.parseSignUserList(response.getText());

        return JsonParser.parseAgentSignRecord(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestType, Object response) {
        if (requestType == GetListCode) {
            SignUserListResponse rp = (SignUserListResponse) response;
            if (rp.success) {
                setData(((GetSignUserListInstance) rp.getInstance()).getSignList());
                if (TextUtils.isEmpty(name))
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_unsign_list, ((GetSignUserListInstance) rp.getInstance()).getSignList().size());
                invalidate();
            } else {
                showToast(rp.getErrorMsg());
            }
        } else {
            dismissLoadingDialog();
            SignUserResponse rp = (SignUserResponse) response;

            if (rp.isSuccess()) {
                if (mIsManager) {
                    ToastUtil.showImageToast(getActivity(), R.drawable.bg_item_excellent_course);
                    // The detail update makes the step list and the member lists in this package
                    // reload.
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_huodong_detail);
                } else
                    showToast("代签成功");
                remove(mPosition);
                invalidate();
                // Marks the returned record with setCan(true) before handing it to the signed
                // list.
                rp.getInstance().setCan(true);
                // The signed list inserts this record at its top.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.add_sign_item, rp.getInstance());
            } else {
                showToast(rp.getErrorMsg());
            }
        }

        showOrHideEmptyView();
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        if (requestType != GetListCode) {
            dismissLoadingDialog();
            showToast("签到失败，请稍后再试");
        }
    }

    /**
     * 显示或隐藏空布局
     */
    private void showOrHideEmptyView() {
        // When mEmptyLayout is null, the code takes the else branch.
        if (Utils.isEmpty(getData()) && mEmptyLayout != null) {
            showView(mEmptyLayout);
        } else {
            goneView(mEmptyLayout);
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new UnSignUserAdapter();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        // Takes back a user whose signature the signed list has just cancelled, and puts them at
        // the top.
        if (type == GlobalNotifier.TNotifyType.del_sign_item) {
            addItem(0, (SignUser) object);
            invalidate();
            showOrHideEmptyView();
        }
    }
}
