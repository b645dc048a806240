/*
 * Builds a home screen for a teaching user: a header with work-statistic tiles, a live-session
 * banner and a paged strip of function icons, above a recycler list of mixed item types.
 * getDataFromNet sends one request, and parseNetworkResponse and onNetworkSuccess use its result
 * to fill the header, hand counts to the adapter and publish the to-do flag. A second request with
 * code 1 is sent from the list's change button and swaps only the type-3 rows in place. Permission
 * codes decide which tiles and sections are visible. Clicks on tiles, list rows and icon pages are
 * routed to other screens by view id, item type or permission code.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.utils.ToastUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.course.ExcellentCourseListActivity;
import open.school.app.activity.group.GroupLeaderGroupsActivity;
import open.school.app.activity.huodong.LiveClassroomListActivity;
import open.school.app.activity.huodong.ManagerHuoDongActivity;
import open.school.app.activity.huodong.MyCommentHuodongActivity;
import open.school.app.activity.huodong.MyRecommendHuodongActivity;
import open.school.app.activity.index.CapabilityAssessmentActivity;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.TeachingHuodongManageActivity;
import open.school.app.activity.planandsummary.TeachingPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.TaskAuditedActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.teaching.PlusTeachingIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.course.ExcellentCourse;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.PlusTeachingIndexInstance;
import open.school.app.bean.index.PlusTeacingIndexData;
import open.school.app.bean.index.WorkStatistics;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.index.teacher.PlusRecommendActivityListResponse;
import open.school.app.network.response.index.teaching.PlusTeachingIndexResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.CircleTimeUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class PlusTeachingIndexFragment extends BaseSRRecyclerFragment<PlusTeacingIndexData>
  implements ConfigurableListAdapter.ConfigurableOnItemClickListener, ActivityCheckListener {
  /**
   * Request codes for exeNetworkRequest; KChange equals the literal 1 that onAdapterClick,
   * parseNetworkResponse and onNetworkSuccess use for the change request.
   */
  private final int KGetList = 0;
  private final int KChange = 1;
  private final int KSign = 2;
  private final int KGetSignStepState = 3;

  private final int KCodeQrCodeSummary = 1;
  private NewestActivityAndLive mNewestActivityAndLive;
  /**
   * Last statistics block received; it is replaced on every successful main load that carries one.
   */
  private WorkStatistics        mTeachingPageIndexStatic;
  private ArrayList<ExcellentCourse> mExcellentCourseList;
  private LinearLayout mLayoutStatisticalZero;
  private LinearLayout mLayoutStatisticalOne;
  private LinearLayout mLayoutStatisticalTwo;
  private LinearLayout mLayoutStatisticalThree;
  /**
   * Shown instead of mLayoutStatisticalThree when the user lacks Mobile05, so the comment-count
   * tile appears in one of two positions.
   */
  private LinearLayout mLayoutStatisticalThreeReplaceable;
  private LinearLayout mLayoutStatisticalFour;
  private LinearLayout mLayoutStatisticalFive;
  private LinearLayout mLayoutStatisticalSix;
  private LinearLayout mLayoutWorkStatistics;
  private TextView     mTvStatisticalZero;
  private TextView     mTvStatisticalOne;
  private TextView     mTvStatisticalTwo;
  private TextView     mTvStatisticalThree;
  private TextView     mTvStatisticalThreeReplaceable;
  private TextView     mTvStatisticalFour;
  private TextView     mTvStatisticalFive;
  private TextView     mTvStatisticalSix;
  private TextView     mTvSchoolName;
  private TextView     mTvTerm; // 截止日期
  private RelativeLayout mRlLive;

  private TextView mTvLiveTitle;
  private TextView mTvLiveTime;

  private AutoScrollViewPager mHomepageMainFunction;                           // 滑动的图标
  private IconPageIndicator mHomepageMainFunctionIndicator;                    // 图标主页指示器
  private HomeMainFunctionPagerAdapter mHomeMainFunctionPagerAdapter;
  private TextView         mTvAbilityEvaluate;

  private PlusTeachingIndexAdapter mAdapter;
  /**
   * These three counts are set in onNetworkSuccess and passed to the adapter together with
   * mAbilityStr through setMoreData.
   */
  private int mActivityCount;  // 推荐活动数量
  private int mReviewCount; //待审核数量
  private int mAbilityCount; //能力评价点数量
  private String mAbilityStr;
  /**
   * Request code for the comment check in checkAbilityStatus, which has its own listener and so
   * bypasses this fragment's network callbacks.
   */
  private final int KCheckCode = 101;

  @Override
  public void initData() {
    // The pager adapter must exist before updateMainFunction runs from setViewsValue, and this
    // fragment is its click listener (see onConfigurableItemClick).
    mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);
  }

  @Override
  public void setViewsValue() {
    // Every view used below is assigned in getHeaderView, so the header must already be built when
    // this runs.
    super.setViewsValue();
    // With Mobile05 the ability tile and the normal comment tile are shown; without it both are
    // hidden and the replaceable comment tile takes their place.
    if (Utils.checkPermissionInList("Mobile05")) {
      showView(mLayoutStatisticalSix);
      goneView(mLayoutStatisticalThreeReplaceable);
      showView(mLayoutStatisticalThree);
    } else {
      goneView(mLayoutStatisticalSix);
      showView(mLayoutStatisticalThreeReplaceable);
      goneView(mLayoutStatisticalThree);
    }

    updateMainFunction();
    // The whole work-statistics block is shown only with Mobile30.
    if (Utils.checkPermissionInList("Mobile30")) {
      showView(mLayoutWorkStatistics);
    } else {
      goneView(mLayoutWorkStatistics);
    }
  }

  @Override
  public View getHeaderView() {
    // Inflates the header and caches its views in fields so updateHeader and setViewsValue can
    // reach them later.
    View header = getLayoutInflater()
      .inflate(R.layout.fragment_plus_teaching_index_header, null);
    mTvSchoolName = header
      .findViewById(R.id.homepage_index_statistical_tv_school_name);
    mTvAbilityEvaluate = header
      .findViewById(R.id.tv_ability_evaluate);
    mTvTerm = header
      .findViewById(R.id.homepage_index_statistical_tv_term);
    mLayoutStatisticalZero = header
      .findViewById(R.id.homepage_index_statistical_module_layout_zero);
    mLayoutStatisticalOne = header
      .findViewById(R.id.homepage_index_statistical_module_layout_one);
    mTvStatisticalZero = header
      .findViewById(R.id.homepage_index_statistical_module_tv_zero_number);
    mTvStatisticalOne = header
      .findViewById(R.id.homepage_index_statistical_module_tv_one_number);
    mTvStatisticalSix = header
      .findViewById(R.id.homepage_index_statistical_module_tv_six_number);
    mLayoutStatisticalTwo = header
      .findViewById(R.id.homepage_index_statistical_module_layout_two);
    mLayoutStatisticalSix = header
      .findViewById(R.id.homepage_index_statistical_module_layout_six);
    mTvStatisticalTwo = header
      .findViewById(R.id.homepage_index_statistical_module_tv_two_number);
    mLayoutStatisticalThree = header
      .findViewById(R.id.homepage_index_statistical_module_layout_three);
    mLayoutStatisticalThreeReplaceable = header
      .findViewById(R.id.homepage_index_statistical_module_layout_three_replaceable);
    mTvStatisticalThree = header
      .findViewById(R.id.homepage_index_statistical_module_tv_three_number);
    mTvStatisticalThreeReplaceable = header
      .findViewById(R.id.homepage_index_statistical_module_tv_three_replaceable);
    mLayoutStatisticalFour = header
      .findViewById(R.id.homepage_index_statistical_module_layout_four);
    mTvStatisticalFour = header
      .findViewById(R.id.homepage_index_statistical_module_tv_four_number);
    mLayoutStatisticalFive = header
      .findViewById(R.id.homepage_index_statistical_module_layout_five);
    mTvStatisticalFive = header
      .findViewById(R.id.homepage_index_statistical_module_tv_five_number);
    mLayoutWorkStatistics = header.findViewById(R.id.work_statistics);

    mRlLive = header
      .findViewById(R.id.homepage_index_live_layout);
    mTvLiveTitle = header
      .findViewById(R.id.homepage_index_live_tv_title);
    mTvLiveTime = header.
      findViewById(R.id.homepage_index_live_tv_time);

    mHomepageMainFunction = header
      .findViewById(R.id.homepage_index_asvp_main_function);
    mHomepageMainFunctionIndicator = header
      .findViewById(R.id.homepage_index_main_function_indicator);

    // All tiles and the live banner share this fragment as click handler; onClick tells them apart
    // by view id.
    mLayoutStatisticalZero.setOnClickListener(this);
    mLayoutStatisticalOne.setOnClickListener(this);
    mLayoutStatisticalTwo.setOnClickListener(this);
    mLayoutStatisticalThree.setOnClickListener(this);
    mLayoutStatisticalThreeReplaceable.setOnClickListener(this);
    mLayoutStatisticalFour.setOnClickListener(this);
    mLayoutStatisticalFive.setOnClickListener(this);
    mLayoutStatisticalSix.setOnClickListener(this);
    mRlLive.setOnClickListener(this);

    // The ability label is read once here and reused when the adapter receives its counts after
    // each load.
    mAbilityStr = Utils.getAbilityString();
    mTvAbilityEvaluate.setText("评价" + mAbilityStr);

    return header;
  }

  private void updateMainFunction() {
    // Sets up auto-scrolling (3000 ms between pages, 500 ms per scroll) and links the indicator
    // before any data is set.
    mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter);
    mHomepageMainFunction.setInterval(3000);
    mHomepageMainFunction.setScrollDuration(500);
    mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
    mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);
    List<HomeConfigurableBean> configurables = ConfigurableUtils
      .Companion.getConfigurableList(getActivity());

    // With an empty or missing list the adapter and indicator are left untouched.
    if (!Utils.isEmpty(configurables)) {
      // The indicator depends on the number of configurable items, not on the number of containers
      // built below.
      if (configurables.size() > 1) {
        showView(mHomepageMainFunctionIndicator);
      } else {
        goneView(mHomepageMainFunctionIndicator);
      }
      // The items are grouped by ConfigurableUtils with 4 passed as the group size, and each
      // container feeds one pager page.
      List<HomeConfigurableContainer> mGroups = ConfigurableUtils
        .Companion.createHomeConfigurableContainers(configurables, 4);
      mHomeMainFunctionPagerAdapter.setData(mGroups);
      mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
      // The indicator has to be notified separately from the pager adapter so its icons match the
      // new page count.
      mHomepageMainFunctionIndicator.notifyDataSetChanged();
    }
  }

  @Override
  public void getDataFromNet() {
    exeNetworkRequest(KGetList, NetworkRequestFactory.getPlusTeachingIndexPageInfo());
  }

  @Override
  public IListResponse<PlusTeacingIndexData> parseNetworkResponse(int code, String text) {
    // Code 1 is the change request and returns only recommended activities; every other code is
    // treated as the full index page.
    if (code == 1) {
      return JsonParser.parsePlusRecommendActivityList(text);
    } else {
      return JsonParser.parsePlusResearchIndexList(text);
    }
  }

  @Override
  public Object onNetworkResponse(int what, NetworkResponse response) {
    // Sign requests get plain response parsing here; all other codes fall through to the base
    // class.
    if (what == KSign) {
      return JsonParser.parseBaseResponse(response.getText());
    } else if (what == KGetSignStepState) {
      return JsonParser.parseIntegerResponse(response.getText());
    }

    return super.onNetworkResponse(what, response);
  }

  @Override
  public void onNetworkSuccess(int requestCode, Object result) {
    // The change result only rewrites rows already in the list and refreshes the adapter directly;
    // unlike the main load, it does not call super.
    if (requestCode == 1) {
      PlusRecommendActivityListResponse response = (PlusRecommendActivityListResponse) result;
      if (response.isSuccess()) {
        updateChangeData((ArrayList<PlusTeacingIndexData>) getData(), response, 3);
        getAdapter().notifyDataSetChanged();
      }
    } else {

      PlusTeachingIndexResponse response = (PlusTeachingIndexResponse) result;
      if (response.isSuccess()) {
        // A server-sent reminder is shown as a dialog before the header is updated.
        if (response.getInstance().getEjectRemind() != null) {

          Utils.showHomeNoticeDialog(getActivity(), response.getInstance().getEjectRemind());

        }
        mActivityCount = response.getInstance().getSchoolActivityRecommendTotalNum();
        // Both ternaries give the list size, so a list of 3 ability points gives mAbilityCount 3
        // and an empty list gives 0.
        mAbilityCount = (((PlusTeachingIndexInstance) response.getInstance()).getOtherUserAbilityPointList().isEmpty()) ?
            0 : ((PlusTeachingIndexInstance) response.getInstance()).getOtherUserAbilityPointList().size();
        mReviewCount = (((PlusTeachingIndexInstance) response.getInstance()).getWaitAuditActivityList().isEmpty()) ?
            0 : ((PlusTeachingIndexInstance) response.getInstance()).getWaitAuditActivityList().size();
        updateHeader(response.getInstance());
        mAdapter.setMoreData(mAbilityCount, mReviewCount, mActivityCount, mAbilityStr);
        ActivityUtil.showCreateDialog(getActivity());
        // Subscribers to show_stay_handle receive the server's to-do flag on each successful main
        // load.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, response.getInstance().isToDo());

      }
      // The base class receives the main result even when isSuccess is false, so its own success
      // or failure handling still runs.
      super.onNetworkSuccess(requestCode, result);
    }

  }

  @Override
  public void onNetworkError(int requestCode, NetError error) {
    // Besides the base handling, the sign requests also close the loading dialog they rely on.
    super.onNetworkError(requestCode, error);
    switch (requestCode) {
      case KSign:
      case KGetSignStepState:
        dismissLoadingDialog();
        break;
    }
  }

  // 修改数据
  private void updateChangeData(ArrayList<PlusTeacingIndexData> data, PlusRecommendActivityListResponse response, int type) {
    // Only a list that already has rows is changed; with an empty or null list the change result
    // is dropped.
    if (data != null && data.size() > 0) {
      // Removes every row of the given type; i-- keeps the index on the element that moved into
      // the removed slot.
      for (int i = 0; i < data.size(); i++) {
        if (data.get(i).getType() == type) {
          data.remove(i);
          i--;
        }
      }
      // Example: rows with types [1,3,3,6] and a response of two items become [1,6,3,3], since the
      // new rows are retagged with the type and appended at the end.
      ArrayList<PlusTeacingIndexData> changeData = (ArrayList<PlusTeacingIndexData>) response.getData();
      if (changeData != null && changeData.size() > 0) {
        for (int i = 0; i < changeData.size(); i++) {
          PlusTeacingIndexData bean = changeData.get(i);
          bean.setType(type);
          data.add(bean);
        }
      }
    }
  }

  private void updateHeader(PlusTeachingIndexInstance instance) {
    // The live banner is shown only when the response contains a newest activity; the cached
    // object is used again by onClick.
    mNewestActivityAndLive = instance.getNewestActivityAndLive();
    if (mNewestActivityAndLive != null) {
      showView(mRlLive);
      mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
      mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr() + "开播");
    } else {
      goneView(mRlLive);
    }

    mTeachingPageIndexStatic = instance.getStatistics();
    // When statistics are missing, the tiles keep whatever text they had before.
    if (mTeachingPageIndexStatic != null) {
      mTvSchoolName.setText("工作统计");
      // The creation time is formatted as yyyy-MM-dd and framed with slashes, e.g. "/ 截止至
      // 2020-01-05 /" for that day.
      mTvTerm.setText("/ 截止至 " + CircleTimeUtil.StringDateFormat("yyyy-MM-dd", mTeachingPageIndexStatic.getCreateTime()) + " /");
      mTvStatisticalZero.setText(String.valueOf(mTeachingPageIndexStatic.getPublishActivityCount()));
      mTvStatisticalOne.setText(String.valueOf(mTeachingPageIndexStatic.getManageActivityCount()));
      mTvStatisticalTwo.setText(String.valueOf(mTeachingPageIndexStatic.getRecomendActivityCount()));
      mTvStatisticalThree.setText(String.valueOf(mTeachingPageIndexStatic.getCommentActivityCount()));
      // Both comment tiles get the same count, so the number shown does not depend on which one
      // Mobile05 makes visible.
      mTvStatisticalThreeReplaceable.setText(String.valueOf(mTeachingPageIndexStatic.getCommentActivityCount()));
      mTvStatisticalFour.setText(String.valueOf(mTeachingPageIndexStatic.getAuditUserHomeworkCount()));
      mTvStatisticalFive.setText(String.valueOf(mTeachingPageIndexStatic.getRecommendUserHomeworkCount()));
      mTvStatisticalSix.setText(String.valueOf(mTeachingPageIndexStatic.getEvaluationCount()));
    }
  }

  @Override
  public MultiRecyclerAdapterEx initAdapter() {
    // Kept in a field so onNetworkSuccess can push counts into it with setMoreData.
    mAdapter = new PlusTeachingIndexAdapter(getActivity());
    return mAdapter;
  }

  @Override
  public void onAdapterClick(int position, View v) {
    super.onAdapterClick(position, v);
    // The row is looked up before the switch, so the more button can branch on its type.
    PlusTeacingIndexData data = getItem(position);
    switch (v.getId()) {
      case R.id.fragment_index_general_item_iv_change:
        Utils.sensorsData(v, "首页-活动推荐-换一换");
        // Sends the change request with code 1, handled by the code-1 branches of
        // parseNetworkResponse and onNetworkSuccess.
        exeNetworkRequest(1, NetworkRequestFactory.getRandomlySchoolActivityForTeachering());
        break;
      case R.id.fragment_index_general_item_layout_more:
        // Only rows of type 204 open the to-do screen from the more button.
        if (data.getType() == 204) {
          Utils.sensorsData(v, "首页-我的待办-更多");
          startActivity(StayHandleActivity.class);
        }
        break;
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    PlusTeacingIndexData data = getItem(position);
    switch (data.getType()) {
      // Types 101 and 102 have no row click action.
      case 101:
      case 102:
        break;
      case 1:
        // 能力测评点
        Utils.sensorsData(view, "首页-测评任务");
        // In the newest term, an owner with isEvaluation 1, or any row without isEvaluation 1, is
        // checked against the server first; a non-owner with isEvaluation 1 opens the details at
        // once.
        if (UserInfoUtil.isNewestTerm()) {
          if (data.getIsEvaluation() == 1) {
            if (data.isOwnerState()) {
              checkAbilityStatus(data, 0);
            } else {
              Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
              intent.putExtra("id", data.getAbilityPointEvatuationID());
              intent.putExtra("isEvaluation", 1);
              intent.putExtra("from", 0);
              intent.putExtra("ownerState", data.isOwnerState());
              // In this branch ownerState is false, so showTaskResult is also false.
              intent.putExtra("showTaskResult", data.isOwnerState());
              startActivity(intent);
            }
          } else {
            // 展示点评界面
            checkAbilityStatus(data, 0);
          }
        } else {
          // 进入点评界面
          Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
          intent.putExtra("id", data.getAbilityPointEvatuationID());
          intent.putExtra("isEvaluation", 1);
          intent.putExtra("from", 0);
          intent.putExtra("ownerState", false);
          intent.putExtra("showTaskResult", data.isOwnerState());
          intent.putExtra("ownerState", false);
          startActivity(intent);
        }
        break;
      case 6:
        Utils.sensorsData(view, "首页-我的待办");
        // Type 6 rows carry a to-do bean that ActivityUtil turns into the right screen.
        ActivityUtil.onToDoListClick(getActivity(), data.getToDoBean());
        break;
      case 201:
        Utils.sensorsData(view, "首页-校本应用考核-更多");
        startActivity(CapabilityAssessmentActivity.class);
        break;
      default:
        // Every other type counts as a recommended activity; the fragment is passed as the
        // listener that opens it in onAfterActivityCheckListener.
        Utils.sensorsData(view, "首页-活动推荐");
        ActivityUtil.checkActivityPermission(getContext(), this, data.getActivityID());
        break;
    }

  }

  private void checkAbilityStatus(PlusTeacingIndexData item, int isEvaluation) {
    // Both callers pass isEvaluation 0, so this path opens the details with isEvaluation 0, while
    // the direct paths in onItemClick pass 1.
    exeNetworkRequest(KCheckCode,
        NetworkRequestFactory.checkResearcherComment(item.getAbilityPointEvatuationID()),
        new NetworkListener() {
          @Override
          public Object onNetworkResponse(int what, NetworkResponse response) {
            return JsonParser.parseStringResponse(response.getText());
          }

          @Override
          public void onNetworkSuccess(int what, Object result) {
            StringResponse response = (StringResponse) result;
            // On success the details open with showTaskResult true; otherwise the server's error
            // message is shown as a centered toast.
            if (response.success) {
              Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
              intent.putExtra("id", item.getAbilityPointEvatuationID());
              intent.putExtra("isEvaluation", isEvaluation);
              intent.putExtra("from", 0);
              intent.putExtra("ownerState", item.isOwnerState());
              intent.putExtra("showTaskResult", true);
              startActivity(intent);
            } else {
              ToastUtil.showToastCenter(getActivity(), response.errorMsg);
            }
          }

          // Error and progress callbacks are empty, so only a parsed response leads to a visible
          // result.
          @Override
          public void onNetworkError(int what, NetError error) {

          }

          @Override
          public void onNetworkProgress(int what, float value, long total) {

          }
        });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fragment_index_general_item_layout:// 超出更多
        Utils.sensorsData(v, "首页-精品课程-更多");
        startActivity(ExcellentCourseListActivity.class);
        break;
      case R.id.homepage_index_live_layout:
        Utils.sensorsData(v, "首页-快捷进入直播");
        // A live session whose tool type is EvaluateCourse opens through the evaluation-course
        // flow using only the step ID; any other session uses the general live step with activity
        // ID, cover, title and step ID.
        if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType()) && mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
          ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
        } else {
          ActivityUtil.startLiveStep(getActivity(),
                  mNewestActivityAndLive.getActivityID(), // 活动ID
                  mNewestActivityAndLive.getImageUrl(), // 封面地址
                  mNewestActivityAndLive.getActivityName(), // 标题
                  mNewestActivityAndLive.getStepID()
          );

        }
        break;
      case R.id.homepage_index_statistical_module_layout_zero:
        Utils.sensorsData(v, "首页-发布活动");
        Intent intent = new Intent(getActivity(), TeachingHuodongManageActivity.class);
        // Position 2 is passed to the management screen for the publish-activity tile.
        intent.putExtra("position", 2);
        startActivity(intent);
        break;
      case R.id.homepage_index_statistical_module_layout_one:
        Utils.sensorsData(v, "首页-管理活动");
        startActivity(ManagerHuoDongActivity.class);
        break;
      case R.id.homepage_index_statistical_module_layout_five:
        Utils.sensorsData(v, "首页-推荐成果");
        intent = new Intent(getActivity(), TaskAuditedActivity.class);
        // Both homework tiles open the same screen; type 1 is used for recommended results and
        // type 0 for audit tasks.
        intent.putExtra("type", 1);
        startActivity(intent);
        break;
      case R.id.homepage_index_statistical_module_layout_four:
        Utils.sensorsData(v, "首页-审核任务");
        intent = new Intent(getActivity(), TaskAuditedActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        break;
      case R.id.homepage_index_statistical_module_layout_two:
        Utils.sensorsData(v, "首页-推荐活动");
        startActivity(MyRecommendHuodongActivity.class);
        break;
      case R.id.homepage_index_statistical_module_layout_three:
      // The two comment tiles share one target, so either visible variant opens the same list.
      case R.id.homepage_index_statistical_module_layout_three_replaceable:
        Utils.sensorsData(v, "首页-点评活动");
        startActivity(MyCommentHuodongActivity.class);
        break;
      case R.id.homepage_index_statistical_module_layout_six:
        // 能力评价点
        Utils.sensorsData(v, "首页-评价能力点");
        intent = new Intent(getActivity(), CapabilityAssessmentActivity.class);
        // Position 1 is passed to the assessment screen for the ability tile.
        intent.putExtra("position", 1);
        startActivity(intent);
    }
  }

  @Override
  protected void onResultData(int requestCode, int resultCode, Intent data) {
    getActivity();
  }

  @Override
  public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
    // Evaluation updates and explicit home refresh events both reload the whole page.
    super.onGlobalNotify(type, object);
    if (type == GlobalNotifier.TNotifyType.after_evaluation_refresh ||
        type == GlobalNotifier.TNotifyType.refresh_home) {
      refresh();
    }
  }

  @Override
  public void onConfigurableItemClick(View view, HomeConfigurableBean data, int position) {
    // Each configurable icon is routed by its permission code; codes not listed here do nothing
    // when tapped.
    switch (data.permission) {
      case "Mobile05":
        startActivity(CapabilityAssessmentActivity.class);
        break;
      case "Mobile08":
        startActivity(TeachingHuodongManageActivity.class);
        break;
      case "Mobile14":
        startActivity(LiveClassroomListActivity.class);
        break;
      case "Mobile16":
        startActivity(TeachingPlanSummaryActivity.class);
        break;
      case "Mobile23":
        ActivityUtil.startMyEvaluateCourseStepList(getActivity());
        break;
      case "Mobile40":
        startActivity(ResourcesListActivity.class);
        break;
      case "Mobile51":
        Intent intent = new Intent(getActivity(), GroupLeaderGroupsActivity.class);
        // The group screen is told it is opened for area subject groups.
        intent.putExtra("is_area_subject_group", true);
        startActivity(intent);
        break;
    }
  }

  @Override
  public View getFooterView() {
    return Utils.getNoMoreDataView(getActivity());
  }

  @Override
  public int getLimit() {
    // A limit of 1000 is requested from the base list fragment.
    return 1000;
  }

  @Override
  protected boolean useLazyLoad() {
    return true;
  }

  @Override
  public void onAfterActivityCheckListener(int activityID) {
    // Opens the activity details for the ID given back through ActivityCheckListener.
    ActivityUtil.startHuodongDetail(getActivity(), activityID);
  }
}
