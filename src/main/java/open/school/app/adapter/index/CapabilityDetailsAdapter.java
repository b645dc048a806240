/*
 * Shows capability tasks as a two-level tree. Each CapabilityTask is a parent row with its name,
 * description and an optional score tag, and each CapabilityChildTask is a file row under it. The
 * base tree adapter resolves positions and calls refreshParentView or refreshChildView. This class
 * only sets labels, icons, visibility and clicks. The evaluate action depends on four things:
 * whether this is the newest term, isEvaluation, ownerState and the task's open-comment flag. Even
 * when allowed, it appears only on a task's last file.
 */
package open.school.app.adapter.index;

import android.content.Context;
import android.view.View;

import lib.self.adapter.recycler.TreeRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.index.CapabilityChildTask;
import open.school.app.bean.index.CapabilityTask;
import open.school.app.holder.index.CapabilityDetailsViewHolder;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

public class CapabilityDetailsAdapter extends TreeRecyclerAdapterEx<CapabilityTask,
        CapabilityChildTask, CapabilityDetailsViewHolder> {

    /**
     * 是否显示评分结果
     */
    private boolean showTaskResult;
    /**
     * 评价状态标识(0或1)
     */
    private int isEvaluation;

    /**
     * Read only in the isEvaluation == 1 branch, where it is one of the conditions for showing the
     * action.
     */
    private boolean ownerState;

    private Context context;
    /**
     * False until setAllowDownload is called. It decides which icon each file row shows and
     * whether that icon gets a click listener.
     */
    private boolean allowDownload;

    /**
     * notifyDataSetChanged rebinds every row, so file rows already on screen switch icons as well.
     */
    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
        notifyDataSetChanged();
    }

    public CapabilityDetailsAdapter(int isEvaluation, boolean ownerState, Context context,
                                    boolean showTaskResult) {
        super();
        this.isEvaluation = isEvaluation;
        this.context = context;
        this.ownerState = ownerState;
        this.showTaskResult = showTaskResult;
    }

    @Override
    public CapabilityDetailsViewHolder initViewHolder(View convertView) {
        return new CapabilityDetailsViewHolder(convertView);
    }

    @Override
    protected void refreshParentView(int parentPosition, int groupPosition, CapabilityDetailsViewHolder holder) {
        // Parent data is looked up by groupPosition, not by the flat parentPosition.
        CapabilityTask item = getItem(groupPosition);
        holder.getTvTaskName().setText(item.getTaskName());
        holder.getTvTaskRemark().setText(item.getDescription());

        if (showTaskResult) {
            //评分结果
            if (item.getResult() >= 0) {
                showView(holder.getTvTag());
                holder.getTvTag().setText(item.getResultDesc());
            } else {
                goneView(holder.getTvTag());
            }

        } else {
            goneView(holder.getTvTag());
        }

        // 没有任务文件时显示父项底部
        if (Utils.isEmpty(item.getStudentTaskFileList())) {
            // When a task has files, the parent's bottom views are hidden and the last child row
            // shows its own bottom view instead.
            showView(holder.getParentBottomView());
            showView(holder.getParentRadiusBottomView());
        } else {
            goneView(holder.getParentBottomView());
            goneView(holder.getParentRadiusBottomView());
        }
    }

    @Override
    protected void refreshChildView(int parentPosition, int groupPosition,
                                    int childPosition, CapabilityDetailsViewHolder holder) {
        CapabilityChildTask childItem = getChildItem(groupPosition, childPosition);
        CapabilityTask item = getItem(groupPosition);

        holder.getTvTaskFileName().setText(childItem.getName());
        // 处理可以评分的问题
        setOnViewClickListener(groupPosition, holder.getTvTaskAction());

        if (allowDownload) {
            holder.getActionDownload().setImageResource(R.mipmap.resource_ic_download_n);
            // The download icon gets a click listener only when downloads are allowed. In the
            // preview case, no listener is set here.
            setOnViewClickListener(parentPosition, holder.getActionDownload());
        } else {
            holder.getActionDownload().setImageResource(R.mipmap.ic_file_preview_tag);
        }

        /**
         * 是最新学期
         */
        if (UserInfoUtil.isNewestTerm()) {
            /**
             * isEvaluation == 0 && 开放评论
             */
            if (isEvaluation == 0 && item.isOpenComment()) {
                // 只能评最后一个
                if (childPosition == getItem(groupPosition).getChildren().size() - 1) {
                    // A child is last when childPosition equals the child count minus one. With
                    // three files, only childPosition 2 shows the bottom view and the action, and
                    // positions 0 and 1 hide all three views.
                    showView(holder.getBottomView());
                    showView(holder.getTvTaskBottom());
                    showView(holder.getTvTaskAction());
                    // A result of 0 or more labels the action 重新评价, and a negative result labels
                    // it 去评价.
                    if (item.getResult() >= 0) {
                        holder.getTvTaskAction().setText("重新评价");
                    } else {
                        holder.getTvTaskAction().setText("去评价");
                    }
                } else {
                    goneView(holder.getBottomView());
                    goneView(holder.getTvTaskBottom());
                    goneView(holder.getTvTaskAction());
                }
                /**
                 * isEvaluation == 1 && 是创建者 && 开放评论
                 */
            } else if (isEvaluation == 1 && ownerState && item.isOpenComment()) {
                // 只能评最后一个
                if (childPosition == getItem(groupPosition).getChildren().size() - 1) {
                    showView(holder.getBottomView());
                    showView(holder.getTvTaskBottom());
                    showView(holder.getTvTaskAction());
                    // In this branch the label is always 重新评价, whatever the result.
                    holder.getTvTaskAction().setText("重新评价");
                } else {
                    goneView(holder.getBottomView());
                    goneView(holder.getTvTaskBottom());
                    goneView(holder.getTvTaskAction());
                }
                //除此以外的情景都不需要评论了。
            } else {
                // No action is offered here, but the last child still shows the bottom view that
                // closes the group.
                if (childPosition == getItem(groupPosition).getChildren().size() - 1) {
                    showView(holder.getBottomView());
                } else {
                    goneView(holder.getBottomView());
                }
                goneView(holder.getTvTaskBottom());
                goneView(holder.getTvTaskAction());
            }
        } else { //不是最新开启的学期
            // For an older term, the layout matches the case above: only the bottom view on the
            // last file, and never an action.
            if (childPosition == getItem(groupPosition).getChildren().size() - 1) {
                showView(holder.getBottomView());
            } else {
                goneView(holder.getBottomView());
            }
            goneView(holder.getTvTaskBottom());
            goneView(holder.getTvTaskAction());
        }
    }

    @Override
    public int getConvertChildViewResId() {
        // Layout used for each file row.
        return R.layout.item_file_des;
    }

    @Override
    public int getConvertParentViewResId() {
        // Layout used for each task row.
        return R.layout.item_capability_task;
    }
}
