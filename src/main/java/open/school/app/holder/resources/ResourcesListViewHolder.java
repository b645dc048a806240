/*
 * Exposes the image and text views of a resources list row. Each view is fetched by its layout id
 * through the inherited getView and cast to its widget type. If the layout holds a view of another
 * type under that id, the getter throws ClassCastException when it runs.
 */
package open.school.app.holder.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class ResourcesListViewHolder extends RecyclerViewHolderEx {
    public ResourcesListViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvPic() {
        return (ImageView) getView(R.id.item_resources_list_iv_pic);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.item_resources_list_tv_title);
    }

    public TextView getTvLabel() {
        return (TextView) getView(R.id.item_resources_list_tv_label);
    }

    /**
     * Looked up under item_resources_famous_teacher, which lacks the _list_ segment that the other
     * ids in this holder carry.
     */
    public TextView getTvFamousTeacher() {
        return (TextView) getView(R.id.item_resources_famous_teacher);
    }

    public TextView getTvTeacherName() {
        return (TextView) getView(R.id.item_resources_list_tv_teacher_name);
    }

    public TextView getTvTeaching() {
        return (TextView) getView(R.id.item_resources_list_tv_teaching);
    }
}
