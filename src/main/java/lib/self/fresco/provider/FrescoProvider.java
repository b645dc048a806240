/*
 * Loads urls into a Fresco SimpleDraweeView; the constructor casts the given ImageView to that
 * type, so any other ImageView throws ClassCastException. load first applies placeholder and fade
 * settings to the view's hierarchy. It then turns the renderer into rounding params or, for blur,
 * a postprocessed image request; other cases go through setImageURI, which builds a controller
 * from the shared builder with the controller listener. That listener exists only after
 * setListener has been given a non-null listener, so setListener must run before load for
 * callbacks to fire, and the blur path's controller gets no listener. clearFromCache evicts a url
 * from Fresco's image pipeline caches.
 */
package lib.self.fresco.provider;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import lib.self.fresco.NetworkImageListener;
import lib.self.fresco.renderer.BaseRenderer;
import lib.self.fresco.renderer.BlurRenderer;
import lib.self.fresco.renderer.CircleRenderer;
import lib.self.fresco.renderer.CornerRenderer;

public class FrescoProvider extends BaseProvider {

    private SimpleDraweeView mSimpleDraweeView;
    /**
     * Set after the first nonzero placeholder is applied, so later load calls keep that
     * placeholder even when they pass a different resource.
     */
    private boolean mSetPlacehoder;
    /**
     * Created by setListener on the first non-null listener and reused after that; it stays null
     * until then, so controllers built earlier carry no callbacks.
     */
    private ControllerListener mControllerListener;
    /**
     * Kept for the provider's life and reused by setImageURI; each build overwrites the old
     * controller, listener and uri it sets.
     */
    private PipelineDraweeControllerBuilder mBuilder;

    public FrescoProvider(Context context, ImageView iv) {
        super(context, iv);
        this.mBuilder = Fresco.newDraweeControllerBuilder();
        this.mSimpleDraweeView = (SimpleDraweeView) iv;
        this.mSimpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }

    @Override
    public void load(String url, int placeHolderRes, BaseRenderer renderer, int fadeTimeMs) {

        // Example: load(url, 0, …) leaves the placeholder alone, while the first load(url, R, …)
        // sets R and blocks every later placeholder change.
        if (placeHolderRes != 0 && !mSetPlacehoder) {
            mSimpleDraweeView.getHierarchy().setPlaceholderImage(placeHolderRes);
            mSetPlacehoder = true;
        }

        // -999 keeps the hierarchy's current fade duration
        if (fadeTimeMs != -999) {
            mSimpleDraweeView.getHierarchy().setFadeDuration(fadeTimeMs);
        }

        // A null renderer, or one of none of the listed types, falls through to the plain
        // setImageURI load at the end.
        if (renderer != null) {
            if (renderer instanceof CircleRenderer) {
                // Existing params are edited rather than replaced, so corner settings from earlier
                // loads stay; nothing here resets rounding, so it persists on the hierarchy for
                // later loads.
                RoundingParams roundingParams = mSimpleDraweeView.getHierarchy().getRoundingParams();
                if (roundingParams == null) {
                    roundingParams = RoundingParams.asCircle();
                } else {
                    roundingParams.setRoundAsCircle(true);
                }
                mSimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);

            } else if (renderer instanceof CornerRenderer) {
                CornerRenderer cornerRenderer = (CornerRenderer) renderer;
                // Same reuse rule as the circle case, with the radius taken from the renderer.
                RoundingParams roundingParams = mSimpleDraweeView.getHierarchy().getRoundingParams();
                if (roundingParams == null) {
                    roundingParams = RoundingParams.fromCornersRadius(cornerRenderer.getRadius());
                } else {
                    roundingParams.setCornersRadius(cornerRenderer.getRadius());
                }
                mSimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
            } else if (renderer instanceof BlurRenderer) {

                BlurRenderer blurRenderer = (BlurRenderer) renderer;

                // Blur runs as a pipeline postprocessor on the decoded bitmap, using the
                // renderer's iteration count and radius.
                IterativeBoxBlurPostProcessor postProcessor =
                        new IterativeBoxBlurPostProcessor(blurRenderer.getIterations(), blurRenderer.getBlueRadius());

                // Circle and corner steps can both run in one call, each editing whatever params
                // the hierarchy holds at that moment.
                if (blurRenderer.isCircle()) {
                    RoundingParams roundingParams = mSimpleDraweeView.getHierarchy().getRoundingParams();
                    if (roundingParams == null) {
                        roundingParams = RoundingParams.asCircle();
                    } else {
                        roundingParams.setRoundAsCircle(true);
                    }
                    mSimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
                }

                // A radius of 0 or less skips corner rounding.
                if (blurRenderer.getCornerRadius() > 0) {
                    RoundingParams roundingParams = mSimpleDraweeView.getHierarchy().getRoundingParams();
                    if (roundingParams == null) {
                        roundingParams = RoundingParams.fromCornersRadius(blurRenderer.getCornerRadius());
                    } else {
                        roundingParams.setCornersRadius(blurRenderer.getCornerRadius());
                    }
                    mSimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
                }

                // On any exception, such as a bad uri, the trace is printed and control falls
                // through to setImageURI, which loads the url without blur.
                try {
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(url))
                            .setPostprocessor(postProcessor)
                            .build();
                    // A fresh builder is used here instead of mBuilder, and no controller listener
                    // is set on it; passing the old controller lets Fresco reuse it.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(mSimpleDraweeView.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    mSimpleDraweeView.setController(controller);
                    // Returning skips the unblurred setImageURI load below.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        setImageURI(url);
    }


    @Override
    public void setListener(final NetworkImageListener listener) {
        // mListener is updated first, so passing null silences an already-built controller
        // listener, whose callbacks check mListener on every event.
        super.setListener(listener);
        if (listener == null) {
            return;
        }
        // Built only once, so a later call with another listener just swaps mListener, which the
        // callbacks read when an event arrives.
        if (mControllerListener == null) {
            mControllerListener = new BaseControllerListener<ImageInfo>() {

                @Override
                public void onIntermediateImageSet(String id, final ImageInfo imageInfo) {
                    // Wraps Fresco's ImageInfo in the library's own type, reading width and height
                    // from it on each call.
                    lib.self.fresco.ImageInfo innerInfo = new lib.self.fresco.ImageInfo() {

                        @Override
                        public int getWidth() {
                            return imageInfo.getWidth();
                        }

                        @Override
                        public int getHeight() {
                            return imageInfo.getHeight();
                        }
                    };
                    if (mListener != null) {
                        mListener.onImageSet(innerInfo);
                    }
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    // Final images are reported the same way as intermediate ones, so onImageSet
                    // may fire more than once per load.
                    onIntermediateImageSet(id, imageInfo);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // The throwable is not passed on; listeners only learn that loading failed.
                    if (mSimpleDraweeView != null && mListener != null) {
                        mListener.onFailure();
                    }
                }
            };
        }
    }

    private void setImageURI(String url) {
        // mControllerListener is null until setListener runs, in which case the built controller
        // reports nothing.
        AbstractDraweeController controller = mBuilder.setOldController(mSimpleDraweeView.getController())
                .setControllerListener(mControllerListener).setUri(url)
                .build();
        mSimpleDraweeView.setController(controller);
    }


    @Override
    public void clearFromCache(String url) {
        // Evicts the parsed uri from the pipeline's memory and disk caches.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromCache(Uri.parse(url));
    }
}
