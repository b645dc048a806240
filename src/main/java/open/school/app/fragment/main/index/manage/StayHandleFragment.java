/*
 * Builds a combined to-do list. A refresh first fetches ability assessment tasks, turns each one
 * into a row of type 1 and holds them in abilityLists. It then fetches one page of activity to-dos
 * and puts the held rows in front of that page before the base class receives it. The
 * requestSecondList flag decides which of the two requests getDataFromNet sends, so later pages
 * only request activity to-dos. Row taps are dispatched by row type, link type and step type.
 * Audit decisions go out with the dialog type as request code, and a successful audit removes that
 * row in place.
 */
package open.school.app.fragment.main.index.manage;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.ability.MyMutualEvaluationActivity;
import open.school.app.activity.huodong.RegistrationReviewActivity;
import open.school.app.activity.index.CapabilityAssessmentActivity;
import open.school.app.activity.index.HeadmasterEvaluationListActivity;
import open.school.app.activity.index.PlusTeacherCapabilityAssessmentActivity;
import open.school.app.adapter.index.manage.StayHandleActivityAdapter;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.bean.huodong.StayHandleActivityBean;
import open.school.app.bean.huodong.StayHandlerResponse;
import open.school.app.bean.index.Assessment;
import open.school.app.bean.index.AssessmentListResponse;
import open.school.app.bean.user.ApplyAudit;
import open.school.app.bean.user.GetApplyAudit;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class StayHandleFragment extends BaseSRRecyclerFragment<StayHandleActivityBean> implements ActivityUtil.OnAuditDialogClickListener {
    /**
     * Marker taken from each successful activity page and sent with the next page request;
     * refreshAll resets it to 0, while onRefresh leaves it unchanged.
     */
    private Long timeStamp = 0L;
    /**
     * False means the next getDataFromNet sends the ability request (code 1); true means it sends
     * the activity page request (code 0). The ability response handler sets it to true before
     * asking for the activity page.
     */
    private boolean requestSecondList;
    /**
     * Ability rows waiting to be merged. They are filled by the ability response and emptied once
     * prepended to a successful activity page.
     */
    private List<StayHandleActivityBean> abilityLists = new ArrayList<>();
    /**
     * Set only through getInstance. When true, the fragment adds its own title bar, uses
     * full-screen mode and switches the status bar to dark text.
     */
    private boolean showTitle = true;
    /**
     * Adapter position of the row whose audit dialog was opened last; -1 until a step type 14 row
     * is tapped, and used to remove that row after a successful audit.
     */
    private int mPosition = -1;

    public static StayHandleFragment getInstance(boolean showTilte) {
        StayHandleFragment fragment = new StayHandleFragment();
        fragment.showTitle = showTilte;
        return fragment;
    }

    @Override
    public void getDataFromNet() {
        if (requestSecondList) {
            getDataByType(0);
        } else {
            getDataByType(1);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the flag makes a pull-to-refresh start again with the ability request, so
        // ability rows are fetched anew before the first activity page.
        requestSecondList = false;
        super.onRefresh();
    }

    @Override
    public void initTitleBar() {
        if (showTitle) {
            getTitleBar().setBackgroundResource(R.color.white);
            getTitleBar().addTextViewMid("我的待办");

            // The cast requires the title bar's layout params to be MarginLayoutParams; the 32dp
            // top margin moves the bar down from the top of the full-screen layout.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getTitleBar().getLayoutParams();
            layoutParams.topMargin = Utils.dp2px(getContext(),32);
            getTitleBar().setLayoutParams(layoutParams);
        }
    }

    @Override
    public IListResponse<StayHandleActivityBean> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseStayHandle(text);
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // 1101 and 1102 are the audit request codes, answered with a plain string response
        if (requestCode == 1101 || requestCode == 1102) {
            return JsonParser.parseStringResponse(response.getText());
        } else {
            // Every other request code, including the activity page request (0), is parsed as a
            // to-do list.
            return JsonParser.parseStayHandle(response.getText());
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new StayHandleActivityAdapter();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object hints) {
        super.onGlobalNotify(notifyType, hints);
        switch (notifyType) {
            case update_huodong_detail:
                refreshAll();
                break;
        }
    }

    /**
     * Full reload used on a global detail update. It drops held ability rows, resets the flag and
     * timeStamp, and sends the ability request straight away. The offset goes back to 0 because it
     * is read only when the type 0 request is built in the ability response handler, so that
     * request asks for the first page.
     */
    public void refreshAll() {
        abilityLists.clear();
        requestSecondList = false;
        timeStamp = 0L;
        getDataByType(1);
        setOffset(0);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        StayHandleActivityBean bean = getItem(position);
        // Records an analytics event, labelled with the row's action description from
        // getActionDes, before dispatching the tap.
        Utils.sensorsData(v, getActionDes(bean));
        onActionClick(bean, position);
    }

    @Override
    public void onAdapterClick(int position, View v) {
        super.onAdapterClick(position, v);
        StayHandleActivityBean bean = getItem(position);
        // Rows with step type 14 ignore clicks on child views; they react only to a whole-row
        // click, which opens the audit dialog.
        if (bean.getStepType() == 14) {
            return;
        }

        if (v.getId() == R.id.tv_des) {
            Utils.sensorsData(v, "活动详情");
            ActivityUtil.startHuodongDetail(getActivity(), bean.getActivityID());
            return;
        }
    }

    @Override
    protected boolean useFullScreen() {
        return showTitle;
    }

    @Override
    protected int getStatusBarBackgroundColor() {
        return ResLoader.getColor(R.color.app_bg_color);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        if (showTitle) {
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.init();
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        if (requestCode == 1101 || requestCode == 1102) {
            StringResponse response = (StringResponse) data;
            if (response.success) {
                showToast("操作成功");
                // With mPosition still -1, no row is removed and only the toast is shown.
                if (mPosition != -1) {
                    getData().remove(mPosition);
                    getAdapter().notifyItemRemoved(mPosition);
                    // Removing one row shifts every later row up by one, so those positions are
                    // rebound. Example: with 5 rows and mPosition 1, the list drops to 4 and the
                    // range starts at 1 with count 4 − 1 = 3.
                    getAdapter().notifyItemRangeChanged(mPosition, getData().size() - mPosition);
                }
            } else {
                showToast(response.errorMsg);
            }
        } else {
            StayHandlerResponse response = (StayHandlerResponse) data;
            if (response.success&&null!=response.getInstance()) {
                timeStamp = response.getInstance().getTimeStamp();
                // Held ability rows go in front of the page and are then cleared, so a later page
                // does not add them again. show_stay_handle is published as true when rows were
                // merged, and as false only when there were none and the page is empty. Nothing is
                // published when only activity rows arrived.
                if (!Utils.isEmpty(abilityLists)) {
                    response.getData().addAll(0, abilityLists);
                    abilityLists.clear();
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, true);
                }else if(Utils.isEmpty(response.getData())){
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, false);
                }
            }
            // The base handling runs after the merge, so the data passed on already holds the
            // ability rows.
            super.onNetworkSuccess(requestCode, data);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), "暂无待办");
    }

    /**
     * Type 1 requests the ability list and handles it with its own listener. Type 0 requests one
     * page of activity to-dos with limit, offset and timeStamp, without a separate listener. Any
     * other type sends nothing.
     */
    public void getDataByType(int type) {
        if (type == 1) {
            exeNetworkRequest(type, NetworkRequestFactory.getMyAbilityPointToDoList(type), new NetworkListener() {
                @Override
                public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                    return JsonParser.parseAssessmentList(response.getText());
                }

                @Override
                public void onNetworkProgress(int requestCode, float progress, long bytesRead) {

                }

                @Override
                public void onNetworkSuccess(int requestCode, Object data) {
                    AssessmentListResponse response = (AssessmentListResponse) data;
                    if (response.success) {
                        // 0: show the data view
                        setViewState(0);
                        abilityLists.clear();
                        if (!Utils.isEmpty(response.getData())) {
                            for (Assessment assessment : response.getData()) {
                                // Each assessment becomes a row of type 1 that carries link type,
                                // end time, title and plan/finish counts; onActionClick and
                                // getActionDes treat type 1 as an ability row.
                                StayHandleActivityBean bean = new StayHandleActivityBean();
                                bean.setLinkType(assessment.getLinkType());
                                bean.setEndTime(assessment.getEndTime());
                                bean.setTitle(assessment.getTitle());
                                bean.setPlanNum(assessment.getPlanNum());
                                bean.setFinishNum(assessment.getFinishNum());
                                bean.setRequired(false);
                                bean.setType(1);
                                abilityLists.add(bean);
                            }
                        }

                        // Moves the flag from false to true, so the getDataFromNet call below
                        // sends the activity page request instead of repeating this one.
                        requestSecondList = !requestSecondList;

                        getDataFromNet();
                    } else {
                        showToast(response.errorMsg);
                        // After a failed ability response, the error is shown and the activity
                        // page is still requested, so the list can load without ability rows.
                        requestSecondList = true;
                        getDataFromNet();
                    }
                }

                @Override
                public void onNetworkError(int requestCode, NetError error) {
                    // A network error ends the loading state and sends no activity request. While
                    // refreshing with no data yet, the error view appears after a one-second
                    // delay; with existing data, a toast is shown instead.
                    if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                        finishRefreshing(false);

                        if (getData() == null) {
                            // 2: show the error view
                            new Handler().postDelayed(() -> setViewState(2), 1000);
                        } else {
                            showToast("请检查网络连接");
                        }
                    } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.load_more) {
                        finishLoadMore(false);
                    }
                }
            });
        } else if (type == 0) {
            exeNetworkRequest(type, NetworkRequestFactory.getMyActivityToDoList(type, getLimit(), getOffset(), timeStamp));
        }
    }

    public void onActionClick(StayHandleActivityBean bean, int position) {
        // Ability rows branch on link type. Link types 2, 3 and 4 need the stored
        // is_has_plan_category flag and otherwise show the no-plan toast.
        if (bean.getType() == 1) {
            if (bean.getLinkType() == 2) {
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    startActivity(PlusTeacherCapabilityAssessmentActivity.class);
                } else {
                    showToast(R.string.no_plan_category_in_current_term);
                }
            } else if (bean.getLinkType() == 3) {
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    Intent intent0 = new Intent(getActivity(), PlusTeacherCapabilityAssessmentActivity.class);
                    // For link type 3, permission Mobile0502 opens the assessment screen at
                    // position 2, otherwise at 3. For link type 4 below, Mobile0501 opens position
                    // 1, otherwise the mutual evaluation screen opens.
                    if (Utils.checkPermissionInList("Mobile0502")) {
                        intent0.putExtra("position", 2);
                    } else {
                        intent0.putExtra("position", 3);
                    }
                    startActivity(intent0);
                } else {
                    showToast(R.string.no_plan_category_in_current_term);
                }
            } else if (bean.getLinkType() == 4) {
                if (SpUser.getInstance().getBoolean("is_has_plan_category")) {
                    if (Utils.checkPermissionInList("Mobile0501")) {
                        Intent intent1 = new Intent(getActivity(), PlusTeacherCapabilityAssessmentActivity.class);
                        intent1.putExtra("position", 1);
                        startActivity(intent1);
                    } else {
                        startActivity(MyMutualEvaluationActivity.class);
                    }
                } else {
                    showToast(R.string.no_plan_category_in_current_term);
                }
            } else if (bean.getLinkType() == 5) {
                ToastUtil.showToastCenter(getActivity(), "您所在的学校尚未完成" + Utils.getAbilityString() + "范围选择");
            } else if (bean.getLinkType() == 6) {
                ToastUtil.showToastCenter(getActivity(), "请您到电脑上完成您学校" + Utils.getAbilityString() + "范围选择");
            } else if (bean.getLinkType() == 11 || bean.getLinkType() == 12) {
                startActivity(CapabilityAssessmentActivity.class);
            } else if (bean.getLinkType() == 13) {
                startActivity(HeadmasterEvaluationListActivity.class);
            } else {
                // Any other link type only shows a toast telling the user to finish the task on a
                // computer.
                ToastUtil.showToastCenter(getActivity(), "请您使用电脑登录www.school-portal.example并完成该任务");
            }
        } else {
            if (bean.getStepType() == 14) {
                // The position is stored so that a successful audit response can remove this row.
                mPosition = position;
                ActivityUtil.showAuditDialog(getActivity(), bean.getActivityID(), bean.getContent(), this);
            } else if (bean.getStepType() == 15) {
                Intent intent = new Intent(getActivity(), RegistrationReviewActivity.class);
                intent.putExtra("activity_name", bean.getActName());
                intent.putExtra("date", bean.getEndTime());
                intent.putExtra("activity_id", bean.getActivityID());
                startActivity(intent);
            } else {
                // Any other step type opens the step screen with the same fields as the activity
                // list plus the begin time.
                HuodongStep huodongStep = new HuodongStep();
                huodongStep.setStepID(bean.getStepID());
                huodongStep.setStepType(bean.getStepType());
                huodongStep.setStepName(bean.getToDoName());
                huodongStep.setEvaluateCourseType(bean.getEvaluateCourseType());
                huodongStep.setOpenComment(bean.isOpenComment());
                huodongStep.setCompleteState(bean.getCompleteState());
                HuodongInfo huodongInfo = new HuodongInfo();
                huodongInfo.setActivityID(bean.getActivityID());
                huodongInfo.setName(bean.getActName());
                huodongInfo.setImageUrl(bean.getImageUrl());
                huodongInfo.setCurrentUserIsActivityMember(true);
                huodongInfo.setManager(bean.isManager());
                huodongInfo.setBeginTime(bean.getBeginTime());
                huodongInfo.setCurrentUserIsActivityMember(true);
                ActivityUtil.startHuodongStep(getActivity(), huodongStep, huodongInfo);
            }
        }
    }

    public String getActionDes(StayHandleActivityBean bean) {
        String str = "";
        // Rows of type 0 are labelled by sort type 1 to 7, with a generic label for any other
        // value. All remaining rows get the evaluation label for link types 4, 11, 12 and 13 and
        // the completion label otherwise.
        if (bean.getType() == 0) {
            switch (bean.getSortType()) {
                case 1:
                    str = "去签到";
                    break;
                case 2:
                    str = "去直播";
                    break;
                case 3:
                    str = "去听课";
                    break;
                case 4:
                    str = "去审阅";
                    break;
                case 5:
                    str = "去完成";
                    break;
                case 6:
                    str = "去审批";
                    break;
                case 7:
                    str = "去审核";
                    break;
                default:
                    str = "待办列表操作";
                    break;
            }
        } else {
            if (bean.getLinkType() == 4 || bean.getLinkType() == 11 || bean.getLinkType() == 12 || bean.getLinkType() == 13) {
                str = "去评价";
            } else {
                str = "去完成";
            }
        }
        return str;
    }

    @Override
    public void onAuditDialogClick(int applyChangeDid, int state, int dialogType) {
        // Sends one decision as a one-element list with an empty second argument. dialogType
        // becomes the request code, which onNetworkResponse and onNetworkSuccess compare with 1101
        // and 1102 to handle the reply as a string response.
        ApplyAudit audit = new ApplyAudit(applyChangeDid, state);

        List<ApplyAudit> list = new ArrayList<>();
        list.add(audit);

        GetApplyAudit getApplyAudit = new GetApplyAudit(list, "");

        exeNetworkRequest(dialogType, NetworkRequestFactory.auditUserChange(getApplyAudit));

    }
}
