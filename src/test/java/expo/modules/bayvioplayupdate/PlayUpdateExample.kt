/*
 * The app-update module's start, as the Expo host does it: sets the current activity, defines the
 * module and calls each function through its trampoline, printing what each promise settles with.
 * Run by the README's command; left out of the plain test run.
 */
package expo.modules.bayvioplayupdate

import android.app.Activity
import io.github.expo.modules.v2.react.setCurrentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayUpdateExample {
  @Test
  fun run() {
    setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
    val module = BayvioPlayUpdateModule()
    for ((name, args) in listOf("getInstallSourceAsync" to arrayOf<Any>(), "checkAsync" to arrayOf(),
        "startAsync" to arrayOf<Any>(true), "completeAsync" to arrayOf())) {
      println("$name -> ${callAsHost(module, name, *args)}")
    }
  }
}
