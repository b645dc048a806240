package open.school.app.adapter.index.manage;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.huodong.StayHandleActivityBean;
import open.school.app.holder.index.StayHandleViewHolder;
import open.school.app.utils.CircleTimeUtil;

public class StayHandleActivityAdapter extends RecyclerAdapterEx<StayHandleActivityBean, StayHandleViewHolder> {


    @Override
    protected void refreshView(int position, StayHandleViewHolder holder) {
        final StayHandleActivityBean item = getItem(position);
        if (item != null) {

            if(item.isRequired()){
                showView(holder.getTvActionDes());
            }else{
                goneView(holder.getTvActionDes());
            }
            if (item.getType() == 0) {      //0:活动 1:需求反馈
                showView(holder.getTvDes());
                // Step type 15 puts the activity name in front of the to-do name; other step types
                // show the to-do name alone.
                if (item.getStepType() == 15) {
                    holder.getTvTitle().setText(item.getActName() + item.getToDoName());
                } else {
                    holder.getTvTitle().setText(item.getToDoName());
                }

                holder.getTvAction().setText(getActionDes(item));
                holder.getTvDes().setText("#" + item.getActName());
                // The date shows only when endTime is non-empty. Step type 14 then prints 申请时间
                // with beginTime, and other types print 截止 with endTime, both reformatted to
                // yyyy-MM-dd by CircleTimeUtil.
                if (TextUtils.isEmpty(item.getEndTime())) {
                    hideView(holder.getTvDeadLine());
                } else {
                    showView(holder.getTvDeadLine());

                    if(item.getStepType() == 14){
                        holder.getTvDeadLine().setText("申请时间 " + CircleTimeUtil.strToDateString(item.getBeginTime(),"yyyy-MM-dd"));

                    }else{
                        holder.getTvDeadLine().setText("截止 " + CircleTimeUtil.strToDateString(item.getEndTime(),"yyyy-MM-dd"));
                    }

                }
            } else {
                hideView(holder.getTvDes());
                holder.getTvTitle().setText(item.getTitle());
                // Link types 0, 5 and 6 never show a deadline; for other links endTime is printed
                // unformatted.
                if (item.getLinkType() == 5 || item.getLinkType() == 6 || item.getLinkType() == 0) {
                    hideView(holder.getTvDeadLine());
                } else {
                    if (TextUtils.isEmpty(item.getEndTime())) {
                        hideView(holder.getTvDeadLine());
                    } else {
                        showView(holder.getTvDeadLine());
                        holder.getTvDeadLine().setText("截止 " + item.getEndTime());
                    }

                }

                // The checks run in order. Links 11 and 12 always get a plain 去评价. Links 4 and 13
                // add counts when planNum is positive, so 3 of 4 gives 去评价(3/4). All other links
                // fall through to the complete caption.
                if (item.getLinkType() == 11 || item.getLinkType() == 12) {  //组4 评价问卷  去评价
                    holder.getTvAction().setText("去评价");

                } else if (item.getLinkType() == 4 || item.getLinkType() == 13) {     //活动评价
                    if (item.getPlanNum() > 0) {
                        holder.getTvAction().setText("去评价(" + item.getFinishNum() + "/" + item.getPlanNum() + ")");
                    } else {
                        holder.getTvAction().setText("去评价");
                    }
                } else {
                    if (item.getPlanNum() > 0) {
                        if (item.getLinkType() == 0 || item.getLinkType() == 5 || item.getLinkType() == 6) {
                            holder.getTvAction().setText("去完成");
                        } else {
                            holder.getTvAction().setText("去完成(" + item.getFinishNum() + "/" + item.getPlanNum() + ")");
                        }
                    } else {
                        holder.getTvAction().setText("去完成");
                    }
                   
                }
                


            }

            setOnViewClickListener(position, holder.getTvDes());

        }
    }

    @Override
    protected StayHandleViewHolder initViewHolder(View convertView) {
        return new StayHandleViewHolder(convertView);
    }

    /**
     * Maps sortType 1 to 7 to a caption, and 4 and 7 append a count, so reViewCount 3 gives
     * 去审阅(3). Any unmapped value returns an empty string, which leaves the action text blank.
     */
    public String getActionDes(StayHandleActivityBean item) {
        switch (item.getSortType()) {       //去签到  去听课	去直播 	去完成 	去审批	去审核   去审阅
            case 1:
                return "去签到";
            case 2:
                return "去直播";
            case 3:
                return "去听课";
            case 4:
                return "去审阅(" + item.getReViewCount() + ")";
            case 5:
                return "去完成";
            case 6:
                return "去审批";
            case 7:
                return "去审核(" + item.getMemberApprovalCount() + ")";
            default:
                return "";
        }
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_stay_handle_activity;
    }
}
