/*
 * Stand-in for the relocated Tencent Mars xlog writer (com.ixsavan.wemay.xlog.Xlog), whose native
 * library is not served: appends one plain text line a log call to <logDir>/<prefix>.xlog.
 */
package com.ixsavan.wemay.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Xlog {

    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};

    private Writer writer;

    synchronized void open(String logDir, String prefix) {
        try {
            File dir = new File(logDir);
            dir.mkdirs();
            writer = new FileWriter(new File(dir, prefix + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    synchronized void append(int level, String tag, String msg) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(System.currentTimeMillis() + " " + LEVELS[level] + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException ignored) {
        }
    }

    synchronized void close() {
        flush();
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
