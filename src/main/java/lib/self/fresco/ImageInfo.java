/*
 * Exposes the width and height of a loaded image.
 */
package lib.self.fresco;

/**
 * Size of a loaded image, independent of Fresco's types.
 */
public interface ImageInfo {

    int getWidth();

    int getHeight();
}
