/*
 * Gives a comment list adapter typed access to every view of a comment row: divider, avatar, name,
 * manager flag, role, time, praise count and icon, content, delete icon and the rounded content
 * layout. It also exposes short and long top views, inner and outer bottom views, a more layout
 * with the reply count, a by-name layout and a see-all label. The holder stores nothing itself,
 * and each getter looks up its view by id in the item view given to the constructor.
 */
package open.school.app.holder.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class NewCommentViewHolder extends RecyclerViewHolderEx {

    public NewCommentViewHolder (View view) {
        super(view);
    }


    public View getViewDiv() {
        return getView(R.id.item_comment_view_div);
    }

    public NetworkImageView getIvLogo() {
        return getView(R.id.item_comment_iv_logo);
    }

    public TextView getTvName() {
        return getView(R.id.item_comment_tv_name);
    }

    /**
     * The flag and content-layout getters return rounded view types from the flyco roundview
     * library, so the layout must declare those types under these ids.
     */
    public RoundTextView getTvManagerFlag() {
        return getView(R.id.item_comment_tv_manage_flag);
    }

    public TextView getTvRoleName() {
        return getView(R.id.item_comment_tv_role_name);
    }

    public TextView getTvTime() {
        return getView(R.id.item_comment_tv_time);
    }

    public TextView getTvPraiseNumber() {
        return getView(R.id.item_comment_tv_praise_number);
    }

    public ImageView getIvPraise() {
        return getView(R.id.item_comment_iv_praise);
    }

    public TextView getTvContent() {
        return getView(R.id.item_comment_tv_content);
    }

    public ImageView getIvDel() {
        return getView(R.id.item_comment_iv_del);
    }

    public RoundLinearLayout getLayoutContent() {
        return getView(R.id.item_comment_layout_content);
    }

    public View getViewTopShort() {
        return getView(R.id.item_comment_view_top_short);
    }

    public View getViewTopLong() {
        return getView(R.id.item_comment_view_top_long);
    }

    public View getViewBottom() {
        return getView(R.id.item_comment_view_bottom);
    }

    public View getViewBottomOuter() {
        return getView(R.id.item_comment_view_bottom_outer);
    }

    public LinearLayout getLayoutMore() {
        return getView(R.id.item_comment_layout_more);
    }

    public TextView getTvReplyNumber() {
        return getView(R.id.item_comment_reply_number);
    }


    public LinearLayout getLayoutBy() {
        return getView(R.id.item_comment_layout_by);
    }

    public TextView getTvByName() {
        return getView(R.id.item_comment_tv_by_name);
    }

    /**
     * This id has no item_comment prefix, so the comment item layout must still declare
     * tv_see_all.
     */
    public TextView getTvSeeAll() {
        return getView(R.id.tv_see_all);
    }
}
