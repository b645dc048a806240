/*
 * Builds the home screen for a Plus area manager as a recycler list fed by one page-info request.
 * The header holds a paged grid of configurable shortcuts, a live-broadcast banner, three area
 * percentage tiles and a row of up to three region report links. The page-info response fills the
 * header fields, which click handlers later read to build report URLs and launch screens. The
 * "change" button reloads only the rows of type 4 in place. The to-do audit callbacks send their
 * own request ids, which the network overrides route to a toast and a refresh.
 */
package open.school.app.fragment.main.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import open.school.app.App;
import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.announcement.AnnouncementListActivity;
import open.school.app.activity.index.StayHandleActivity;
import open.school.app.activity.index.manage.AreaHuodongManageActivity;
import open.school.app.activity.planandsummary.AreaPlanSummaryActivity;
import open.school.app.activity.resources.ResourcesListActivity;
import open.school.app.activity.statistic.AbilitySuperviseActivity;
import open.school.app.activity.statistic.CityAbilityEvaluationStatisticActivity;
import open.school.app.activity.statistic.CommonHuodongStatisticActivity;
import open.school.app.activity.statistic.QualifiedStatisticActivity;
import open.school.app.activity.user.ManagerUserListActivity;
import open.school.app.adapter.index.ConfigurableListAdapter;
import open.school.app.adapter.index.HomeMainFunctionPagerAdapter;
import open.school.app.adapter.index.area.PlusAreaIndexAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.index.HomeConfigurableBean;
import open.school.app.bean.index.HomeConfigurableContainer;
import open.school.app.bean.index.IndexData;
import open.school.app.bean.index.area.AreaLearnSituation;
import open.school.app.bean.index.area.NewestActivityAndLive;
import open.school.app.bean.index.area.PlusAreaIndexPageInfo;
import open.school.app.bean.statistic.CityAbility;
import open.school.app.bean.user.ApplyAudit;
import open.school.app.bean.user.GetApplyAudit;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.network.response.index.area.AreaIndexHotActivityListResponse;
import open.school.app.network.response.index.area.PlusAreaIndexPageInfoResponse;
import open.school.app.network.response.statistic.AbilitySuperviseInstance;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.ConfigurableUtils;
import open.school.app.utils.Utils;

/**Plus管理人首页**/
public class  PlusAreaIndexFragment extends BaseSRRecyclerFragment<IndexData> implements ConfigurableListAdapter.ConfigurableOnItemClickListener , ActivityUtil.OnAuditDialogClickListener, ActivityCheckListener {

    private PlusAreaIndexAdapter mAdapter;

    /**
     * Hot activity total from the last page-info response, handed to the adapter through
     * setMoreData.
     */
    private int                                         mActivityCount;

    /**
     * Header views below are all assigned in getHeaderView; setViewsValue and updateHeader
     * dereference them without null checks, so the header must be inflated before either runs.
     */
    private   TextView                                  mTvLiveTitle;
    private   TextView                                  mTvLiveTime;
    private   TextView                                  mTvSchoolName , mTvTerm;
    private   AutoScrollViewPager                       mHomepageMainFunction;
    private   IconPageIndicator                         mHomepageMainFunctionIndicator;
    private HomeMainFunctionPagerAdapter                mHomeMainFunctionPagerAdapter;
    private RelativeLayout                              mRlLive;
    private LinearLayout                                mLayoutStatisticalOne,mLayoutStatisticalTwo,mLayoutStatisticalThree,mCityLayoutOne,
            mCityLayoutTwo,mCityLayoutThree,mLayoutAreaStatistics;
    private RelativeLayout                              mLayoutAbilitySupervise;
    private TextView                                    mTvStatisticalOne,mTvStatisticalTwo,mTvStatisticalThree,mAbilityMore,mNameOne,mNameTwo,mNameThree;
    private RoundLinearLayout mAbilityLayout;

    @Override
    protected boolean useLazyLoad(){
        return true ;
    }

    /**
     * The pager adapter gets this fragment as its item listener, so shortcut taps arrive in
     * onConfigurableItemClick; updateMainFunction attaches this instance, so it must exist before
     * setViewsValue runs.
     */
    @Override
    public void initData() {
        mHomeMainFunctionPagerAdapter = new HomeMainFunctionPagerAdapter(getActivity(), this);

    }
    private int mPosition;
    private int termId;
    private String token;
    /**
     * Codes and names for the three report slots: slot one is the area itself, slots two and three
     * are its first two child regions. They are written by updateHeader and read by onClick when
     * building report URLs.
     */
    private String areaCodeOne;
    private String areaCodeTwo;
    private String areaCodeThree;
    private String areaNameOne;
    private String areaNameTwo;
    private String areaNameThree;
    /**
     * School flag copied from the ability statistics and sent with slots two and three only; slot
     * one always sends 0.
     */
    private int isSchool;
    private AreaLearnSituation mAreaLearnSituation;
    /**
     * Kept after updateHeader so the live banner click can launch the step it shows.
     */
    private NewestActivityAndLive mNewestActivityAndLive;

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        SpUser spUser = SpUser.getInstance();
        termId=  spUser.getInt("term_id");
        token=spUser.getString("user_token");
        updateMainFunction();
        if (Utils.checkPermissionInList("Mobile31")) {
            showView(mLayoutAreaStatistics);
        } else {
            goneView(mLayoutAreaStatistics);
        }

    }

    @Override
    public View getHeaderView() {
        // Inflated with a null parent, so root layout params from the XML are not applied here.
        // Every clickable header view registers this fragment, which dispatches by view id in
        // onClick.
        View view= getLayoutInflater(). inflate(R.layout.fragment_plus_area_index_header, null);
        mTvLiveTitle=(TextView)view.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime=(TextView)view.findViewById(R.id.homepage_index_live_tv_time);
        mTvSchoolName=(TextView)view.findViewById(R.id.homepage_index_statistical_tv_school_name);
        mTvTerm=(TextView)view.findViewById(R.id.homepage_index_statistical_tv_term);
        mLayoutStatisticalOne=(LinearLayout)view.findViewById(R.id.homepage_index_statistical_module_layout_one);
        mTvStatisticalOne = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_one_number);
        mLayoutStatisticalTwo = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_two);
        mTvStatisticalTwo = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_two_number);
        mLayoutStatisticalThree = (LinearLayout) view.findViewById(R.id.homepage_index_statistical_module_layout_three);
        mTvStatisticalThree = (TextView) view.findViewById(R.id.homepage_index_statistical_module_tv_three_number);

        mLayoutAbilitySupervise=(RelativeLayout)view.findViewById(R.id.rl_ability_supervise);
        mAbilityMore=(TextView)view.findViewById(R.id.tv_ability_more);
        mAbilityLayout=(RoundLinearLayout)view.findViewById(R.id.rl_ability_supervise_layout);
        mCityLayoutOne=(LinearLayout)view.findViewById(R.id.city_layout_one);
        mNameOne=(TextView)view.findViewById(R.id.tv_name_one);
        mCityLayoutTwo=(LinearLayout)view.findViewById(R.id.city_layout_two);
        mNameTwo=(TextView)view.findViewById(R.id.tv_name_two);
        mCityLayoutThree=(LinearLayout)view.findViewById(R.id.city_layout_three);
        mNameThree=(TextView)view.findViewById(R.id.tv_name_three);
        mLayoutAreaStatistics=(LinearLayout)view.findViewById(R.id.area_statistics);

        mRlLive = (RelativeLayout) view.findViewById(R.id.homepage_index_live_layout);
        mTvLiveTitle = (TextView) view.findViewById(R.id.homepage_index_live_tv_title);
        mTvLiveTime = (TextView) view.findViewById(R.id.homepage_index_live_tv_time);

        mHomepageMainFunction = view.findViewById(R.id.homepage_index_asvp_main_function);
        mHomepageMainFunctionIndicator = view.findViewById(R.id.homepage_index_main_function_indicator);
        mLayoutStatisticalOne.setOnClickListener(this);
        mLayoutStatisticalTwo.setOnClickListener(this);
        mLayoutStatisticalThree.setOnClickListener(this);
        mAbilityMore.setOnClickListener(this);
        mCityLayoutOne.setOnClickListener(this);
        mCityLayoutTwo.setOnClickListener(this);
        mCityLayoutThree.setOnClickListener(this);
        mRlLive.setOnClickListener(this);
        return view;

    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.fragment_index_general_item_excellent_course, null);
    }

    /**
     * The shortcut list is split into containers of 4, one per pager page; for example 6 beans
     * give two pages of 4 and 2. The indicator is shown only when more than one bean exists. An
     * empty or null list leaves the adapter data and the indicator visibility as they were.
     */
    private void updateMainFunction(){
        mHomepageMainFunction.setAdapter(mHomeMainFunctionPagerAdapter );
        //设置循环滚动时间间隔
        mHomepageMainFunction.setInterval(3000);
        //设置循环滚动时候滚动条的快慢
        mHomepageMainFunction.setScrollDuration(500);

        mHomepageMainFunctionIndicator.setIndicatorSpace(FitDpUtil.dpToPx(3, App.getCt()));
        mHomepageMainFunctionIndicator.setViewPager(mHomepageMainFunction);


        List<HomeConfigurableBean> beanList = ConfigurableUtils.Companion.getConfigurableList(getActivity());
        if (!Utils.isEmpty(beanList)) {
            if (beanList.size() >1){
                showView(mHomepageMainFunctionIndicator);
            }else{
                goneView(mHomepageMainFunctionIndicator);
            }
            List<HomeConfigurableContainer> containers = ConfigurableUtils.Companion.createHomeConfigurableContainers(beanList,4);
            mHomeMainFunctionPagerAdapter.setData(containers);
            mHomeMainFunctionPagerAdapter.notifyDataSetChanged();
            mHomepageMainFunctionIndicator.notifyDataSetChanged();
        }


    }

    /**
     * Request ids passed to exeNetworkRequest and checked in the parse, success and error
     * callbacks.
     */
    private final int      KGetList=0;
    private final int      KChange=1;
    private final int      KSign=2;
    private final int      KGetSignStepState=3;
    private final int      KCodeQrCodeSummary=1;
    @Override
    public void getDataFromNet() {

        exeNetworkRequest(KGetList, NetworkRequestFactory.getPlusAreaIndexPageInfo());

    }

    @Override
    public IListResponse parseNetworkResponse(int requestID, String response) {
        if(requestID == KChange) {
            return JsonParser.parseAreaIndexHotActivityList(response);
        }
        return JsonParser.parsePlusAreaIndexPageInfo(response);
    }

    @Override
    public Object onNetworkResponse(int requestID, NetworkResponse response){
        // Requests 1101 and 1102 are turned into a StringResponse here instead of going to the
        // base handler, which is the type onNetworkSuccess casts them to.
        switch (requestID) {
            // audit requests sent from onAuditDialogClick
            case 1101 :
            case 1102 :
                return JsonParser.parseStringResponse(response.getText());
            default:
                return super.onNetworkResponse(requestID,response);
        }
    }

    @Override
    public void onNetworkSuccess(int requestID, Object response) {

        if(requestID == KChange) {
            AreaIndexHotActivityListResponse resp = (AreaIndexHotActivityListResponse) response;
            if (resp.isSuccess()) {
                updateChangeData((ArrayList<IndexData>) getData(), resp, 4);
                getAdapter().notifyDataSetChanged();
            }
            return;
        }
        if (requestID == 1101 || requestID == 1102) {
            StringResponse resp = (StringResponse) response;
            if (resp.success) {
                showToast("操作成功");
                refresh();
            }else {
                showToast(resp.errorMsg);
            }
            return;
        }

        PlusAreaIndexPageInfoResponse resp=(PlusAreaIndexPageInfoResponse)response;
        if(resp.isSuccess()){
            if (resp.getInstance().getEjectRemind() != null ) {
                Utils.showHomeNoticeDialog(getActivity(),resp.getInstance().getEjectRemind());
            }
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_stay_handle, resp.getInstance().isToDo());
            mActivityCount=resp.getInstance().getHotActivityCount();
            updateHeader(resp.getInstance());
            mAdapter.setMoreData(mActivityCount);
        }

        super.onNetworkSuccess(requestID, response);


    }

    @Override
    public void onNetworkError(int requestID, NetError  error) {
        super.onNetworkError(requestID,error);
        if(requestID == KSign||requestID == KGetSignStepState) {
            dismissLoadingDialog();
        }
    }

    /**
     * Removes every row of the given type, stepping i back after each removal so the element that
     * shifts into slot i is checked too. For example, types [6,4,4,1] lose index 1, then the new
     * index 1, leaving [6,1]. The new items are retyped and appended at the end. An empty or null
     * current list skips both steps, so nothing is added.
     */
    private void updateChangeData(ArrayList<IndexData> data, AreaIndexHotActivityListResponse response, int type) {
        if(data != null && data.size() > 0) {
            for(int i=0; i < data.size(); i++) {
                if(data.get(i).getType() == type) {
                    data.remove(i);
                    i--;
                }
            }

            ArrayList<IndexData> list = (ArrayList<IndexData>)response.getData();
            if(list != null && list.size() > 0) {
                for (int i = 0 ; i< list.size(); i++) {
                    IndexData info = list.get(i);
                    info.setType(type);
                    data.add(info);
                }
            }


        }
    }
    /**
     * Each header block is filled only when its part of the response is present. The live banner
     * is hidden when no newest live exists. The learning figures keep their previous text when
     * absent.
     */
    private void updateHeader(PlusAreaIndexPageInfo pageInfo){
        mNewestActivityAndLive = pageInfo.getNewestActivityAndLive();
        if (mNewestActivityAndLive !=null){
            showView(mRlLive);
            mTvLiveTitle.setText(mNewestActivityAndLive.getActivityName());
            mTvLiveTime.setText(mNewestActivityAndLive.getBeginTimeStr()+ "开播");
        }else {
            goneView(mRlLive);
        }

        mAreaLearnSituation=pageInfo.getAreaLearnSituation();
        if(mAreaLearnSituation!=null){
            mTvSchoolName.setText(mAreaLearnSituation.getAreaName()+"统计");
            mTvTerm.setText(getResources().getString(R.string.home_page_term_des,
                    mAreaLearnSituation.getYearName()+mAreaLearnSituation.getTermName()));
            mTvStatisticalOne.setText(String.valueOf(mAreaLearnSituation.getPassRate())+"%");
            mTvStatisticalTwo.setText(String.valueOf(mAreaLearnSituation.getInfoTechPassRate())+"%");
            mTvStatisticalThree.setText(String.valueOf(mAreaLearnSituation.getActivityCompleteRate())+"%");
        }
        AbilitySuperviseInstance abilitySuperviseInstance=pageInfo.getAreaInfoTechCompleteStatistics();
        // The region row needs a non-empty area code; otherwise both its container and its layout
        // are removed.
        if(abilitySuperviseInstance!=null&&!TextUtils.isEmpty(abilitySuperviseInstance.getAreaCode())){
            showView(mLayoutAbilitySupervise);
            showView(mAbilityLayout);
            mNameOne.setText(abilitySuperviseInstance.getAreaName());
            areaCodeOne=abilitySuperviseInstance.getAreaCode();
            areaNameOne=abilitySuperviseInstance.getAreaName();
            isSchool=abilitySuperviseInstance.isSchoolStat();
            if(abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList()!=null&&!abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().isEmpty()){
                // More than two child regions shows "more", since only the first two fit in slots
                // two and three. For example 5 children show entries 0 and 1 plus the more link,
                // and 2 children show both with no link.
                if(abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().size()>2){
                    showView(mAbilityMore);
                }else{
                    goneView(mAbilityMore);
                }
                // With one child only slot two is filled; slot three is hidden and its code and
                // name fields are not rewritten.
                if(abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().size()==1){
                    CityAbility mCityAbility=abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().get(0);
                    showView(mCityLayoutTwo);
                    hideView(mCityLayoutThree);
                    mNameTwo.setText(mCityAbility.getAreaName());
                    areaCodeTwo=mCityAbility.getAreaCode();
                    areaNameTwo=mCityAbility.getAreaName();
                }else{
                    CityAbility mCityAbility1=abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().get(0);
                    CityAbility mCityAbility2=abilitySuperviseInstance.getNextAreaInfoTechCompleteStatisticsList().get(1);
                    showView(mCityLayoutTwo);
                    showView(mCityLayoutThree);
                    mNameTwo.setText(mCityAbility1.getAreaName());
                    mNameThree.setText(mCityAbility2.getAreaName());
                    areaCodeTwo=mCityAbility1.getAreaCode();
                    areaNameTwo=mCityAbility1.getAreaName();
                    areaCodeThree=mCityAbility2.getAreaCode();
                    areaNameThree=mCityAbility2.getAreaName();
                }
            }else{
                goneView(mAbilityMore);
                hideView(mCityLayoutTwo);
                hideView(mCityLayoutThree);
            }
        }else{
            goneView(mAbilityLayout);
            goneView(mLayoutAbilitySupervise);
        }

    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        mAdapter = new PlusAreaIndexAdapter(getActivity());
        return mAdapter;

    }

    @Override
    public int getLimit() {
        return 10000;
    }

    @Override
    public void onItemClick(View view, int position) {
        IndexData info = (IndexData)getItem(position);
        if(info.getType() == 4) {
            Utils.sensorsData(view, "首页-热门活动");
            ActivityUtil.checkActivityPermission(getContext(), this, info.getActivityID());
        }else if (info.getType() == 6){
            Utils.sensorsData(view, "首页-我的待办");
            if(info.getToDoBean().getType() == 2
                    &&info.getToDoBean().getStepType() == 14){
                ActivityUtil.showAuditDialog(getActivity(),info.getToDoBean().getActivityID(),info.getToDoBean().getContent() ,this);
            }else{
                ActivityUtil.onToDoListClick(getActivity(),info.getToDoBean() );
            }
        }else if (info.getType() == 204){
            Utils.sensorsData(view, "首页-我的待办-更多");
            startActivity(StayHandleActivity.class);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.city_layout_one:
                Utils.sensorsData(v, "首页-校本应用考核");
                String url1 =    UrlUtil.getMHostName() + "report?isSchool=" + 0 + "&areaCode=" + areaCodeOne + "&termID=" + termId + "&token=" + token;
                ActivityUtil.abilityDiagnosticWebView(getActivity(), url1, areaNameOne + "分析报告");
                break;
            case R.id.city_layout_two:
                Utils.sensorsData(v, "首页-校本应用考核");
                String url2 =  UrlUtil.getMHostName() + "report?isSchool=" + isSchool + "&areaCode=" + areaCodeTwo + "&termID=" + termId + "&token=" + token;
                ActivityUtil.abilityDiagnosticWebView(getActivity(), url2, areaNameTwo + "分析报告");
                break;
            case R.id.city_layout_three:
                Utils.sensorsData(v, "首页-校本应用考核");
                String url3 =    UrlUtil.getMHostName() + "report?isSchool=" + isSchool + "&areaCode=" + areaCodeThree + "&termID=" + termId + "&token=" + token;
                ActivityUtil.abilityDiagnosticWebView(getActivity(), url3, areaNameThree + "分析报告");
                break;
            case R.id.homepage_index_statistical_module_layout_one:
                Utils.sensorsData(v, "首页-学时合格率");
                intent = new Intent(getActivity(), QualifiedStatisticActivity.class);
                intent.putExtra("name","学时合格率");
                startActivity(intent);
                break;
            case R.id.homepage_index_statistical_module_layout_two:
                Utils.sensorsData(v, "首页-测评通过率");
                startActivity(CityAbilityEvaluationStatisticActivity.class);
                break;

            case R.id.homepage_index_statistical_module_layout_three:
                Utils.sensorsData(v, "首页-活动完成率");
                intent = new Intent(getActivity(), CommonHuodongStatisticActivity.class);
                intent.putExtra("name","活动完成率");
                startActivity(intent);
                break;
            case R.id.homepage_index_live_layout:
                Utils.sensorsData(v, "首页-快捷进入直播");

                // A live whose tool type is EvaluateCourse opens the evaluation course step by
                // step id and returns early. Any other, or empty, tool type falls through to the
                // generic live step.
                if (mNewestActivityAndLive != null && !TextUtils.isEmpty(mNewestActivityAndLive.getToolType())) {
                    if (mNewestActivityAndLive.getToolType().equals("EvaluateCourse")) {
                        ActivityUtil.startEvaluationCourseLiveStep(getActivity(), mNewestActivityAndLive.getStepID());
                        return ;
                    }
                }

                ActivityUtil.startLiveStep(getActivity(), mNewestActivityAndLive.getActivityID(),
                                                          mNewestActivityAndLive.getImageUrl(),
                                                          mNewestActivityAndLive.getActivityName(),
                                                          mNewestActivityAndLive.getStepID());
                break;
            case R.id.tv_ability_more:
                Utils.sensorsData(v, "首页-校本应用考核-更多");
                startActivity(AbilitySuperviseActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdapterClick(int pos, View v) {
        super.onAdapterClick(pos, v);
        if(v.getId() == R.id.fragment_index_general_item_iv_change) {
            Utils.sensorsData(v, "首页-热门活动-换一换");
            exeNetworkRequest(KChange, NetworkRequestFactory.getAreaIndexHotActivityChange());
        }
    }


    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type){
            case refresh_home:
                refresh();
                break;
        }

    }


    @Override
    public void onConfigurableItemClick(View v, HomeConfigurableBean bean, int pos) {
        switch (bean.permission){

            case "Mobile40":
                startActivity(ResourcesListActivity.class);
                break;
            case "Mobile22":
                startActivity(AnnouncementListActivity.class);
                break;
            case "Mobile09":
                startActivity(AreaHuodongManageActivity.class);
                break;
            case "Mobile17":
                startActivity(AreaPlanSummaryActivity.class);
                break;
            case "Mobile05":
                startActivity(AbilitySuperviseActivity.class);
                break;
            case "Mobile49":
                startActivity(ManagerUserListActivity.class);
                break;
            case "Mobile23":
                ActivityUtil.startMyEvaluateCourseStepList(getActivity());

                break;

        }

    }

    @Override
    public void onAuditDialogClick(int activityID, int passEvent, int requestId) {
        ApplyAudit audit = new ApplyAudit(activityID,passEvent);
        List<ApplyAudit >  list =new ArrayList<>() ;
        list.add(audit);
        exeNetworkRequest(requestId, NetworkRequestFactory.auditUserChange(new GetApplyAudit(list,"")));
    }


    @Override
    public void onAfterActivityCheckListener(int activityID) {

        ActivityUtil.startHuodongDetail(getActivity(),activityID);

    }
}
