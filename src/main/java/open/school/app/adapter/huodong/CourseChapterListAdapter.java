/*
 * Draws an elective course outline as a flat list of chapter rows and section rows. Each item's
 * getItemType sets the row kind: 0 is a chapter, and every other value is a section, each with its
 * own layout. The membership flag from setIsMember decides whether rows show completion ticks or a
 * plain marker, so it has to be set before rows bind. Both kinds show the title, highlighted
 * through the selected state, and a connector view that shows when isPrevious is true.
 */
package open.school.app.adapter.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.huodong.CourseChapter;
import open.school.app.holder.huodong.CourseChapterViewHolder;

/**
 * 选修列表 Adapter
 */
public class CourseChapterListAdapter extends MultiRecyclerAdapterEx<CourseChapter, CourseChapterViewHolder> {

    /**
     * View type for chapter rows; it is also compared with the item's getItemType and
     * getItemViewType values.
     */
    private final int KTypeChapter = 0;
    /**
     * View type for all non-chapter rows, which are sections.
     */
    private final int KTypeLink = 1;
    /**
     * Read on every bind; changing it affects only rows bound afterwards.
     */
    private boolean mIsMember;

    public void setIsMember(boolean isMember) {
        mIsMember = isMember;
    }

    @Override
    protected void refreshView(int position, CourseChapterViewHolder viewHolder, int viewType) {
        CourseChapter chapter = getItem(position);
        viewHolder.getTvTitle().setText(chapter.getItemTitle());
        viewHolder.getTvTitle().setSelected(chapter.isSelect());
        // getItemViewType maps item types into these two values, so the viewType here is always 0
        // or 1.
        if (viewType == KTypeChapter) {
            //章
            if (position == 0) {
                showView(viewHolder.getViewPlaceholder());
            } else {
                goneView(viewHolder.getViewPlaceholder());
            }

            if (chapter.isPrevious()) {
                //前一项为节
                showView(viewHolder.getChapterPrevious());
            } else {
                goneView(viewHolder.getChapterPrevious());
            }

            // Members see state icons: an arrow-down when the item's getItemViewType is 0,
            // otherwise a filled or empty tick from isComplete. Non-members always get the plain
            // chapter icon.
            if (mIsMember){
                if (chapter.getItemViewType()==KTypeChapter){
                    viewHolder.getChapterTag().setImageResource(R.mipmap.ic_chapter_arrow_down);
                }else {
                    if (chapter.isComplete()){
                        viewHolder.getChapterTag().setImageResource(R.mipmap.ic_file_choose_s);
                    }else {
                        viewHolder.getChapterTag().setImageResource(R.mipmap.ic_file_choose_n);
                    }
                }
            }else {
                viewHolder.getChapterTag().setImageResource(R.mipmap.iv_activity_course_chapter_iv);
            }



        } else {
            //节
            if (mIsMember){
                showView(viewHolder.getSectionTag());
                if (chapter.isComplete()){
                    viewHolder.getSectionTag().setImageResource(R.mipmap.ic_file_choose_s);
                }else {
                    viewHolder.getSectionTag().setImageResource(R.mipmap.ic_file_choose_n);
                }
            }else {
                hideView(viewHolder.getSectionTag());
            }
            if (chapter.isPrevious()) {
                //前一项为章
                showView(viewHolder.getSectionPrevious());
            } else {
                goneView(viewHolder.getSectionPrevious());
            }
        }

    }

    @Override
    protected CourseChapterViewHolder initViewHolder(View convertView, int viewType) {
        return new CourseChapterViewHolder(convertView);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than 0, such as 1 or 2, is treated as a section row.
        if (getItem(position).getItemType() == KTypeChapter) {
            return KTypeChapter;
        } else {
            return KTypeLink;
        }
    }

    @Override
    public int getConvertViewResId(int viewType) {
        // Each view type gets a separate layout, but both use CourseChapterViewHolder, which must
        // find views for whichever branch binds them.
        if (viewType == KTypeChapter) {
            return R.layout.item_course_chapter_layout;
        } else {
            return R.layout.item_course_link_layout;
        }
    }
}
