/*
 * Exposes four asynchronous string-returning functions: one reports the install source, and the
 * others check, start and complete an app update. Each is registered under a trampoline method
 * name, and that trampoline launches the matching suspend function through its promise handle. The
 * update calls resume their continuation from both the success and the failure callback, so errors
 * come back as strings rather than rejections.
 */
package expo.modules.bayvioplayupdate

import android.util.Log
import io.github.expo.modules.v2.Module
import io.github.expo.modules.v2.async.PromiseHandle
import io.github.expo.modules.v2.modules.ModuleBuilder
import io.github.expo.modules.v2.react.getCurrentActivity
import io.github.expo.modules.v2.types.AnyType
import io.github.expo.modules.v2.types.CommonDescriptors
import io.github.expo.modules.v2.types.TypeDescriptor
import org.json.JSONObject
import unnamed.dh7
import unnamed.n9a
import unnamed.ox
import unnamed.u59
import unnamed.oea
import unnamed.rk3
import unnamed.zg7
import unnamed.xv9
import unnamed.xh
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BayvioPlayUpdateModule : Module() {

  /**
   * Built lazily from the current activity on first use; the !! means that first use needs an
   * activity, or it throws NullPointerException.
   */
  private val manager: xh by lazy { u59(getCurrentActivity()!!) }

  /**
   * Each trampoline string must match a method name below, so renaming one needs the same change
   * here; the returned string is the module name.
   */
  override fun `define$ExpoModulesV2`(builder: ModuleBuilder): String {
    val simple: TypeDescriptor.Simple = CommonDescriptors.STRING
    builder.function(
      "getInstallSourceAsync", arrayOf<AnyType>(), AnyType(simple, false),
      "getInstallSourceAsync__trampoline\$ExpoModulesV2", true
    )
    builder.function(
      "checkAsync", arrayOf<AnyType>(), AnyType(simple, false),
      "checkAsync__trampoline\$ExpoModulesV2", true
    )
    builder.function(
      "startAsync", arrayOf(AnyType(TypeDescriptor.Bool, false)),
      AnyType(simple, false), "startAsync__trampoline\$ExpoModulesV2", true
    )
    builder.function(
      "completeAsync", arrayOf<AnyType>(), AnyType(simple, false),
      "completeAsync__trampoline\$ExpoModulesV2", true
    )
    return "BayvioPlayUpdate"
  }

  suspend fun getInstallSourceAsync(): String {
    // Runs on the IO dispatcher. With no current activity the installer is null, and
    // JSONObject.put then drops the key, giving "{}".
    return withContext(Dispatchers.IO) {
      val context = getCurrentActivity()
      val installer = context?.packageManager?.
      let {
        it.getInstallerPackageName(context.packageName)
      }
      JSONObject().put("installer", installer).toString()
    }
  }

  /**
   * Hands the suspend call to the promise handle with a non-nullable string result descriptor, as
   * registered in define.
   */
  fun `getInstallSourceAsync__trampoline$ExpoModulesV2`(handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { getInstallSourceAsync() }
  }

  suspend fun checkAsync(): String {
    // Resolves with the success value's string form, or with the failure's string form.
    return suspendCancellableCoroutine { continuation ->
      val task = (manager as u59).a()
      task.d(dh7.a) { info -> continuation.resume(info.toString()) }
      task.j { e -> continuation.resume(e.toString()) }
    }
  }

  fun `checkAsync__trampoline$ExpoModulesV2`(handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { checkAsync() }
  }

  suspend fun startAsync(immediate: Boolean): String {
    return suspendCancellableCoroutine { continuation ->
      val activity = getCurrentActivity()
      // Without an activity it resolves at once with {"started":false,"error":"no_activity"}.
      if (activity == null) {
        continuation.resume(
          JSONObject()
            .put("started", false)
            .put("error", "no_activity").toString()
        )
      } else {
        // Immediate maps to 1 and deferred to 0; the fetched info starts the store's update flow,
        // and the result says whether it began, e.g. {"started":true,"updateType":1}.
        val updateType = if (immediate) 1 else 0
        val task = (manager as u59).a()
        task.d(dh7.a) { info ->
          val started = (manager as u59).startUpdateFlowForResult(info, activity, updateType, 1)
          continuation.resume(
            JSONObject()
              .put("started", started)
              .put("updateType", updateType).toString()
          )
        }
        task.j { e -> continuation.resume(e.toString()) }
      }
    }
  }

  fun `startAsync__trampoline$ExpoModulesV2`(immediate: Boolean, handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { startAsync(immediate) }
  }

  suspend fun completeAsync(): String {
    return suspendCancellableCoroutine { continuation ->
      val updateManager = manager as u59
      val service = updateManager.a
      val packageName = updateManager.b.packageName
      val connection = service.a
      // Without a connected update service the request fails with error code -9.
      val task = if (connection == null) {
        val logger = n9a.e
        val args = arrayOf<Any>(-9)
        // Level 6 is Log.ERROR, and the check skips formatting the message when that level is off
        // for this tag.
        if (Log.isLoggable("PlayCore", 6)) {
          Log.e("PlayCore", ox.c(logger.x, "onError(%d)", args))
        }
        // The failed task carries -9, so the failure callback below resolves with its string form.
        oea.d(rk3(-9))
      } else {
        n9a.e.b("completeUpdate(%s)", packageName)
        val completionSource = zg7()
        // Both wrapped objects share completionSource, and the task returned by this branch is
        // read from it after the dispatch is posted.
        val request = xv9(service, completionSource, completionSource, packageName, 1)
        val dispatch = xv9(connection, completionSource, completionSource, request, 2)
        connection.a().post(dispatch)
        completionSource.a
      }
      // Success resolves with {"completed":true}, whichever branch built the task.
      task.d(dh7.a) { _ ->
        continuation.resume(JSONObject().put("completed", true).toString())
      }
      task.j { e -> continuation.resume(e.toString()) }
    }
  }

  fun `completeAsync__trampoline$ExpoModulesV2`(handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { completeAsync() }
  }
}
