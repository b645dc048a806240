/*
 * Holds app-wide appearance settings in static fields: bar colours, app background, the loading
 * and error view resource ids, and a nested group for title bar sizes and colour. Every value is 0
 * until its setter runs. Because the state is static, it is shared by all callers in the process
 * and lasts until it is overwritten. Each accessor only reads or writes its field, with no range
 * or validity checks.
 */
package lib.self.ex;

/**
 * Activity 参数继承
 */

public class ParamsEx {

    private static final String TAG = "ParamsEx";

    private static int mStatusBarColor; // 状态栏颜色 - 关于透明色 Color.TRANSPARENT
    private static int mNavigationBarColor; // 导航条颜色
    private static int mAppBgColor; // App背景色
    /**
     * A resource id; 0 is never a valid Android resource id, so the default means nothing has been
     * set.
     */
    private static int mAppBgDrawableId; // App背景图rid
    private static int mLoadingViewId; // 加载view的rid
    private static int mErrorViewId; // 异常view的rid

    public static int getStatusBarColor() {
        return mStatusBarColor;
    }

    /**
     * Stored as given; 0, the unset default, equals Color.TRANSPARENT, so a bar colour that was
     * never set reads as fully transparent.
     */
    public static void setStatusBarColor(int color) {
        mStatusBarColor = color;
    }

    public static int getNavigationBarColor() {
        return mNavigationBarColor;
    }

    public static void setNavigationBarColor(int color) {
        mNavigationBarColor = color;
    }

    public static int getAppBgColor() {
        return mAppBgColor;
    }

    public static void setAppBgColor(int appBgColor) {
        mAppBgColor = appBgColor;
    }

    public static int getAppBgDrawableId() {
        return mAppBgDrawableId;
    }

    public static void setAppBgDrawableId(int appBgDrawableId) {
        mAppBgDrawableId = appBgDrawableId;
    }

    public static int getLoadingViewId() {
        return mLoadingViewId;
    }

    public static void setLoadingViewId(int loadingViewId) {
        mLoadingViewId = loadingViewId;
    }

    public static int getErrorViewId() {
        return mErrorViewId;
    }

    public static void setErrorViewId(int errorViewId) {
        mErrorViewId = errorViewId;
    }

    /**
     * Title bar settings, static like the outer fields and set independently of them; values named
     * Dp are stored as plain ints with no conversion to pixels here.
     */
    public static class TitleBarParams {

        private static int mBgDrawableId; // 背景图资源ID
        private static int mBgColor; // 背景色
        /**
         * Stays 0 until set, so a reader that uses it directly would get a zero-height bar.
         */
        private static int mHeightDp; // 高度
        private static int mTextMarginHorizontalDp; // 文本水平边距
        private static int mTextSizeLeftDp; // 文本尺寸(左)
        private static int mTextSizeMidDp; // 文本尺寸(中)
        private static int mTextSizeRightDp; // 文本尺寸(右)
        private static int mTextColor; // 文本颜色(左中右)

        public static int getBgDrawableId() {
            return mBgDrawableId;
        }

        public static void setBgDrawableId(int bgDrawableId) {
            mBgDrawableId = bgDrawableId;
        }

        public static int getBgColor() {
            return mBgColor;
        }

        public static void setBgColor(int bgColor) {
            mBgColor = bgColor;
        }

        public static int getHeightDp() {
            return mHeightDp;
        }

        public static void setHeightDp(int heightDp) {
            mHeightDp = heightDp;
        }

        public static int getTextSizeLeftDp() {
            return mTextSizeLeftDp;
        }

        public static void setTextSizeLeftDp(int textSizeLeftDp) {
            mTextSizeLeftDp = textSizeLeftDp;
        }

        public static int getTextColor() {
            return mTextColor;
        }

        public static void setTextColor(int textColor) {
            mTextColor = textColor;
        }

        public static int getTextMarginHorizontalDp() {
            return mTextMarginHorizontalDp;
        }

        public static void setTextMarginHorizontalDp(int textMarginHorizontalDp) {
            mTextMarginHorizontalDp = textMarginHorizontalDp;
        }

        public static int getTextSizeMidDp() {
            return mTextSizeMidDp;
        }

        public static void setTextSizeMidDp(int textSizeMidDp) {
            mTextSizeMidDp = textSizeMidDp;
        }

        public static int getTextSizeRightDp() {
            return mTextSizeRightDp;
        }

        public static void setTextSizeRightDp(int textSizeRightDp) {
            mTextSizeRightDp = textSizeRightDp;
        }
    }
}
