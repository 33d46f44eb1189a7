/* Stand-in for Aria's DownloadReceiver: register/unRegister a listener object, load(url) → a task builder. */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class DownloadReceiver {
    static final List<DownloadTaskListener> LISTENERS = new CopyOnWriteArrayList<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Object owner;

    public DownloadReceiver(Object owner) {
        this.owner = owner;
    }

    public void register() {
        if (owner instanceof DownloadTaskListener && !LISTENERS.contains(owner)) LISTENERS.add((DownloadTaskListener) owner);
    }

    public void unRegister() {
        LISTENERS.remove(owner);
    }

    public Target load(String url) {
        return new Target(url);
    }

    public static class Target {
        private final String url;
        private String path;

        Target(String url) {
            this.url = url;
        }

        public Target resetState() {
            return this;
        }

        /**
         * The boolean is ignored in this stub, and the FileOutputStream in run() always replaces
         * any file at the path, whereas Aria uses the flag to decide whether an existing file may
         * be overwritten.
         */
        public Target setFilePath(String path, boolean overwrite) {
            this.path = path;
            return this;
        }

        /** Starts the download on its own thread; returns the task id. */
        public long create() {
            DownloadTask task = new DownloadTask(url, path);
            new Thread(() -> run(task), "aria-download").start();
            return task.id;
        }

        private static void post(Consumer<DownloadTaskListener> event) {
            MAIN.post(() -> {
                for (DownloadTaskListener l : LISTENERS) event.accept(l);
            });
        }

        private void run(DownloadTask task) {
            post(l -> l.onPre(task));
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode() + " " + url);
                task.size = c.getContentLengthLong();
                post(l -> l.onTaskStart(task));
                File out = new File(path);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        task.done += n;
                        // In this stub listeners get onTaskRunning after every read of up to 8 KB,
                        // each posted to the main thread on its own, not at Aria's timed progress
                        // interval.
                        post(l -> l.onTaskRunning(task));
                    }
                }
                if (task.size <= 0) task.size = task.done;
                post(l -> l.onTaskComplete(task));
            } catch (Exception e) {
                post(l -> l.onTaskFail(task, e));
            }
        }
    }
}
