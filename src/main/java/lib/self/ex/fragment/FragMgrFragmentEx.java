/*
 * Keeps one child fragment visible at a time in a container of this fragment. It uses the child
 * fragment manager: the remembered current child is hidden, and the new one is shown, or added on
 * its first use.
 */
package lib.self.ex.fragment;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在一个容器中管理多个子Fragment的Fragment: 同一时间只显示一个
 */
public abstract class FragMgrFragmentEx extends NewFragmentEx {

    private Fragment mCurrent;

    /**
     * 显示子 fragment (第一次时加入容器), 隐藏当前的
     */
    protected void showFragment(@IdRes int containerId, Fragment fragment) {
        // Showing the child that is already current does nothing, so no empty transaction is
        // committed.
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mCurrent != null) {
            ft.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment);
        }
        // Allows committing after the state was saved, where a plain commit would throw. mCurrent
        // changes at once, even though the transaction runs later.
        ft.commitAllowingStateLoss();
        mCurrent = fragment;
    }

    protected Fragment getCurrentFragment() {
        return mCurrent;
    }
}
