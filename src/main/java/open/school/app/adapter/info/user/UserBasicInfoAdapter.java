/*
 * Binds user basic-info rows, each a title and content pair, into a recycled list whose rows
 * together read as one rounded card. refreshView chooses the corner radii from the row's position.
 * The first row shows its top view and rounds its top corners. The last row rounds its bottom
 * corners, and middle rows stay square, so the stacked rows form a single card.
 */
package open.school.app.adapter.info.user;

import android.view.View;

import com.flyco.roundview.RoundViewDelegate;

import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.util.autoFit.FitDpUtil;

import open.school.app.R;
import open.school.app.bean.info.user.UserBasicInfo;
import open.school.app.holder.mine.UserBasicInfoItemViewHolder;

public class UserBasicInfoAdapter extends RecyclerAdapterEx<UserBasicInfo, UserBasicInfoItemViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_user_basic_info;
    }

    @Override
    protected void refreshView(int position, UserBasicInfoItemViewHolder holder) {
        RoundViewDelegate delegate = holder.getLayoutContent().getDelegate();
        // 8dp is converted to pixels for the current screen density, and that value is used for
        // every rounded corner.
        int cornerRadius = FitDpUtil.dp2px(8, getContext());
        // Every branch sets all four corners and the top view because holders are reused; a row
        // bound earlier as the first or last would otherwise keep its old shape. With a single
        // item, position 0 matches the first case, so only its top corners are rounded.
        if (position == 0) {
            showView(holder.getViewTop());
            delegate.setCornerRadius_TL(cornerRadius);
            delegate.setCornerRadius_TR(cornerRadius);
            delegate.setCornerRadius_BL(0);
            delegate.setCornerRadius_BR(0);
        } else if (position == getData().size() - 1) {
            goneView(holder.getViewTop());
            delegate.setCornerRadius_TL(0);
            delegate.setCornerRadius_TR(0);
            delegate.setCornerRadius_BL(cornerRadius);
            delegate.setCornerRadius_BR(cornerRadius);
        } else {
            goneView(holder.getViewTop());
            delegate.setCornerRadius_TL(0);
            delegate.setCornerRadius_TR(0);
            delegate.setCornerRadius_BL(0);
            delegate.setCornerRadius_BR(0);
        }

        UserBasicInfo basicInfo = getItem(position);
        holder.getTvTitle().setText(basicInfo.getTitle());
        holder.getTvContent().setText(basicInfo.getContent());
    }

    @Override
    protected UserBasicInfoItemViewHolder initViewHolder(View v) {
        return new UserBasicInfoItemViewHolder(v);
    }
}
