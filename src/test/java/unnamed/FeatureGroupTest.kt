/*
 * Resolving a camera session's feature group, its failures, and the resolver handles.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Resolves required and preferred features against a fake camera that rejects FPS_60 and rejects
 * the two stabilizations together.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureGroupTest {
  /**
   * HDR needs a VIDEO_CAPTURE use case and ULTRA_HDR an IMAGE_CAPTURE one. A null mode means the
   * feature needs no particular use case.
   */
  private val hdr = GroupFeature("HDR", UseCaseMode.VIDEO_CAPTURE)
  private val fps60 = GroupFeature("FPS_60", null)
  private val ultraHdr = GroupFeature("ULTRA_HDR", UseCaseMode.IMAGE_CAPTURE)
  private val stabilization = GroupFeature("STABILIZATION", null)
  private val previewStabilization = GroupFeature("PREVIEW_STABILIZATION", null)
  private val preview = CameraUseCase("Preview")

  /** Can't run FPS_60, nor both stabilizations together. */
  private val camera = object : CameraInfoView {
    override fun getLensFacing() = 1

    override fun isFeatureGroupSupported(features: Set<GroupFeature>) =
      fps60 !in features && !features.containsAll(listOf(stabilization, previewStabilization))
  }

  /**
   * Wraps the use cases, the required set and the preferred list in a SessionSetup and resolves it
   * against the fake camera.
   */
  private fun resolve(required: Set<GroupFeature>, preferred: List<GroupFeature>, vararg useCases: CameraUseCase) =
    ConsumerHelper.resolveFeatureGroup(camera, SessionSetup(useCases.toList(), required, preferred))

  @Test
  fun resolvesRequiredThenSupportedPreferred() {
    val preferred = listOf(fps60, ultraHdr, stabilization, previewStabilization)
    // Worked case: FPS_60 is unsupported, so it is skipped. ULTRA_HDR is also left out, because
    // there is no image-capture use case. STABILIZATION is kept with HDR. PREVIEW_STABILIZATION
    // would pair with STABILIZATION, so it is dropped, giving [HDR, STABILIZATION].
    assertEquals("[HDR, STABILIZATION]", resolve(setOf(hdr), preferred, preview, CameraUseCase("VideoCapture")).toString())
    // With nothing required and nothing preferred, the result is null rather than an empty group.
    assertNull(resolve(emptySet(), emptyList(), preview))
  }

  @Test
  fun rejectsSessionsItCannotResolve() {
    // An unknown use-case name fails with "<name> is not supported". A required feature whose use
    // case is absent fails with a message naming both.
    assertEquals("Analysis is not supported", assertThrows(IllegalArgumentException::class.java) {
      resolve(setOf(hdr), emptyList(), CameraUseCase("Analysis"))
    }.message)
    assertEquals("VIDEO_CAPTURE must be added for HDR", assertThrows(IllegalArgumentException::class.java) {
      resolve(setOf(hdr), emptyList(), preview)
    }.message)
    // A required set the camera cannot run fails with IllegalStateException, not an argument
    // error.
    assertThrows(IllegalStateException::class.java) { resolve(setOf(fps60), listOf(stabilization), preview) }
  }

  @Test
  fun providerHandsOutHandlesOfItsKind() {
    val helper = FeatureGroupHelper(18, camera)
    // For kinds 0 and 1, the provider yields a ResolverHandle that carries that kind and the very
    // helper the LazyProvider returns.
    for (kind in 0..1) {
      val handle = DualSourceProvider(kind, LazyProvider { helper }).get() as ResolverHandle
      assertEquals(kind, handle.kind)
      assertSame(helper, handle.helper)
    }
  }
}
