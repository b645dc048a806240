/*
 * Base for image loaders bound to one context and ImageView. Subclasses implement load to fetch a
 * url with a placeholder, a renderer and a fade time. They report results through mListener, which
 * setListener stores.
 */
package lib.self.fresco.provider;

import android.content.Context;
import android.widget.ImageView;

import lib.self.fresco.NetworkImageListener;
import lib.self.fresco.renderer.BaseRenderer;

public abstract class BaseProvider {
    private Context mContext;
    private ImageView mIv;

    protected NetworkImageListener mListener;

    public BaseProvider(Context context, ImageView iv) {
        this.mContext = context;
        this.mIv = iv;
    }

    public Context getContext() {
        return mContext;
    }

    public ImageView getIv() {
        return mIv;
    }


    public abstract void load(String url, int placeHolderRes, BaseRenderer renderer, int fadeTimeMs);

    public void setListener(NetworkImageListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing by default, so providers that keep no cache can ignore it.
     */
    public void clearFromCache(String url) {

    }
}
