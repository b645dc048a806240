/*
 * Gives a banner list adapter typed access to the row's image view, looked up by layout id through
 * the inherited getView.
 */
package open.school.app.holder.index;

import android.view.View;
import android.widget.ImageView;

import lib.self.adapter.ViewHolderEx;

import open.school.app.R;

public class BannerViewHolder extends ViewHolderEx {

    public BannerViewHolder(View view) {
        super(view);
    }

    public ImageView getBannerIv() {
        return getView(R.id.home_page_banner_iv);
    }
}
