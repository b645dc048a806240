/*
 * Stand-in for the Luban 1.x image-compression library (top.zibin:Luban), which no reachable
 * registry serves. Only the members the project calls are here.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /**
     * Called on the main thread before compression starts.
     */
    void onStart();

    /**
     * Called on the main thread with the compressed file (or the source file when it was left as
     * it is).
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
