/*
 * Runs startup tasks in dependency order across the main thread and IO coroutines. addTask records
 * each task, its class and which tasks depend on which classes, and counts tasks that run off the
 * main thread and want to be waited on. start, on the main thread, sorts the tasks topologically
 * and sizes a CountDownLatch to that count. It then dispatches them: tasks marked for the main
 * process are skipped in other processes, main-thread tasks run inline afterwards, and the rest
 * run on Dispatchers.IO. await blocks on the latch for a bounded time, and init clears all state
 * for reuse.
 */
package com.renvitec.frame.launchstarter

import android.os.Looper
import android.util.Log
import androidx.annotation.UiThread
import com.blankj.utilcode.util.ProcessUtils
import com.renvitec.frame.launchstarter.sort.TaskSorter
import com.renvitec.frame.launchstarter.task.Task
import com.renvitec.frame.launchstarter.task.TaskRunnable
import com.renvitec.frame.launchstarter.tracker.TaskTracker
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object TaskDispatcher {
    private val TAG = TaskDispatcher::class.java.simpleName

    /**
     * Milliseconds, used by await as the latch timeout.
     */
    private const val WAIT_TIME = 10000

    /**
     * 存放的是三方库的所有Task
     */
    private var allTasks = ArrayList<Task>()
    /**
     * 存放的是三方库的所有Task的类名
     */
    private val clsAllTasks = ArrayList<Class<out Task>>()

    /**
     * 在多进程的情况下，有些只需要在主进程初始化的第三方库提前返回
     * 当前是否是主进程
     */
    private var isMainProcess = false

    /**
     * 调用在主线程的任务的方法
     */
    @Volatile
    private var mainThreadTasks = ArrayList<Task>()


    /****----------------下面这些变量服务于多线程按拓扑顺序的依赖关系的任务分发------------------****/

    /**
     * 还没被分发Task的CountDownLatch数目
     */
    private val needWaitCount = AtomicInteger()
    /**
     * 需要被等待的任务
     */
    private val needWaitTasks = ArrayList<Task>()

    /**
     * 已经结束了的Task
     */
    @Volatile
    private var finishedTasks: ArrayList<Class<out Task>> = ArrayList(40)

    /**
     * 这里只存放了Task任务的依赖任务，不是全量的
     */
    private val dependedHashMap = HashMap<Class<out Task>, ArrayList<Task>>()

    /**
     * Created in start from needWaitCount at that moment; await dereferences it only when that
     * count is above zero.
     */
    private var countDownLatch: CountDownLatch? = null

    /**
     * 标记任务结束，实际是countDown的数量
     *
     * @param task
     */
    internal fun markTaskDone(task: Task) {
        // Only background tasks that ask to be waited on count down, matching the count taken in
        // addTask, so main-thread tasks never touch the latch.
        if (ifNeedWait(task)) {
            finishedTasks.add(task.javaClass)
            needWaitTasks.remove(task)
            countDownLatch!!.countDown()
            needWaitCount.getAndDecrement()
        }
    }

    /**
     * 是否被等待
     *
     * @param task
     * @return
     */
    private fun ifNeedWait(task: Task): Boolean {
        return !task.isMainThread && task.needWait()
    }

    /**
     * 打印被等待任务数量
     */
    private fun printNeedWaitCount() {
        Log.i(TAG, "needWait size : " + needWaitCount.get())
    }

    private fun dispatchTasks() {
        for (task in allTasks) {
            // In a non-main process, main-process-only tasks never run but still release their
            // dependants and count down, so nothing waits on them for ever.
            if (task.isRunOnMainProcess && !isMainProcess) {
                satisfyChildren(task)
                markTaskDone(task)
            } else {
                sendTaskReal(task)
            }
            task.setSent(true)
        }
    }

    /**
     * 任务分发
     *
     * @param task
     */
    private fun sendTaskReal(task: Task) {
        // Main-thread tasks are collected here and run by executeTaskMain once every task has been
        // dispatched.
        if (task.isMainThread) {
            mainThreadTasks.add(task)
            if (task.needsPostToMain()) {
                task.postToMain {
                    TaskTracker.markTaskDone()
                    task.setFinished(true)
                    satisfyChildren(task)
                    markTaskDone(task)
                    Log.i(TAG, task.javaClass.simpleName + " finish")
                    Log.i(TAG, "call")
                }
            }
        } else {
            // Each background task runs in its own coroutine, and TaskRunnable is handed this
            // dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                TaskRunnable(task, this@TaskDispatcher).run()
            }
        }
    }

    /**
     * 添加三方库的任务
     *
     * @param task 三方库
     * @return TaskDispatcher
     */
    fun addTask(task: Task): TaskDispatcher {
        // 把所有任务的依赖任务全部收集起来
        collectDepends(task)
        // 把任务添加进总任务队列
        allTasks.add(task)
        // 把每一个任务的类名添加到启动器的任务类名列表里面
        clsAllTasks.add(task.javaClass)
        // The count sizes the latch in start; a task added twice is counted twice.
        if (ifNeedWait(task)) {
            needWaitTasks.add(task)
            needWaitCount.getAndIncrement()
        }
        return this
    }

    /**
     * 收集任务的依赖
     *
     * @param task Task
     */
    private fun collectDepends(task: Task) {
        // For example, if B depends on A, B lands in dependedHashMap[A], and when A finishes,
        // satisfyChildren(A) calls B.satisfy().
        val depends = task.dependsOn()
        // 依赖列表不为空
        if (depends != null) {
            // 遍历创建任务的依赖列表
            for (cls in depends) {
                // 如果依赖任务字典找不到这个依赖的任务，则新建
                if (dependedHashMap[cls] == null) {
                    dependedHashMap.put(cls, ArrayList())
                }
                // 把这个任务添加到依赖任务的字典中
                dependedHashMap[cls]!!.add(task)
                // 判断一下这个任务是否任务已经结束
                if (finishedTasks.contains(cls)) {
                    // This covers a dependency that finished before this task was added, since
                    // that dependency's satisfyChildren has already passed.
                    task.satisfy()
                }
            }
        }
    }

    /**
     * 启动方法
     */
    @UiThread
    fun start() {
        val startTime = System.currentTimeMillis()
        // The check is needed because main-thread tasks are run inline by executeTaskMain on the
        // calling thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("must be called from UiThread")
        }
        // With no tasks nothing is sorted or dispatched, and the latch stays unset.
        if (allTasks.size > 0) {
            printNeedWaitCount()
            // 将全部的task按拓扑顺序排列
            allTasks = TaskSorter.sort(allTasks, clsAllTasks)
            // countdownlatch重置
            countDownLatch = CountDownLatch(needWaitCount.get())
            // 将需要分发的任务分发到各个线程池当中
            dispatchTasks()
            Log.i(TAG, "task analyse cost " + (System.currentTimeMillis() - startTime) + "  begin main ")
            // 这个任务是指需要在主线程中执行的任务
            executeTaskMain()
        }
    }

    /**
     * 主线程运行
     */
    private fun executeTaskMain() {
        val time = System.currentTimeMillis()
        // These tasks run synchronously in sorted order, so the UI thread is blocked for their
        // combined time.
        for (task in mainThreadTasks) {
            val time1 = System.currentTimeMillis()
            TaskRunnable(task, this).run()
            Log.i(TAG, "real main " + task.javaClass.simpleName + " cost   " +
                            (System.currentTimeMillis() - time1))
        }
        Log.i(TAG, "maintask cost " + (System.currentTimeMillis() - time))
    }

    internal fun satisfyChildren(launchTask: Task){
        // Dependants are looked up by the finished task's class, and a class nobody depends on has
        // no entry, so nothing happens.
        val arrayList: ArrayList<Task>? = dependedHashMap.get(launchTask.javaClass)
        arrayList?.let {
            for (task:Task in arrayList){
                task.satisfy()
            }
        }

    }

    /**
     * 等待需要被等待的任务完成，最多等待 WAIT_TIME 毫秒
     */
    @UiThread
    fun await(){
        try {
            // When no waited task is counted the latch is skipped. Otherwise the wait returns
            // after WAIT_TIME even if tasks remain, and an interrupt ends it silently.
            if (needWaitCount.get()>0){
                countDownLatch!!.await(WAIT_TIME.toLong(), TimeUnit.MILLISECONDS)
            }
        }catch (e : InterruptedException){
        }
    }

    fun executeTask(task :Task){
        // This runs one task outside the sorted flow. It raises needWaitCount but not the latch
        // count.
        if (ifNeedWait(task)){
            needWaitCount.getAndIncrement()
        }
        GlobalScope.launch(Dispatchers.IO) {
            TaskRunnable(task, this@TaskDispatcher).run()
        }
    }


    /**
     * 重置，方便复用
     *
     * @return TaskDispatcher
     */
    fun init() : TaskDispatcher{
        // The process check is stored first so that dispatchTasks can skip main-process-only
        // tasks; the latch is not reset here because start creates a new one.
        isMainProcess = ProcessUtils.isMainProcess()

        allTasks.clear()
        clsAllTasks.clear()
        mainThreadTasks.clear()
        needWaitCount.set(0)
        needWaitTasks.clear()
        finishedTasks.clear()
        dependedHashMap.clear()
        return this
    }

}
