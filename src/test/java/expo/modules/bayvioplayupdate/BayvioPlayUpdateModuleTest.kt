/*
 * The app-update module's functions as the host calls them, with no activity, without
 * the store app and with the update library's fake store.
 */
package expo.modules.bayvioplayupdate

import android.app.Activity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import io.github.expo.modules.v2.react.setCurrentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

private const val NO_STORE = "com.google.android.play.core.install.InstallException: -9: Install Error(-9)"

@RunWith(RobolectricTestRunner::class)
class BayvioPlayUpdateModuleTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /** A module whose update manager is the library's fake store, as if the store app answered. */
  private fun withStore(store: FakeAppUpdateManager) = BayvioPlayUpdateModule().also { module ->
    BayvioPlayUpdateModule::class.java.getDeclaredField("manager\$delegate")
      .apply { isAccessible = true }.set(module, lazyOf(store))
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
    assertTrue(call("checkAsync").toString().startsWith(NO_STORE))
    val info = callAsHost(withStore(FakeAppUpdateManager(activity)), "checkAsync") as String
    assertTrue(info, info.startsWith("com.google.android.play.core.appupdate.AppUpdateInfo@"))
  }

  @Test
  fun startNeedsActivityAndStore() {
    assertEquals("{\"started\":false,\"error\":\"no_activity\"}", call("startAsync", true))
    setCurrentActivity(activity)
    assertTrue(call("startAsync", true).toString().startsWith(NO_STORE))
    val store = FakeAppUpdateManager(activity)
    // With no newer version no update flow starts; with one, the immediate flow shows.
    assertEquals("{\"started\":false,\"updateType\":0}", callAsHost(withStore(store), "startAsync", false))
    store.setUpdateAvailable(2)
    assertEquals("{\"started\":true,\"updateType\":1}", callAsHost(withStore(store), "startAsync", true))
    assertTrue(store.isImmediateFlowVisible)
  }

  @Test
  fun completeNeedsConnectedService() {
    setCurrentActivity(activity)
    assertTrue(call("completeAsync").toString().startsWith(NO_STORE))
    // A flexible update that the user accepted and that finished downloading can be installed.
    val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
    callAsHost(withStore(store), "startAsync", false)
    store.userAcceptsUpdate()
    store.downloadStarts()
    store.downloadCompletes()
    assertEquals("{\"completed\":true}", callAsHost(withStore(store), "completeAsync"))
  }
}
