/*
 * The foreground service that keeps the shop phone on: started, it shows the status notification,
 * marks itself running and arms the watchdog; destroyed, it is no longer running.
 */
package expo.modules.bayvioshopphone

import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.ConsumerHelper

class ShopPhoneService : Service() {
  companion object {
    @JvmField
    @Volatile
    var running = false

    const val NOTIFICATION_ID = 71270
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    startForeground(NOTIFICATION_ID, ConsumerHelper.buildStatusNotification(this))
    running = true
    ConsumerHelper.scheduleWatchdog(this)
    return START_STICKY
  }

  override fun onDestroy() {
    running = false
    super.onDestroy()
  }

  override fun onBind(intent: Intent?): IBinder? = null
}
