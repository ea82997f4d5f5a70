/*
 * Keeps the app's live activities in creation order by acting as lifecycle callbacks: creation
 * pushes an activity and destruction removes it wherever it sits. It only receives these calls
 * once registered with the Application. The other members query this stack or finish everything on
 * it.
 */
package com.drarario.apu.mobile.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

object ActivityManager: Application.ActivityLifecycleCallbacks {

    /**
     * Public because the inline reified lookups below are compiled into callers and can only touch
     * public members. Index 0 is the oldest activity and the last one is the newest.
     */
    val activityStack = Stack<Activity>()

    private fun addActivity(activity: Activity) {
        activityStack.push(activity)
    }


    private fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    val isEmpty:Boolean
        get() = activityStack.empty()

    /**
     * Pops from newest to oldest and finishes each one. The stack is already empty when the later
     * destroyed callbacks try to remove those activities.
     */
    fun finishAllActivity(){
        while (!activityStack.empty()) {
            val currentActivity = activityStack.pop()
            currentActivity?.finish()
        }
    }

    /**
     * The activity created just before the newest one; null when fewer than two are alive.
     */
    val beforeActivity:Activity?
        get() =
            if (activityStack.size > 1) activityStack[activityStack.size - 2] else null

    /**
     * Iteration runs from oldest to newest, so getActivity below returns the oldest matching
     * instance.
     */
    inline fun <reified T: Activity> containsActivity():Boolean{
        activityStack.forEach{
            if (it is T){
                return true
            }
        }
        return false
    }

    inline fun <reified T: Activity> getActivity():T?{
        activityStack.forEach{
            if (it is T){
                return it
            }
        }
        return null
    }

    /**
     * Throws on an empty stack; check isEmpty first.
     */
    val currentActivity: Activity
        get() = activityStack.last()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

}
