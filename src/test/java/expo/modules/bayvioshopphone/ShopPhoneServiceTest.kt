/*
 * Starting the shop phone service, restarting it when enabled, the watchdog alarm and
 * the alert, as Android drives them under Robolectric.
 */
package expo.modules.bayvioshopphone

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConsumerHelper

/**
 * Each test calls a ConsumerHelper entry point and then reads back what Robolectric's shadows
 * recorded: services started through the application, notifications posted, alarms scheduled and
 * the foreground notification a service shows.
 */
@RunWith(RobolectricTestRunner::class)
class ShopPhoneServiceTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * This is the shadow of the same application as context, used to pop each intent that was
   * started as a service.
   */
  private val app = shadowOf(RuntimeEnvironment.getApplication())
  private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
  private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

  /**
   * Writes the two preferences that the helpers read. The write uses commit, which is synchronous,
   * so both values are stored before the next helper call reads them.
   */
  private fun store(enabled: Boolean, statusLine: String) {
    context.getSharedPreferences("bayvio_shop_phone", Context.MODE_PRIVATE).edit()
      .putBoolean("enabled", enabled).putString("status_line", statusLine).commit()
  }

  /**
   * Takes the next started-service intent off the shadow's queue and fails unless it targets
   * ShopPhoneService. Because the intent is taken off, a later call sees the following start, or
   * null when there is none.
   */
  private fun startedIntent(): Intent {
    val intent = app.nextStartedService
    assertEquals(ShopPhoneService::class.java.name, intent.component!!.className)
    return intent
  }

  private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

  @Before
  fun notRunning() {
    // running is shared by all tests. If one test left it true, restartIfEnabled would skip the
    // start in the next test.
    ShopPhoneService.running = false
  }

  @Test
  fun startRunsServiceInForeground() {
    // Enabled is false here, yet startShopService still starts the service. The stored status line
    // becomes the text of the foreground notification.
    store(false, "3 texts waiting")
    assertTrue(ConsumerHelper.startShopService(context, true))
    // create and then startCommand run onCreate and onStartCommand with flags 0 and start id 1, on
    // the exact intent that startShopService started.
    val service = Robolectric.buildService(ShopPhoneService::class.java, startedIntent()).create().startCommand(0, 1).get()
    val shown = shadowOf(service).lastForegroundNotification
    assertEquals("Corvane shop phone is on", shown.text(Notification.EXTRA_TITLE))
    assertEquals("3 texts waiting", shown.text(Notification.EXTRA_TEXT))
    assertTrue(ShopPhoneService.running)
    // Starting the service also arms exactly one watchdog alarm.
    assertEquals(1, alarms.scheduledAlarms.size)
    service.onDestroy()
    assertFalse(ShopPhoneService.running)
  }

  @Test
  fun blankStatusLineShowsDefault() {
    // A status line made only of spaces counts as blank, so the default text is shown in its
    // place.
    store(false, "  ")
    assertEquals("Sending and receiving the shop's texts",
      ConsumerHelper.buildStatusNotification(context).text(Notification.EXTRA_TEXT))
  }

  @Test
  fun blockedStartPostsAlert() {
    // The wrapper's startForegroundService throws IllegalStateException. startShopService catches
    // it, returns false and posts the stopped alert at id 71271.
    val blocked = object : ContextWrapper(context) {
      override fun startForegroundService(service: Intent) = throw IllegalStateException("background")
    }
    assertFalse(ConsumerHelper.startShopService(blocked, false))
    assertEquals("Corvane shop phone stopped", notifications.getNotification(71271).text(Notification.EXTRA_TITLE))
  }

  @Test
  fun restartStartsEnabledService() {
    store(true, "")
    ConsumerHelper.restartIfEnabled(context)
    // getBooleanExtra defaults to true here, so the check fails if the restart extra is missing as
    // well as if it is true.
    assertFalse(startedIntent().getBooleanExtra("restart", true))
  }

  @Test
  fun restartSkipsDisabledOrRunningService() {
    store(false, "")
    ConsumerHelper.restartIfEnabled(context)
    store(true, "")
    ShopPhoneService.running = true
    // Both restartIfEnabled calls run before the single check. A start from either one, disabled
    // or already running, would leave an intent behind and fail assertNull.
    ConsumerHelper.restartIfEnabled(context)
    assertNull(app.nextStartedService)
  }

  @Test
  fun watchdogAlarmRestartsServiceAndRearms() {
    store(true, "")
    ConsumerHelper.scheduleWatchdog(context)
    val alarm = alarms.nextScheduledAlarm!!
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
    // 600_000 ms is ten minutes past now on the elapsed-realtime clock. The alarm is also a wakeup
    // alarm whose pending intent targets WatchdogReceiver.
    assertEquals(SystemClock.elapsedRealtime() + 600_000, alarm.triggerAtTime)
    assertEquals(WatchdogReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    // Advancing the main looper by ten minutes moves the clock to the trigger time. send then
    // delivers the pending intent, and idle runs the receiver, which starts the service.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
    alarm.operation!!.send()
    shadowOf(Looper.getMainLooper()).idle()
    startedIntent()
    // Afterwards only one alarm is scheduled, due 600_000 ms past the advanced clock, so firing
    // leaves a single re-armed watchdog.
    assertEquals(SystemClock.elapsedRealtime() + 600_000, alarms.scheduledAlarms.single().triggerAtTime)
  }

  @Test
  fun alertPostsOnAlertChannel() {
    ConsumerHelper.showAlertNotification(context, "Title", "Body")
    // The alert uses the same id 71271 that the blocked-start test reads. After it is shown,
    // exactly these two channels are registered.
    assertEquals("bayvio-shop-phone-alert", notifications.getNotification(71271).channelId)
    assertEquals(setOf("bayvio-shop-phone", "bayvio-shop-phone-alert"),
      notifications.notificationChannels.map { it.id }.toSet())
  }
}
