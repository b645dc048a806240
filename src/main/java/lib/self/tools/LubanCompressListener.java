/*
 * Each of the three compression callbacks ignores its argument, so a subclass that overrides only
 * onSuccess leaves start and error unhandled.
 */
package lib.self.tools;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban callback with empty bodies; callers override onSuccess.
 */
public class LubanCompressListener implements OnCompressListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
