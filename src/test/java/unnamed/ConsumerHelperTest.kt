/*
 * Merging copy-on-write maps, and what each consumer kind gives.
 */
package unnamed

import android.content.ContextWrapper
import android.util.Log
import java.util.concurrent.ExecutorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Covers how mergeMaps decides whether to write into a map or copy it, the value each
 * ConsumerHelper kind gives, and the shared cache and preload-error logging.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumerHelperTest {
  /**
   * Builds a CopyOnWriteMap holding the given entries. It is owned by default, and owned = false
   * marks a map that mergeMaps must not write into.
   */
  private fun map(vararg entries: Pair<String, Int>, owned: Boolean = true) =
    CopyOnWriteMap().apply { putAll(entries); this.owned = owned }

  @Test
  fun mergeWritesOnlyOwnedMaps() {
    val shared = map("a" to 1, owned = false)
    // Merging an empty map returns the first map itself, even when that map is not owned.
    assertSame(shared, ConsumerHelper.mergeMaps(shared, map()))
    // A map that is not owned is copied before the merge. The result holds both entries, while
    // shared keeps only "a".
    val merged = ConsumerHelper.mergeMaps(shared, map("b" to 2))
    assertEquals(mapOf("a" to 1, "b" to 2), merged)
    assertEquals(mapOf("a" to 1), shared)
    val owned = map("a" to 1)
    // An owned map is written in place and returned, so the caller's map now holds "b" as well.
    assertSame(owned, ConsumerHelper.mergeMaps(owned, map("b" to 2)))
    assertEquals(mapOf("a" to 1, "b" to 2), owned)
    val empty = map(owned = false)
    // An empty map that is not owned is also not returned as-is once there are entries to add.
    assertNotSame(empty, ConsumerHelper.mergeMaps(empty, map("b" to 2)))
    // ensureMutable throws on a map that is not owned. This is the same guard that forces the copy
    // above.
    assertThrows(IllegalStateException::class.java) { shared.ensureMutable() }
  }

  @Test
  fun kindsGiveTheirValues() {
    // Kind 15 prints as "EmptyConsumer", and kind 8 gives a FlowRowScopeInstance whose sdkLevel is
    // 35.
    assertEquals("EmptyConsumer", ConsumerHelper(15).toString())
    assertEquals(35, (ConsumerHelper(8).get() as FlowRowScopeInstance).sdkLevel)
    // FIVE_CONSUMER gives an executor that is registered in ExecutorTracker.pools. It is shut down
    // so its threads do not outlive the test.
    val pool = ConsumerHelper.FIVE_CONSUMER.get() as ExecutorService
    assertTrue(pool in ExecutorTracker.pools)
    pool.shutdown()
    // ONE_CONSUMER reports LONG as its return type. It turns 2L into 2.0 and null into null,
    // matches no text, and accept ignores its argument.
    val helper = ConsumerHelper.ONE_CONSUMER
    assertEquals(ValueType.LONG, helper.returnType)
    assertEquals(2.0, helper.convertToDouble(2L))
    assertNull(helper.convertToDouble(null))
    assertFalse(helper.matchesText("x"))
    helper.accept("ignored")
    // After ensureInstance, the shared instance is of kind 0.
    ConsumerHelper.ensureInstance()
    assertEquals(0, ConsumerHelper.instance.kind)
    // Each throw method throws UnsupportedOperationException whatever arguments it is given.
    assertThrows(UnsupportedOperationException::class.java) { helper.throwUnsupportedNoArgs() }
    assertThrows(UnsupportedOperationException::class.java) { helper.throwUnsupportedRange(0, 1) }
    assertThrows(UnsupportedOperationException::class.java) { helper.throwUnsupportedConsumer(null) }
  }

  @Test
  fun cacheAndPreloadErrorUseTheApplication() {
    val app = RuntimeEnvironment.getApplication()
    // Clearing SharedCache.instance makes getCache build a new cache. Although it is built from a
    // wrapper, the cache holds the application itself. A later getCache through another helper
    // returns that same cache.
    SharedCache.instance = null
    val cache = ConsumerHelper(app).getCache(ContextWrapper(app))
    assertSame(app, cache.context)
    assertSame(cache, ConsumerHelper(0).getCache(app))
    // onPreloadError logs exactly one line, at error level, under the tag "MobileVisionBase" with
    // a fixed message. The exception's own message is not included.
    ConsumerHelper(0).onPreloadError(RuntimeException("model"))
    val logged = ShadowLog.getLogsForTag("MobileVisionBase").single()
    assertEquals(Log.ERROR, logged.type)
    assertEquals("FaceDetectionModule: Error preloading model resource", logged.msg)
  }
}
