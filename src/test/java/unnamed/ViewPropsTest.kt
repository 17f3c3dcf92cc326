/*
 * The overflow prop by name, and the hit-test mode of a view.
 */
package unnamed

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Checks how an overflow name is parsed with a fallback, and which hit-test mode a view gets from
 * its pointer-events mode and its enabled state.
 */
@RunWith(RobolectricTestRunner::class)
class ViewPropsTest {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * Builds a view that reports the given pointer-events mode and is enabled unless told otherwise,
   * then resolves its hit-test mode.
   */
  private fun mode(events: PointerEventsMode, enabled: Boolean = true) = ConsumerHelper.resolveHitTestMode(
    object : View(context), PointerEventsView {
      override fun getPointerEvents() = events
    }.apply { isEnabled = enabled })

  @Test
  fun overflowByNameIgnoringCase() {
    // Names match ignoring case. An unknown name such as "auto", or null, gives the fallback.
    // parseOverflowOrVisible with a null first argument gives VISIBLE whether the second is "clip"
    // or null.
    assertEquals(OverflowMode.SCROLL, ConsumerHelper.parseOverflow("Scroll", OverflowMode.HIDDEN))
    assertEquals(OverflowMode.HIDDEN, ConsumerHelper.parseOverflow("HIDDEN", null))
    assertEquals(OverflowMode.SCROLL, ConsumerHelper.parseOverflow("auto", OverflowMode.SCROLL))
    assertEquals(OverflowMode.SCROLL, ConsumerHelper.parseOverflow(null, OverflowMode.SCROLL))
    assertEquals(OverflowMode.VISIBLE, ConsumerHelper.parseOverflowOrVisible(null, "clip"))
    assertEquals(OverflowMode.VISIBLE, ConsumerHelper.parseOverflowOrVisible(null, null))
  }

  @Test
  fun hitTestModeOfView() {
    // For enabled views, each pointer-events mode maps to the hit-test mode at the same position,
    // so both enums must list their values in the same order.
    assertEquals(HitTestMode.values().toList(), PointerEventsMode.values().map { mode(it) })
    // When the view is disabled, AUTO becomes BOX_NONE and BOX_ONLY becomes NONE, while BOX_NONE
    // stays BOX_NONE.
    assertEquals(HitTestMode.BOX_NONE, mode(PointerEventsMode.AUTO, false))
    assertEquals(HitTestMode.NONE, mode(PointerEventsMode.BOX_ONLY, false))
    assertEquals(HitTestMode.BOX_NONE, mode(PointerEventsMode.BOX_NONE, false))
    // A plain View that does not implement PointerEventsView gives AUTO.
    assertEquals(HitTestMode.AUTO, ConsumerHelper.resolveHitTestMode(View(context)))
  }
}
