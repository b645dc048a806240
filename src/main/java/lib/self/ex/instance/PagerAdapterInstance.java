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

    private final List<Fragment> mFragments = new ArrayList<>();

    public PagerAdapterInstance(FragmentManager fm) {
        super(fm);
    }

    public void add(Fragment f) {
        mFragments.add(f);
    }

    public List<Fragment> getData() {
        return mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
