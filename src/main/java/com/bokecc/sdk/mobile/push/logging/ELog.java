/*
 * Static front end for logging: each level method puts a fixed marker before the message and hands
 * it, with its tag and a numeric level, to LogManager, which does the filtering and output. The
 * overloads that take a Class use its simple name as the tag.
 */
package com.bokecc.sdk.mobile.push.logging;

public class ELog {
    private ELog() {
        // Throwing here blocks instantiation even through reflection, so the class only serves its
        // static methods.
        throw new UnsupportedOperationException();
    }

    // 给某一个类作日志输出
    public static void d(final Class<?> tag, final String msg) {
        // A null class tag drops the message instead of failing on getSimpleName.
        if (tag == null)
            return;
        d(tag.getSimpleName(), msg);
    }

    public static void e(final Class<?> tag, final String msg) {
        if (tag == null)
            return;
        e(tag.getSimpleName(), msg);
    }

    public static void i(final Class<?> tag, final String msg) {
        if (tag == null)
            return;
        i(tag.getSimpleName(), msg);
    }

    public static void v(final Class<?> tag, final String msg) {
        v(tag.getSimpleName(), msg);
    }

    public static void w(final Class<?> tag, final String msg) {
        if (tag == null)
            return;
        w(tag.getSimpleName(), msg);
    }


    private static final String ELOG_TAG = "sdk_bokecc:";
    /**
     * Lower numbers are more severe. LogWriter passes a message on when its level is at most the
     * configured threshold, so a threshold of 3 keeps error, warn and info.
     */
    static final int ERROR_LEVEL = 1;
    static final int WARN_LEVEL = 2;
    static final int INFO_LEVEL = 3;
    static final int DEBUG_LEVEL = 4;
    static final int VERBOSE_LEVEL = 5;



    private static void log(String tag, String msg, int level) {
        LogManager.log(level, tag, msg);
    }

    public static void v(final String tag, final String msg) {
        log(tag, ELOG_TAG + msg, VERBOSE_LEVEL);
    }

    public static void d(final String tag, final String msg) {
        log(tag, ELOG_TAG + msg, DEBUG_LEVEL);
    }

    public static void i(final String tag, final String msg) {
        log(tag, ELOG_TAG + msg, INFO_LEVEL);
    }

    public static void w(final String tag, final String msg) {
        log(tag, ELOG_TAG + msg, WARN_LEVEL);
    }

    public static void e(final String tag, final String msg) {
        log(tag, ELOG_TAG + msg, ERROR_LEVEL);
    }


}
