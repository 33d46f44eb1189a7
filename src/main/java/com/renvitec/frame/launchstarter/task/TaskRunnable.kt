/*
 * Runs one task on the calling thread: wait for dependencies, run, mark it finished and counted,
 * then notify the dispatcher; if run throws, the later steps are skipped.
 */
package com.renvitec.frame.launchstarter.task

import com.renvitec.frame.launchstarter.TaskDispatcher
import com.renvitec.frame.launchstarter.tracker.TaskTracker

/**
 * 运行一个任务：等依赖完成，执行，再通知依赖它的任务与分发器
 */
class TaskRunnable(private val task: Task, private val dispatcher: TaskDispatcher) : Runnable {
    override fun run() {
        task.waitToSatisfy()
        task.run()
        task.setFinished(true)
        TaskTracker.markTaskDone()
        dispatcher.satisfyChildren(task)
        dispatcher.markTaskDone(task)
    }
}
