/*
 * Jobs 1-4: the app-update module's functions as the host calls them, with no activity, without
 * the store app and with it.
 */
package expo.modules.bayvioplayupdate

import android.app.Activity
import android.content.pm.PackageInfo
import io.github.expo.modules.v2.react.setCurrentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BayvioPlayUpdateModuleTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  private fun withStore() {
    shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
  }

  private fun call(name: String, vararg args: Any) = callAsHost(BayvioPlayUpdateModule(), name, *args)

  @After
  fun clearActivity() = setCurrentActivity(null)

  @Test
  fun installSourceNamesTheInstaller() {
    assertEquals("{}", call("getInstallSourceAsync"))
    activity.packageManager.setInstallerPackageName(activity.packageName, "com.android.vending")
    setCurrentActivity(activity)
    assertEquals("{\"installer\":\"com.android.vending\"}", call("getInstallSourceAsync"))
  }

  @Test
  fun checkGivesUpdateInfoOrInstallError() {
    setCurrentActivity(activity)
    assertEquals("unnamed.rk3: Install Error(-9)", call("checkAsync"))
    withStore()
    val info = call("checkAsync") as String
    assertTrue(info, info.startsWith("AppUpdateInfo{packageName=${activity.packageName},"))
  }

  @Test
  fun startNeedsActivityAndStore() {
    assertEquals("{\"started\":false,\"error\":\"no_activity\"}", call("startAsync", true))
    setCurrentActivity(activity)
    assertEquals("unnamed.rk3: Install Error(-9)", call("startAsync", true))
    withStore()
    // The store knows no newer version, so no update flow starts.
    assertEquals("{\"started\":false,\"updateType\":0}", call("startAsync", false))
  }

  @Test
  fun completeNeedsConnectedService() {
    setCurrentActivity(activity)
    assertEquals("unnamed.rk3: Install Error(-9)", call("completeAsync"))
    withStore()
    assertEquals("{\"completed\":true}", call("completeAsync"))
  }
}
