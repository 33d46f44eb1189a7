/*
 * Runs a task again and again on its own low-priority daemon thread, sleeping a set interval
 * between runs. The state goes from INITIALIZED to RUNNING on start, between RUNNING and WAITING
 * through pause and resume, and to DESTROYED on stop. The thread reads the volatile state at the
 * top of each loop and blocks in wait() while WAITING until resume calls notify. A Thread can
 * start only once, so a stopped engine cannot run again. A shared instance with an empty task
 * backs warmUp, which drives it through start, pause, resume and stop on the main thread's
 * Handler.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * 小引擎
 *
 * <ul>
 * <li>线程的sleep由{@link TimeUnit}处理</li>
 * <li>异常直接简单粗暴的{@link Exception#printStackTrace}</li>
 * </ul>
 * <p>
 * <p>
 * 引擎调节方式（Thread）
 * <ul>
 * <li>间隔 <- {@link #setInterval(long)}</li>
 * <li>运行 -> -> {@link EngineState#RUNNING}</li>
 * <li>暂停 <- {@link #pause()}</li>
 * <li>等待 -> -> {@link EngineState#WAITING}</li>
 * <li>恢复 <- {@link #resume()}</li>
 * <li>停止 <- {@link #stop()}</li>
 * <li>删除 -> -> {@link EngineState#DESTROYED}</li>
 * </ul>
 *
 * @see Thread#start
 * @see Thread#setPriority
 * @see Thread#setDaemon
 * @see Exception#printStackTrace
 * @see Thread#isInterrupted
 * @see Thread#interrupt
 * @see Thread#yield
 * @see TimeUnit#toMillis
 */
public final class ViewCacheEngine implements Runnable, PausableEngine {

    private static final String TAG = "ViewCacheEngine";

    private static final boolean DEBUG = false;

    /**
     * Empty task that ticks every 1000 ms; 1000 is above the 120 ms floor, so setInterval accepts
     * it.
     */
    private static final ViewCacheEngine SHARED = new ViewCacheEngine(() -> {
        //空实现
    }, TimeUnit.SECONDS.toMillis(1));

    /**
     * Also the floor for setInterval: only larger values are accepted.
     */
    private static final long DEFAULT_INTERVAL_MS = 120;

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 子任务
     */
    @Nullable
    private final Runnable task;

    /**
     * 引擎主线程
     */
    @NonNull
    private final Thread thread;

    /**
     * 当前状态
     */
    private volatile EngineState state = EngineState.INITIALIZED;

    /**
     * 触发间隔ms
     */
    private volatile long intervalMillis = DEFAULT_INTERVAL_MS;

    public ViewCacheEngine(@Nullable Runnable task) {
        this(task, DEFAULT_INTERVAL_MS);
    }

    /**
     * 视图缓存池的引擎
     * warmUp 默认热身
     * runnable 空实现
     */
    @NonNull
    public static ViewCacheEngine getInstance() {
        return SHARED;
    }

    public static void warmUp(){
        ViewCacheEngine engine = getInstance();
        engine.start();
        // Timeline on the main thread: start now, pause at 5 s, resume at 10 s and stop at 15 s.
        // Since stop is final, calling warmUp again after that restarts nothing, and the pause,
        // resume and stop it posts have no effect.
        engine.getMainHandler().postDelayed(() -> {
            engine.pause();
            engine.getMainHandler().postDelayed(() -> {
                engine.resume();
                engine.getMainHandler().postDelayed(engine::stop, TimeUnit.SECONDS.toMillis(5));
            }, TimeUnit.SECONDS.toMillis(5));
        }, TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * 视图缓存池的引擎
     */
    public ViewCacheEngine(@Nullable Runnable task, long intervalMillis) {
        this.task = task;
        // The thread is only created here; it runs this object's loop once start is called.
        thread = new Thread(this);
        thread.setPriority(Thread.MIN_PRIORITY);
        // As a daemon thread it does not keep the process alive.
        thread.setDaemon(true);
        // The default 120 ms is not above the floor, so passing it leaves the field as it is, and
        // any smaller value is dropped.
        setInterval(intervalMillis);
    }

    @Override
    public void setInterval(long interval) {
        synchronized (this) {
            // Example: 50 or 120 leaves the interval unchanged, while 200 sets it. The new value
            // takes effect at the next sleep.
            if (DEFAULT_INTERVAL_MS < interval) {
                intervalMillis = interval;
            }
        }
    }

    /**
     * 获取全局Handler
     */
    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void pause() {
        synchronized (this) {
            // Only a running engine can pause. The thread sees WAITING only at the start of its
            // next loop, so the task may still run once more before it blocks.
            if (EngineState.RUNNING == state) {
                state = EngineState.WAITING;
            }
        }
    }

    @Override
    public void resume() {
        synchronized (this) {
            if (EngineState.WAITING == state) {
                state = EngineState.RUNNING;
            }
            // notify is called even when the state was not WAITING; with no thread waiting it does
            // nothing.
            notify();
        }
    }

    /**
     * 主逻辑运行
     * <p>
     * {@link EngineState#WAITING}暂停状态：线程加锁待唤醒。
     * <p>
     * {@link EngineState#DESTROYED}结束状态：线程未非中断态直接结束。
     * <p>
     * {@link EngineState#DESTROYED}中断状态：线程被中断，直接抛异常。
     * <p>
     * {@link EngineState#RUNNING}运行状态：让出线程执行子任务，执行时再让出线程。
     */
    @Override
    public void run() {
        try {
            // stop ends the loop through either condition, the DESTROYED state or the interrupt
            // flag.
            while (EngineState.DESTROYED != state && !Thread.currentThread().isInterrupted()) {
                synchronized (this) {
                    // Once wait returns, the loop goes on to run the task. An interrupt from stop
                    // during the wait throws InterruptedException out to the outer catch, which
                    // ends the thread.
                    if (EngineState.WAITING == state) {
                        Thread.yield();
                        wait();
                    }
                }

                // A failing task is logged and the loop goes on, so one bad run does not end the
                // engine.
                try {
                    //主任务
                    if (task != null) {
                        task.run();
                    }
                    Thread.yield();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An interrupt from stop during the sleep is caught here, which clears the
                // interrupt flag; the loop still ends because stop has already set DESTROYED.
                try {
                    Thread.yield();
                    //阻塞执行线程
                    TimeUnit.MILLISECONDS.sleep(intervalMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every exit path, so later start, pause and resume calls do nothing.
        state = EngineState.DESTROYED;
        Thread.yield();
    }

    @Override
    public void start() {
        synchronized (this) {
            // Only the first start launches the thread, since starting a Thread twice would throw;
            // every later call, including one after stop, does nothing.
            if (EngineState.INITIALIZED == state) {
                thread.start();
                state = EngineState.RUNNING;
            }
        }
    }

    /** 结束运行 */
    @Override
    public void stop() {
        synchronized (this) {
            // Also works before start: interrupting a thread that never started has no effect, and
            // the DESTROYED state keeps start from ever launching it.
            thread.interrupt();
            state = EngineState.DESTROYED;
        }
    }

    /** 引擎状态 */
    public enum EngineState {
        INITIALIZED,
        RUNNING,
        WAITING,
        DESTROYED
    }
}
