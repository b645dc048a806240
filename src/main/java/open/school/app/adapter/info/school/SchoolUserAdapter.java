/*
 * Binds one school member per row: a circular avatar, the name passed through
 * TextUtil.ellipsisText with a limit of 8, a role label, the joined-activity count, and a period
 * section. The period section's visibility depends on the role id stored in SpUser, so the same
 * list looks different per signed-in role. The avatar and call icon are registered as per-position
 * click targets for the base adapter's listener.
 */
package open.school.app.adapter.info.school;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.utils.TextUtil;

import open.school.app.R;
import open.school.app.bean.info.SchoolUser;
import open.school.app.holder.school.SchoolUserViewHolder;
import open.school.app.sp.SpUser;
import open.school.app.utils.Utils;

public class SchoolUserAdapter extends RecyclerAdapterEx<SchoolUser
        , SchoolUserViewHolder> {

    /**
     * Replaces the role name when the member is flagged as first responsible person.
     */
    private final String KFirstResponsiblePerson = "第一责任人";

    @Override
    protected void refreshView(int position, SchoolUserViewHolder viewHolder) {
        SchoolUser info = getItem(position);

        // The x-oss-process suffix asks the object storage image service for a copy resized to 200
        // px wide, so the small avatar does not fetch the full image. The suffix begins with "?",
        // so it expects a logo URL without a query string of its own.
        viewHolder.getIvUserLogo().load(info.getUserLogo() + "?x-oss-process=image/resize,w_200"
                , R.mipmap.ic_avatar_default, new CircleRenderer());
        viewHolder.getTvRealName().setText(TextUtil.ellipsisText(info.getRealName(), 8));
        if (info.isFirstResponsibleFlag()) {
            viewHolder.getTvRoleName().setText(KFirstResponsiblePerson);
        } else {
            viewHolder.getTvRoleName().setText(info.getRoleName());
        }

        viewHolder.getTvActivityCount().setText(info.getJoinActivityCount() + "");

        Integer roleId = SpUser.getInstance().getInt("trans_role_id");
        // roles 2 and 3 do not see the period section
        if (roleId == 2 || roleId == 3) {
            goneView(viewHolder.getLayoutPeriod());
        } else {
            showView(viewHolder.getLayoutPeriod());
            // The heading is "已获" followed by the organization's period setting from Utils. The
            // member's total is formatted with TextUtil.formatDouble.
            viewHolder.getTvPeriodSetting().setText("已获" + Utils.getOrganizationPeriodSetting());
            viewHolder.getTvTotalPeriod().setText(TextUtil.formatDouble(info.getGetTotalPeriod()));
        }

        // Clicks on the avatar and the call icon are reported with this row's position.
        setOnViewClickListener(position, viewHolder.getIvUserLogo());
        setOnViewClickListener(position, viewHolder.getIvCall());
    }

    @Override
    protected SchoolUserViewHolder initViewHolder(View view) {
        return new SchoolUserViewHolder(view);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_teacher_group_user;
    }

}
