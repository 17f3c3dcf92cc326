/*
 * Exposes four asynchronous string-returning functions: one reports the install source, and the
 * others check, start and complete an app update. Each is registered under a trampoline method
 * name, and that trampoline launches the matching suspend function through its promise handle. The
 * update calls resume their continuation from both the success and the failure callback, so errors
 * come back as strings rather than rejections.
 */
package expo.modules.bayvioplayupdate

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import io.github.expo.modules.v2.Module
import io.github.expo.modules.v2.async.PromiseHandle
import io.github.expo.modules.v2.modules.ModuleBuilder
import io.github.expo.modules.v2.react.getCurrentActivity
import io.github.expo.modules.v2.types.AnyType
import io.github.expo.modules.v2.types.CommonDescriptors
import io.github.expo.modules.v2.types.TypeDescriptor
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BayvioPlayUpdateModule : Module() {

  /**
   * Built lazily from the current activity on first use; the !! means that first use needs an
   * activity, or it throws NullPointerException.
   */
  private val manager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(getCurrentActivity()!!) }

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
      val installer = context?.packageManager?.let {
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
      val task = manager.appUpdateInfo
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info -> continuation.resume(info.toString()) }
      task.addOnFailureListener { e -> continuation.resume(e.toString()) }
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
        // The fetched info starts the store's update flow, and the result says whether it began,
        // e.g. {"started":true,"updateType":1}.
        val updateType = if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        val task = manager.appUpdateInfo
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info ->
          val started = manager.startUpdateFlowForResult(info, updateType, activity, 1)
          continuation.resume(
            JSONObject()
              .put("started", started)
              .put("updateType", updateType).toString()
          )
        }
        task.addOnFailureListener { e -> continuation.resume(e.toString()) }
      }
    }
  }

  fun `startAsync__trampoline$ExpoModulesV2`(immediate: Boolean, handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { startAsync(immediate) }
  }

  suspend fun completeAsync(): String {
    return suspendCancellableCoroutine { continuation ->
      // Without a connected update service the request fails with error code -9.
      val task = manager.completeUpdate()
      // Success resolves with {"completed":true}; a failure resolves with its string form.
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { _ ->
        continuation.resume(JSONObject().put("completed", true).toString())
      }
      task.addOnFailureListener { e -> continuation.resume(e.toString()) }
    }
  }

  fun `completeAsync__trampoline$ExpoModulesV2`(handle: PromiseHandle) {
    handle.launch(CommonDescriptors.STRING, false) { completeAsync() }
  }
}
