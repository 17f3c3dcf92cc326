/*
 * Stand-in for the Expo modules host: the activity in front, which the host sets.
 */
package io.github.expo.modules.v2.react

import android.app.Activity

private var currentActivity: Activity? = null

fun setCurrentActivity(activity: Activity?) {
  currentActivity = activity
}

fun getCurrentActivity(): Activity? = currentActivity
