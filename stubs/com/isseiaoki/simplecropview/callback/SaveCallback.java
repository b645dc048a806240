// Stand-in for SimpleCropView 1.1.x (com.isseiaoki.simplecropview.callback.SaveCallback), which no registry
// serves. Called on the main thread.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
