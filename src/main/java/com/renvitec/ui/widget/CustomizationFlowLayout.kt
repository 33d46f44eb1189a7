/*
 * Wraps the Material FlowLayout with click-driven selection modes over its child views. Single
 * select remembers the selected index and view, so it can clear the old choice and report the new
 * and previous index. Multi select instead rebuilds the selected index list from every child's
 * isSelected flag on each tap. Listeners attach only to children present when a setter runs, so
 * children must be added first. setSelected keeps the single-select tracking in step with
 * selections made in code.
 */
package com.renvitec.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.internal.FlowLayout

/**
 * 流动布局 子类能方便拿到set选择结果
 */
@SuppressLint("RestrictedApi")
open class CustomizationFlowLayout(context: Context, attrs: AttributeSet) :
    FlowLayout(context, attrs) {
    /**
     * Holds the index of the selected child in single mode, or null when nothing is selected.
     */
    private var mPreIndex: Int? = null
    /**
     * Records the last configured mode; setSelected updates the tracking fields only while this is
     * true.
     */
    private var isCurrentSingleMode = true
    private var mSingleClickPreView: View? = null

    /**
     * 单选和多选设置,不然不知道处于哪种模式
     */
    fun setSingleSelectListener(
        cancelEnable: Boolean = false,
        action: (current: Int?, pre: Int?) -> Unit
    ) {
        isCurrentSingleMode = true
        for (index in 0 until childCount) {
            getChildAt(index).setOnClickListener {
                //第二次点击是否取消选择
                if (mPreIndex != null && mPreIndex == index) {
                    // Without cancelEnable, a repeat tap on the selected child changes nothing and
                    // fires no callback.
                    if (cancelEnable) {
                        mSingleClickPreView?.isSelected = false
                        mSingleClickPreView = null
                        //第一参数真实的当前点击的position ,第二个参数是当前处于选择状态但是未来时间相反的position 要结合 cancelEnable 看
                        action(null, mPreIndex)
                        mPreIndex = null
                    }
                    return@setOnClickListener
                }
                //当前选择的this 处于点击状态
                mSingleClickPreView?.isSelected = false
                // For example, tapping child 2 after child 0 clears child 0, selects child 2 and
                // calls action(2, 0).
                it.isSelected = true
                mSingleClickPreView = it
                //上一次选择之前 从而判断是否需要显示内容
                action(index, mPreIndex)
                //然后设置为当前
                mPreIndex = index
            }
        }
    }

    /**
     * Only reports the tapped index and changes no selection state; it replaces any listener set
     * by the other setters.
     */
    fun setSingleClickListener(action: (Int) -> Unit) {

        for (index in 0 until childCount) {
            getChildAt(index).setOnClickListener {
                action.invoke(index)
            }
        }
    }

    fun setMultiSelectListener(action: ((ArrayList<Int>, Int, view: View) -> Unit)) {
        isCurrentSingleMode = false
        // Every child listener shares this one variable, and each tap sets it to the tapped index
        // before the callback.
        var currentChange = 0
        val count = childCount
        for (index in 0 until count) {
            getChildAt(index).setOnClickListener {
                currentChange = index
                // The flag is toggled before the scan, so the list passed to action already
                // includes or excludes this child.
                it.isSelected = !it.isSelected
                //把最新的回调给外面
                val selectSet = arrayListOf<Int>()
                for (index in 0 until count) {
                    if (getChildAt(index).isSelected) {
                        selectSet.add(index)
                    }
                }
                action.invoke(selectSet, currentChange, it)
            }
        }
    }

    fun getCountSize() = childCount

    //多选的结果 把索引集合给外部
    fun getSelectPosition(): ArrayList<Int> {
        val selectSet = arrayListOf<Int>()
        for (index in 0 until childCount) {
            if (getChildAt(index).isSelected) {
                selectSet.add(index)
            }
        }
        return selectSet
    }

    /**
     * In single mode, selecting an index here makes a later tap on it count as a repeat tap.
     * Clearing the tracked index resets the tracking to none.
     */
    fun setSelected(index: Int, selected: Boolean) {
        if (isCurrentSingleMode) {
            if (selected) {
                mPreIndex = index
                mSingleClickPreView = getChildAt(index)
            } else if (mPreIndex == index) {
                mPreIndex = null
                mSingleClickPreView = null
            }
        }
        getChildAt(index).isSelected = selected
    }

}
