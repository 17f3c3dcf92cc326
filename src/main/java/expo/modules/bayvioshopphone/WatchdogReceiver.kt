/*
 * Receives the watchdog alarm: restarts the shop phone service if it is enabled and stopped, then
 * arms the next check.
 */
package expo.modules.bayvioshopphone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ConsumerHelper

class WatchdogReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    ConsumerHelper.restartIfEnabled(context)
    ConsumerHelper.scheduleWatchdog(context)
  }
}
