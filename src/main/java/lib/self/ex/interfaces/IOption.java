/*
 * Common operations shared by screens and adapters: view visibility, and starting activities by
 * class, optionally for a result.
 */
package lib.self.ex.interfaces;

import android.app.Activity;
import android.view.View;

/**
 * 界面与适配器共用的常用操作
 */
public interface IOption {

    void showView(View view);

    void hideView(View view);

    void goneView(View view);

    void startActivity(Class<? extends Activity> clazz);

    void startActivityForResult(Class<? extends Activity> clazz, int requestCode);
}
