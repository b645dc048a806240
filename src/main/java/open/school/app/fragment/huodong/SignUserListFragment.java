/*
 * Shows the users already signed in for one activity step, with a search box in the list header.
 * Tapping a row sends a request that cancels that signature. Responses are sent by request code: 1
 * for the list, and any other code for a cancel. After a full (unfiltered) list load, the fragment
 * publishes the list size. A cancelled user is published as del_sign_item so that the unsigned
 * list can take it back. Users signed in from the unsigned list arrive as add_sign_item and are
 * inserted at the top.
 */
package open.school.app.fragment.huodong;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.InputUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.huodong.SignUserAdapter;
import open.school.app.bean.huodong.GetSignUserListInstance;
import open.school.app.bean.huodong.SignUser;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.BaseResponse;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.SignUserListResponse;
import open.school.app.utils.Utils;

/**
 * 签到
 * 签到列表
 */
public class SignUserListFragment extends BaseRecyclerFragment<SignUser> {

    /**
     * Request code for loading the list. Cancels use code 0, and every code other than this one is
     * treated as a cancel.
     */
    private final int GetListCode = 1;
    /**
     * Index of the row whose cancel request is running. It stays -1 until the first row is tapped.
     */
    private int mPosition = -1;

    private int mActivityId;
    private int mStepId;

    //搜索框
    private EditText mSearchPerson;

    /**
     * Search filter sent with the list request. It is null before any search and becomes an empty
     * string after a search with a blank box or after updateData.
     */
    private String name;

    @Override
    public void getDataFromNet() {
        // Passes 2 as the last argument, where the unsigned list passes 1 to the same request.
        exeNetworkRequest(GetListCode, NetworkRequestFactory.getSignUserList(mActivityId, mStepId, name, 2));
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
                // Returns true for every editor action, not just search, so the box consumes all
                // of them.
                return true;
            }
        });
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {

        // Picks the parser from the request code, because both requests arrive at this one
        // callback.
        if (requestType == GetListCode)
            return JsonParser.parseSignUserList(response.getText());

        return JsonParser.parseDelSignRecord(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestType, Object response) {

        if (requestType == GetListCode) {
            SignUserListResponse rp = (SignUserListResponse) response;
            if (rp.success) {
                setData(((GetSignUserListInstance) rp.getInstance()).getSignList());
                // Publishes the size only when no filter is set, so subscribers receive the full
                // list count and not the size of a search result.
                if (TextUtils.isEmpty(name))
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.update_sign_list, ((GetSignUserListInstance) rp.getInstance()).getSignList().size());
                invalidate();
            } else {
                showToast(rp.getErrorMsg());
            }
        } else {
            dismissLoadingDialog();

            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.success) {
                showToast("取消代签成功");
                // Example: tapping row 3 sets mPosition to 3. On success, that user gets state 2
                // and is published, and then row 3 is removed.
                if (!Utils.isEmpty(getData())) {
                    SignUser signUser = getData().get(mPosition);
                    signUser.setState(2);
                    // Publishes before removal. The unsigned list inserts this user at its top.
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.del_sign_item, signUser);
                    remove(mPosition);
                    invalidate();
                }
            }
        }

        // Runs after every success callback, including a list response that reports failure.
        showOrHideEmptyView();
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        // Load errors go only to the base class. A failed cancel must also close the loading
        // dialog that was opened at the tap.
        if (requestType != GetListCode) {
            dismissLoadingDialog();
            showToast("取消代签失败，请稍后再试");
        }
    }

    /**
     * 刷新数据
     */
    public void updateData() {
        if (mSearchPerson != null) {
            mSearchPerson.setText("");
            // Clearing the box leaves name as an empty string, so the next load is unfiltered and
            // publishes the count again.
            name = mSearchPerson.getText().toString().trim();
        }
        getDataFromNet();
        // These two calls act on the data already held. The list response repeats them when it
        // arrives.
        invalidate();
        showOrHideEmptyView();
    }

    /**
     * 显示或隐藏空布局
     */
    private void showOrHideEmptyView() {
        if (Utils.isEmpty(getData())) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        // Only add_sign_item is handled. It comes from a successful proxy sign-in on the unsigned
        // list.
        if (type == GlobalNotifier.TNotifyType.add_sign_item) {
            addItem(0, (SignUser) object);
            invalidate();
            showOrHideEmptyView();
        }
    }

    @Override
    public void onAdapterClick(int position, View view) {
        super.onAdapterClick(position, view);
        SignUser item = getItem(position);
        // Saved so that the success branch can find and remove the same row once the response
        // returns.
        mPosition = position;
        showLoadingDialog();
        exeNetworkRequest(0, NetworkRequestFactory.delSignRecord(mActivityId, mStepId, item.getUserID()));
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), "空空如也");
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SignUserAdapter();
    }

    @Override
    public View getHeaderView() {

        // This is the only place mSearchPerson is set, so setViewsValue relies on the header
        // having been built before it attaches the listener.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_sign_user_list_header, null);
        mSearchPerson = (EditText) headerView.findViewById(R.id.ed_search_person);

        return headerView;
    }
}
