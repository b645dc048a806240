/*
 * Appends log lines to a file from one background thread that runs its own Looper. The singleton's
 * constructor starts that thread, waits until its handler exists, then queues an open request.
 * Later writes and reopens are also queued as messages, so opening and writing run in arrival
 * order on that thread and not on the caller's. The writer fields belong to that thread; isReady
 * only inspects them to decide whether a reopen is needed.
 */
package com.bokecc.sdk.mobile.push.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;

class FileLogger {
    private static FileLogger instance;
    private WriterThread writerThread;

    private FileLogger() {
        writerThread = new WriterThread("com.bokecc.loggerWriter");
        writerThread.start();
        // awaitStart must run before getHandler, because the handler is created on the new thread
        // and can still be null until started is set.
        writerThread.awaitStart();
        writerThread.getHandler().requestOpen();
    }

    public static FileLogger getInstance() {
        if (instance == null) {
            synchronized (FileLogger.class) {
                if (instance == null)
                    instance = new FileLogger();
            }
        }
        return instance;
    }

    // FileLogger初始化是否完成，且正处于可用状态
    boolean isReady() {
        // Ready means the thread is looping and the last open produced both writers. openFile
        // leaves fileWriter null when it fails, which makes this false and leads the caller to
        // request another open.
        WriterThread writer = writerThread;
        if (writer == null) {
            return false;
        }

        if (!writer.started) {
            return false;
        }

        if (writer.fileWriter == null) {
            return false;
        }

        return !(writer.bufferedWriter == null);
    }

    public void reopen() {
        // The open is only queued. A write queued right after it runs after the file is opened,
        // because the looper handles messages in order.
        writerThread.getHandler().requestOpen();
    }

    void write(String msg) {
        LogHandler handler = writerThread.getHandler();
        if (handler != null)
            handler.requestWrite(msg);
    }

    // 写入Log的Handler
    private static class LogHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep the thread object reachable; messages
         * that arrive once it is gone are ignored.
         */
        private WeakReference<WriterThread> writerRef;

        static final int MSG_OPEN = 0;
        static final int MSG_WRITE = 1;
        static final int MSG_QUIT = 2;

        LogHandler(WriterThread writer) {
            writerRef = new WeakReference<>(writer);
        }

        // 请求打开文件
        void requestOpen() {
            Message msg = obtainMessage(MSG_OPEN);
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            WriterThread writer = writerRef.get();
            if (writer == null) {
                return;
            }

            switch (msg.what) {
                case MSG_WRITE:
                    writer.writeLine((String) msg.obj);
                    break;

                case MSG_OPEN:
                    writer.openFile();
                    break;

                case MSG_QUIT:
                    writer.quitLooper();
                    break;
            }
        }

        void requestWrite(String msg) {
            Message m = obtainMessage(MSG_WRITE, 0, 0, msg);
            sendMessage(m);
        }
    }

    // 写入Log文件的线程
    private static class WriterThread extends Thread {
        private LogHandler handler;
        private FileWriter fileWriter;
        private BufferedWriter bufferedWriter;
        private final Object lock = new Object();
        private boolean started = false;

        WriterThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            // The Looper has to be prepared on this thread before the handler is built, since the
            // handler binds to the current thread's looper.
            Looper.prepare();
            handler = new LogHandler(this);
            // The handler is assigned before started is set under the lock, so a caller released
            // from awaitStart sees a non-null handler.
            synchronized (lock) {
                started = true;
                lock.notify();
            }
            Looper.loop();
            // loop returns only after the looper quits; the file is then closed and the thread
            // reports itself as no longer started.
            closeWriter();
            started = false;
        }

        // 打开日志文件
        private void openFile() {
            try {
                File cache = new File(LoggerConfig.getInstance().getLogPath());
                if (!cache.exists()) {
                    cache.mkdir();
                }

                // If the directory still cannot be created, no writers are set and the logger
                // stays not ready.
                if (!cache.exists()) {
                    return ;
                }

                File logFile = new File(cache, "bokecc_push.log");

                if (logFile.exists()) {
                    long fileSize = logFile.length();
                    // A file larger than 5 * 1024 * 1024 = 5,242,880 bytes is replaced with an
                    // empty one; smaller files are appended to.
                    if (fileSize > 5 * 1024 * 1024) {
                        logFile.delete();
                        logFile.createNewFile();
                    }
                } else {
                    logFile.createNewFile();
                }

                fileWriter = new FileWriter(logFile, true);
                bufferedWriter = new BufferedWriter(fileWriter);
            } catch (IOException e) {
                e.printStackTrace();
                fileWriter = null;
            }
        }

        // 退出Looper
        private void quitLooper() {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }

        // 关闭文件
        void closeWriter() {
            handler = null;

            try {
                if (fileWriter != null)
                    fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        void awaitStart() {
            synchronized (lock) {
                while (!started) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }

        LogHandler getHandler() {
            return handler;
        }

        // 写入log文件
        private void writeLine(String line) {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                    // Flushing after every line puts each entry into the file at once, at the cost
                    // of one write per message.
                    bufferedWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
