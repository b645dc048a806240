/*
 * Filters each message by level and sends it to logcat, to the log file, or both, reading the
 * thresholds from LoggerConfig on every call. init creates the shared date format, config and file
 * logger only once, but sets the tag and levels on every call. File entries are formatted here and
 * handed to FileLogger, whose background thread writes them.
 */
package com.bokecc.sdk.mobile.push.logging;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

class LogWriter {
    private static LogWriter instance;
    /**
     * Indexed by level + 1, so index 0 and 1 are padding; ERROR_LEVEL 1 maps to "E",
     * VERBOSE_LEVEL 5 to "V".
     */
    private static ArrayList<String> levelNames = new ArrayList<>();
    private static SimpleDateFormat dateFormat;

    static {
        levelNames.add("N");
        levelNames.add("F");
        levelNames.add("E");
        levelNames.add("W");
        levelNames.add("I");
        levelNames.add("D");
        levelNames.add("V");
    }

    // 初始化logcat和写入日志文件的最高日志等级
    static void init(Context context, String tag) {
        if (instance == null) {
            dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            // 初始化LoggerConfig以获取日志等级和缓存路径
            LoggerConfig.init(context);
            // LoggerConfig is initialised first because the file logger's open step reads the log
            // path from it.
            ensureFileLogger();
            instance = new LogWriter();
        }
        //  设置标签
        LoggerConfig.getInstance().setTag(tag);
        LoggerConfig.getInstance().setLowerLogLevel(4);
        LoggerConfig.getInstance().setHigherLogLevel(3);
    }

    static LogWriter getInstance() {
        return instance;
    }

    // 对日志按等级进行过滤，分发给控制台打印或文件写入
    void write(long threadId, long time, int level, String tag, String msg) {

        // A logcat mode of 0 turns console output off whatever the level.
        if (LoggerConfig.getInstance().getLogcatMode() != 0) {
            if (level <= LoggerConfig.getInstance().getLogcatLevel()) {
                // 级别低于最高等级的输出到logcat
                printToLogcat(level, tag, msg);
            }
        }


        // A level outside -1..5 passing this check would make levelNames.get throw.
        if (level <= LoggerConfig.getInstance().getFileLogLevel()) {
            if (ensureFileLogger()) {
                String timeStr;
                // SimpleDateFormat keeps mutable state, so concurrent callers share it only under
                // this lock.
                synchronized (dateFormat) {
                    timeStr = dateFormat.format(new Date(time));
                }
                // Builds time, thread id, level letter, bracketed tag and message, separated by
                // spaces; a warning (level 2) reads index 3 and gets W.
                String logMsg = timeStr +
                        " " + threadId +
                        " " + levelNames.get(level + 1) +
                        " [" + tag + "]" +
                        " " + msg;
                fileLogger.write(logMsg);
            }
        }
    }

    private static FileLogger fileLogger;
    // 确保FileLogger初始化，且处于写入状态。
    private static boolean ensureFileLogger() {
        // Double-checked creation. false comes back only when creating the FileLogger throws, and
        // then this message skips the file.
        if (fileLogger == null) {
            synchronized (LogWriter.class) {
                if (fileLogger == null) {
                    try {
                        fileLogger = FileLogger.getInstance();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }

        // A logger that is not ready gets a queued reopen, yet true is still returned, so the
        // message is queued behind that open.
        if (!fileLogger.isReady()) {
            fileLogger.reopen();
        }

        return true;
    }

    private static void printToLogcat(int level, String tag, String msg) {
        tag = "[" + tag + "]";
        switch (level) {
            case ELog.ERROR_LEVEL:
                Log.e(tag, msg);
                break;

            case ELog.WARN_LEVEL:
                Log.w(tag, msg);
                break;

            case ELog.INFO_LEVEL:
                Log.i(tag, msg);
                break;

            case ELog.DEBUG_LEVEL:
                Log.d(tag, msg);
                break;

            case ELog.VERBOSE_LEVEL:

                Log.v(tag, msg);
                break;

            // Levels outside 1 to 5 print nothing.
            default:
                break;
        }
    }
}
