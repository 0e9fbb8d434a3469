/*
 * Holds one lazily created stack of open activities: pushActivity puts an activity on top, and
 * removePopActivity removes the given instance from wherever it sits.
 */
package com.obronia.ba.help

import android.app.Activity
import java.util.Stack

/**
 * @属性: 打开中的界面栈
 */
class ActivityTaskManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun pushActivity(activity: Activity) {
        activityStack.push(activity)
    }

    fun removePopActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    companion object {
        private val holder: ActivityTaskManager by lazy { ActivityTaskManager() }

        @JvmStatic
        fun getInstance(): ActivityTaskManager? = holder
    }
}
