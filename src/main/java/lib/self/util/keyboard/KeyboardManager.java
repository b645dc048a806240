/*
 * Guesses when the soft keyboard opens or closes by watching the visible height of an activity's
 * window. The constructor registers a global layout listener on the decor view. Each layout
 * compares the visible frame height with the last recorded one and calls the listener set through
 * setOnKeyboardListener, which may be set, replaced or left null at any time.
 */
package lib.self.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardManager {
    private View mRootView;
    /**
     * Last visible height, used as the baseline; zero means no layout has been seen yet.
     */
    private int mRootViewVisibleHeight;
    private OnKeyboardListener mOnKeyboardListener;

    public KeyboardManager(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        //监听根布局的视图变化
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取活动视图的可视区域
                mRootView.getWindowVisibleDisplayFrame(r);
                //获取可视区域的高度
                int visibleHeight = r.height();
                //第一次显示视图时，将视图高度复制给记录
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }

                //视图高度无变化，不做处理
                if (mRootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根布局视图高度变小超过200，认为键盘出现
                if (mRootViewVisibleHeight - visibleHeight > 200) {
                    if (mOnKeyboardListener != null) {
                        mOnKeyboardListener.onKeyboardShow(mRootViewVisibleHeight - visibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根布局视图高度变大超过200，认为键盘隐藏
                if (visibleHeight - mRootViewVisibleHeight > 200) {
                    if (mOnKeyboardListener != null) {
                        mOnKeyboardListener.onKeyboardHide(visibleHeight - mRootViewVisibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        mOnKeyboardListener = listener;
    }
}
