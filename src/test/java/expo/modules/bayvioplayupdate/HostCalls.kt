/*
 * Does the Expo host's part for tests and the example: defines the module, calls a function
 * through its recorded trampoline by reflection, and waits for its promise while idling the main
 * looper.
 */
package expo.modules.bayvioplayupdate

import android.os.Looper
import io.github.expo.modules.v2.Module
import io.github.expo.modules.v2.async.PromiseHandle
import io.github.expo.modules.v2.modules.ModuleBuilder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
fun callAsHost(module: Module, name: String, vararg args: Any): Any? {
  val builder = ModuleBuilder()
  module.`define$ExpoModulesV2`(builder)
  val trampoline = builder.functions.getValue(name).trampolineName
  val handle = PromiseHandle()
  module.javaClass.methods.single { it.name == trampoline }.invoke(module, *args, handle)
  val deadline = System.currentTimeMillis() + 10_000
  while (!handle.promise.isCompleted && System.currentTimeMillis() < deadline) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(5)
  }
  return handle.promise.getCompleted()
}
