/*
 * Pages the home-page banners in a looping pager. Each page loads its banner image with Glide,
 * using rounded corners and a default image while loading or on failure. A tap logs a sensors
 * event and opens the banner's target. When the host is MainActivity, the tap also runs a
 * banner-count request.
 */
package open.school.app.adapter.index;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import lib.self.adapter.PagerAdapterEx;
import lib.self.bean.Screen;

import open.school.app.R;
import open.school.app.activity.MainActivity;
import open.school.app.bean.index.Banner;
import open.school.app.holder.index.BannerViewHolder;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * Description: 首页banner
 */
public class HomePageBannerAdapter extends PagerAdapterEx<Banner, BannerViewHolder> {
    /**
     * Query suffix placed between the image URL and mWidth.
     */
    private final String KString = "?x-oss-process=image/resize,w_";
    private Activity mActivity;
    /**
     * Starts at 1080, but the constructor overwrites it with the screen width.
     */
    private int mWidth = 1080;

    public HomePageBannerAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        // Uses getContext() from the base adapter, so the width comes from the base adapter's
        // context rather than mActivity.
        mWidth = new Screen(getContext()).mWidth;
    }

    @Override
    protected void refreshView(int position, BannerViewHolder holder) {
        final Banner item = getItem(position);

        // A null or empty URL skips loading, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // The URL, then KString, then the width: with a width of 1080, the request is the URL
            // followed by KString and "1080". RoundedCorners(8) rounds the corners by 8 pixels.
            Glide.with(getContext())
                    .load(item.getUrl() + KString + mWidth)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .placeholder(R.mipmap.home_banner_default)
                    .error(R.mipmap.home_banner_default)
                    .into(holder.getBannerIv());
        }

        holder.getBannerIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.sensorsData(v, "轮播图");
                ActivityUtil.openBanner(getContext(), item);

                // Only a MainActivity host sends the count request with the banner id. Other hosts
                // only log the tap and open the banner.
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).exeNetworkRequest(
                            101,
                            NetworkRequestFactory.saveBannerCount(item.getBannerID()));
                }
            }
        });
    }

    @Override
    protected BannerViewHolder initViewHolder(View convertView) {
        return new BannerViewHolder(convertView);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.home_page_banner_item;
    }

    @Override
    public int getIconResId(int position) {
        // Every position uses the same indicator selector.
        return R.drawable.homepage_banner_indicator_selector;
    }

    @Override
    public boolean isLoop() {
        // Returning true tells the base pager adapter to wrap around at both ends.
        return true;
    }
}
