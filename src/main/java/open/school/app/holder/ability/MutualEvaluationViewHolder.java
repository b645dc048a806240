/*
 * Looks up the views of one row by id through the base holder's getView and casts each to its
 * widget type: capability title, evaluated name, evaluate action text and push tag image.
 */
package open.school.app.holder.ability;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class MutualEvaluationViewHolder extends RecyclerViewHolderEx {

    public MutualEvaluationViewHolder(View itemView) {
        super(itemView);
    }
    public TextView getCapabilityTitle() {
        return (TextView) getView(R.id.tv_capability_title);
    }

    public TextView getEvaluateName() {
        return (TextView) getView(R.id.tv_name);
    }

    public TextView getActionEvaluate() {
        return (TextView) getView(R.id.action_evaluate);
    }
    public ImageView getPushTag() {
        return (ImageView) getView(R.id.iv_push_tag);
    }

}
