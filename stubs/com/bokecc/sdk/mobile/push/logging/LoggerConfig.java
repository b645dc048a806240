// Stand-in for the CC push SDK's com.bokecc.sdk.mobile.push.logging.LoggerConfig (vendor SDK): the log
// settings that LogWriter and FileLogger read (tag, logcat and file levels, log folder).
package com.bokecc.sdk.mobile.push.logging;

import android.content.Context;

import java.io.File;

public class LoggerConfig {

    private static LoggerConfig instance;

    private final String logPath;
    private String tag;
    /** 0: nothing goes to logcat. */
    private int logcatMode = 1;
    /** Levels as in ELog: lines at or below the level pass (1 error ... 5 verbose). */
    private int logcatLevel = ELog.VERBOSE_LEVEL;
    private int fileLogLevel = ELog.INFO_LEVEL;

    private LoggerConfig(Context context) {
        logPath = new File(context.getCacheDir(), "bokecc_push_log").getAbsolutePath();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (LoggerConfig.class) {
                if (instance == null) {
                    instance = new LoggerConfig(context);
                }
            }
        }
    }

    /**
     * Null until init.
     */
    public static LoggerConfig getInstance() {
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The lower (more verbose) bound: the highest level still printed to logcat.
     */
    public void setLowerLogLevel(int level) {
        this.logcatLevel = level;
    }

    /**
     * The higher (more severe) bound: the highest level still written to the log file.
     */
    public void setHigherLogLevel(int level) {
        this.fileLogLevel = level;
    }

    public int getLogcatMode() {
        return logcatMode;
    }

    public int getLogcatLevel() {
        return logcatLevel;
    }

    public int getFileLogLevel() {
        return fileLogLevel;
    }

    /**
     * The folder that holds bokecc_push.log (in the app's cache folder).
     */
    public String getLogPath() {
        return logPath;
    }
}
