/*
 * Depth-first topological sort; classes[i] must be the class of tasks[i], because a dependency
 * class is mapped to its task by index, and classes not in the list are skipped.
 */
package com.renvitec.frame.launchstarter.sort

import com.renvitec.frame.launchstarter.task.Task

/**
 * 按依赖关系拓扑排序：被依赖的任务排在前面
 */
object TaskSorter {
    fun sort(tasks: ArrayList<Task>, classes: ArrayList<Class<out Task>>): ArrayList<Task> {
        val sorted = ArrayList<Task>(tasks.size)
        val visiting = HashSet<Task>()
        fun visit(task: Task) {
            if (task in sorted) return
            // Meeting a task again while it is still being visited means a cycle, e.g. A needs B
            // and B needs A, so this throws.
            if (!visiting.add(task)) throw IllegalStateException("circular task dependency at ${task.javaClass.name}")
            task.dependsOn()?.forEach { cls ->
                val index = classes.indexOf(cls)
                if (index >= 0) visit(tasks[index])
            }
            visiting.remove(task)
            sorted.add(task)
        }
        tasks.forEach { visit(it) }
        return sorted
    }
}
