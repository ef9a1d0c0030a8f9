/*
 * Keeps one process-wide stack of activities. Callers push with addActivity and drop entries with
 * removeActivity or the finish methods. Any code can then reach the top activity, finish one or
 * all, or recreate all. currentActivity and finishActivity() throw on an empty stack, since
 * Stack.lastElement does.
 */
package com.vallato.framework.utils

import android.app.Activity
import java.util.Stack

/**
 * @description：ActivityManager工具类
 *
 */

object ActivityManagerUtils {
    var activityStacks: Stack<Activity>? = Stack()
    fun addActivity(activity: Activity) {
        activityStacks!!.add(activity)
    }

    val currentActivity: Activity
        get() = activityStacks!!.lastElement()

    fun finishActivity(activity: Activity) {
        activityStacks!!.remove(activity)
        activity.finish()
    }

    fun finishActivity() {
        val activity = activityStacks!!.lastElement()
        finishActivity(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStacks!!.remove(activity)
    }

    fun finishAllActivity() {
        if (activityStacks == null) {
            return
        }
        // Walks from the top down and finishes each non-null entry. It clears the stack only after
        // the loop, so the indices stay valid while it runs.
        for (i in activityStacks!!.indices.reversed()) {
            if (null != activityStacks!![i]) {
                activityStacks!!.get(i)!!.finish()
            }
        }
        activityStacks!!.clear()
    }
    fun activityRecreate(){
        activityStacks!!.let {
            // Recreates from bottom to top and leaves the stack unchanged.
            for (i in it.indices){
                if (null != it[i]){
                   it[i].recreate()
                }
            }
        }
    }

}
