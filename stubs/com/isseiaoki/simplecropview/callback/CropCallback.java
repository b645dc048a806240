// Stand-in for SimpleCropView 1.1.x (com.isseiaoki.simplecropview.callback.CropCallback), which no registry
// serves. Called on the main thread.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
