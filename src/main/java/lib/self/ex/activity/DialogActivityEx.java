/*
 * Turns an activity into a dialog-like window. onCreate adds FLAG_DIM_BEHIND with the value of
 * getDimAmount before the base setup runs, then calls setAttrs to size and centre the window.
 * Helper methods close it on a touch outside or on a chosen view's click.
 */
package lib.self.ex.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;

/**
 * 对话框样式的Activity: 背后变暗, 窗口大小与位置在 setAttrs() 中设置,
 * 可以设置点击窗口外部关闭.
 */
public abstract class DialogActivityEx extends ActivityEx {

    private static final float KDefaultDimAmount = 0.5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 先设置默认的变暗程度, 子类在 setViewsValue 中可以再修改
        Window window = getWindow();
        // These are set before super.onCreate, so getDimAmount is called before any subclass setup
        // and must not depend on it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(getDimAmount());
        super.onCreate(savedInstanceState);
        // 布局加载之后再设置窗口属性
        setAttrs();
    }

    /**
     * 窗口属性, 默认宽度铺满, 高度包裹内容, 居中
     */
    protected void setAttrs() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    protected float getDimAmount() {
        return KDefaultDimAmount;
    }

    public void setDimAmount(float amount) {
        // Changes the dim amount of the live window, overriding the value taken from getDimAmount
        // at creation.
        getWindow().setDimAmount(amount);
    }

    /**
     * 点击窗口外部时关闭
     */
    public void setCanceledOnTouchOutside() {
        setFinishOnTouchOutside(true);
    }

    /**
     * 点击指定的View时关闭
     */
    public void setFinishListener(@IdRes int id) {
        View v = findViewById(id);
        // Nothing happens when the id is not in the current layout, so call this after the layout
        // is set.
        if (v != null) {
            v.setOnClickListener(view -> finish());
        }
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void setViewsValue() {
    }
}
