/*
 * Ready-made splash screen: it shows the image that getSplashImageRedId supplies in the layout's
 * splash view, then calls goNext to schedule the delayed switch.
 */
package lib.self.ex.activity;

import android.widget.ImageView;

import lib.self.R;

public abstract class SimpleSplashActivityEx extends SplashActivityEx {

    private ImageView mIv;

    @Override
    public int getContentViewId() {
        return R.layout.activity_spalsh_ex;
    }

    @Override
    public void findViews() {
        mIv = findViewById(R.id.splash_iv);
    }

    @Override
    public void setViewsValue() {
        mIv.setImageResource(getSplashImageRedId());
        goNext();
    }

    protected abstract int getSplashImageRedId();
}
