/*
 * Minimal ActivityEx base whose only change is an empty initData, with no title bar, notifier or
 * Stats setup.
 */
package open.school.app.activity.base;

import lib.self.ex.activity.ActivityEx;

/**
 * 继承的app，实现自己的项目中的统一显示效果
 */
public abstract class NewBaseActivity extends ActivityEx {
    @Override
    public void initData() {}

}
