/*
 * An activity list base class that only adds a layout for a content header above the list;
 * everything else comes from BaseSRRecyclerActivity.
 */
package open.school.app.activity;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;

/**
 * 特殊列表样式: 与 {@link BaseSRRecyclerActivity} 相同, 只是列表上方多一个内容头部
 * (与 fragment.BaseNewSRRecyclerFragment 对应)
 */
public abstract class BaseNewSRRecyclerActivity<T> extends BaseSRRecyclerActivity<T> {

    @Override
    public int getContentHeaderViewId() {
        return R.layout.new_sr_recyclerview_content_header;
    }
}
