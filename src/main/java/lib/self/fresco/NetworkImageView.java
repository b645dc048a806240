/*
 * Image view that hands every load to a provider, created the first time as a FrescoProvider for
 * this view. Each load passes the URL, the placeholder, an optional renderer and a marker that
 * keeps the current fade time. Static helpers clear Fresco's caches, and each does nothing when
 * Fresco has not been initialised.
 */
package lib.self.fresco;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.self.fresco.provider.BaseProvider;
import lib.self.fresco.provider.FrescoProvider;
import lib.self.fresco.renderer.BaseRenderer;

/**
 * The image view of the app: loads network ("http(s)://"), local ("file://") and resource
 * ("res://") images through Fresco (which must be initialised first), with an optional
 * placeholder and a circle/corner/blur renderer. Loading goes through a {@link BaseProvider}.
 */
public class NetworkImageView extends SimpleDraweeView {

    /**
     * Passed as the fade time: keep the hierarchy's current fade duration.
     */
    private static final int KKeepFade = -999;

    /**
     * Built on first use, so a view that never loads an image never creates a provider.
     */
    private BaseProvider mProvider;

    public NetworkImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private BaseProvider getProvider() {
        if (mProvider == null) {
            mProvider = new FrescoProvider(getContext(), this);
        }
        return mProvider;
    }

    public void load(String url) {
        // The shorter overloads pass 0 as the placeholder and null as the renderer.
        load(url, 0, null);
    }

    public void load(String url, @DrawableRes int placeHolderRes) {
        load(url, placeHolderRes, null);
    }

    public void load(String url, BaseRenderer renderer) {
        load(url, 0, renderer);
    }

    /**
     * A null url shows only the placeholder.
     */
    public void load(String url, @DrawableRes int placeHolderRes, BaseRenderer renderer) {
        // Null becomes an empty string, so the provider always gets a non-null URL.
        getProvider().load(url == null ? "" : url, placeHolderRes, renderer, KKeepFade);
    }

    /**
     * Drops the decoded images from memory (low memory).
     */
    public static void clearMemoryCache() {
        // Fresco's image pipeline only exists after initialisation, hence this check in each cache
        // helper.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * Empties the memory and disk caches.
     */
    public static void clearCaches() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
    }

    /**
     * Evicts one image from every cache, so that the next load fetches it again (for example a
     * new avatar under the same URL).
     */
    public static void clearFromCache(String url) {
        if (url != null && Fresco.hasBeenInitialized()) {
            // Parsed with Uri.parse, so a plain file path is not turned into a file URI here.
            Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        }
    }
}
