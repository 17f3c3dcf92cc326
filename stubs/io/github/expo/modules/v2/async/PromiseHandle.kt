/*
 * Stand-in for the Expo modules host: the promise of one call, settled by the coroutine that launch
 * starts with the block's value or its error.
 */
package io.github.expo.modules.v2.async

import io.github.expo.modules.v2.types.TypeDescriptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromiseHandle {
  val promise = CompletableDeferred<Any?>()

  fun launch(descriptor: TypeDescriptor, nullable: Boolean, block: suspend () -> Any?) {
    CoroutineScope(Dispatchers.Default).launch {
      try {
        promise.complete(block())
      } catch (e: Throwable) {
        promise.completeExceptionally(e)
      }
    }
  }
}
