// Stand-in for SimpleCropView 1.1.x (com.isseiaoki.simplecropview.callback.LoadCallback), which no registry
// serves. Called on the main thread.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
