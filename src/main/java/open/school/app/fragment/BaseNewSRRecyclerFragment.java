/*
 * Abstract list fragment base that keeps all of its parent's list behaviour and only swaps in a
 * different content header layout for subclasses.
 */
package open.school.app.fragment;

import open.school.app.R;
import open.school.app.fragment.base.BaseSRRecyclerFragment;

/**
 * 特殊列表户型
 */
public abstract class BaseNewSRRecyclerFragment<T> extends BaseSRRecyclerFragment<T>{

    @Override
    public int getContentHeaderViewId() {
        return R.layout.new_sr_recyclerview_content_header;
    }
}
