/*
 * Exposes the views of a management list row: a network image tag, title, number, comment, kind,
 * live tag and mantle text. Each is fetched by passing a short resource id to the base holder's
 * getView.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.fresco.NetworkImageView;

import open.school.app.R;

/**
 * 创建活动等管理列表
 */

public class ManagerHuoDongViewHolder extends RecyclerViewHolderEx {
    public ManagerHuoDongViewHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getIvTag(){
        return getView(R.id.iv_tag);
    }

    public TextView getTvTitle(){
        return getView(R.id.tv_title);
    }

    public TextView getTvNumber(){
        return getView(R.id.tv_number);
    }

    /**
     * The comment text reads the tv_commmet id exactly as it is spelled in R.id.
     */
    public TextView getTvComment(){
        return getView(R.id.tv_commmet);
    }

    public TextView getTvKind(){
        return getView(R.id.tv_kind);
    }

    public ImageView getLiveTag(){
        return getView(R.id.iv_live_tag);
    }

    /**
     * tv_mantle is the same short id that the headmaster and activity list holders read.
     */
    public TextView getTvMantle(){
        return getView(R.id.tv_mantle);
    }

}
