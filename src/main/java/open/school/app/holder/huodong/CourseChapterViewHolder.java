/*
 * Exposes the views of a course catalogue row: a title, a placeholder view and four images. Each
 * is fetched from the base holder by resource id and used as the getter's return type.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

/**
 * 课程目录
 */

public class CourseChapterViewHolder extends RecyclerViewHolderEx {
    public CourseChapterViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvTitle() {
        return getView(R.id.item_course_chapter_layout_title);
    }

    /**
     * The placeholder comes back typed only as View, so callers can use only View methods such as
     * visibility on it.
     */
    public View getViewPlaceholder() {
        return getView(R.id.item_course_chapter_layout_placeholder);
    }

    /**
     * Chapter and section each have a tag image and a previous image, four separate ids that the
     * caller can show or hide independently.
     */
    public ImageView getChapterTag(){
        return getView(R.id.iv_chapter_tag);
    }

    public ImageView getChapterPrevious(){
        return getView(R.id.iv_chapter_previous);
    }

    public ImageView getSectionTag(){
        return getView(R.id.iv_section_tag);
    }

    public ImageView getSectionPrevious(){
        return getView(R.id.iv_section_previous);
    }
}
