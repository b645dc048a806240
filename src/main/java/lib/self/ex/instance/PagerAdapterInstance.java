/*
 * Pager adapter over a list of fragments, kept in the order they are added. Each position maps to
 * the fragment at that index, and the count stays 0 until the first add.
 */
package lib.self.ex.instance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 分页适配器, 页面按 add 的顺序排列
 */
public class PagerAdapterInstance extends FragmentPagerAdapter {

    /** Null until the first add: callers read a null getData() as "no page added yet". */
    private List<Fragment> mFragments;

    public PagerAdapterInstance(FragmentManager fm) {
        super(fm);
    }

    public void add(Fragment f) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.add(f);
    }

    public List<Fragment> getData() {
        return mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount(), so the list exists whenever this is
        // called.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
