/*
 * Callback told when an image was set, with its size, or when loading failed.
 */
package lib.self.fresco;

/**
 * Load result of a network image, independent of Fresco's types.
 */
public interface NetworkImageListener {

    void onImageSet(ImageInfo info);

    void onFailure();
}
