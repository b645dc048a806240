/*
 * Exposes a selectable member row's choose icon, avatar and name label by resource id. The name
 * getter returns a TextView from an id with an iv prefix, so the layout must declare a TextView
 * there.
 */
package open.school.app.holder.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

public class AddMemberViewHolder extends RecyclerViewHolderEx {

    public AddMemberViewHolder (View view) {
        super(view);
    }


    public ImageView getIvChoose() {
        return getView(R.id.item_group_iv_choose);
    }

    public NetworkImageView getIvUserLogo() {
        return getView(R.id.item_group_iv_user_logo);
    }

    public TextView getTvName() {
        return getView(R.id.item_group_iv_user_name);
    }

}
