/*
 * The shop phone service's start, doing Android's part: stores the app's settings, asks for a
 * restart, starts the service from the intent that was started, then delivers the watchdog alarm,
 * printing what each step did. Run by the README's command; left out of the plain test run.
 */
package expo.modules.bayvioshopphone

import android.app.AlarmManager
import android.app.Notification
import android.content.Context
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConsumerHelper

@RunWith(RobolectricTestRunner::class)
class ShopPhoneExample {
  @Test
  fun run() {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("bayvio_shop_phone", Context.MODE_PRIVATE).edit()
      .putBoolean("enabled", true).putString("status_line", "Connected to the shop").commit()
    ConsumerHelper.restartIfEnabled(app)
    val intent = shadowOf(app).nextStartedService
    val service = Robolectric.buildService(ShopPhoneService::class.java, intent).create().startCommand(0, 1).get()
    val extras = shadowOf(service).lastForegroundNotification.extras
    println("Foreground: ${extras.getString(Notification.EXTRA_TITLE)} / ${extras.getString(Notification.EXTRA_TEXT)}")
    val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
    println("Watchdog alarm: type ${alarm.type} at ${alarm.triggerAtTime} ms")
    service.onDestroy()
    println("Service stopped; running = ${ShopPhoneService.running}")
    alarm.operation!!.send()
    shadowOf(Looper.getMainLooper()).idle()
    println("Watchdog restarted: ${shadowOf(app).nextStartedService?.component?.className}")
  }
}
