/*
 * Starting a codec registered by name, and releasing one that fails.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec

/**
 * A fake decoder is registered with ShadowMediaCodec under the name the configuration uses.
 * startCodec opens it by that name, and the fake's onConfigured records which flags configure
 * received.
 */
@RunWith(RobolectricTestRunner::class)
class CodecStartTest {
  /**
   * Holds -1 until onConfigured runs, so a start that never configured the codec cannot be
   * mistaken for flags 0.
   */
  private var configuredFlags = -1

  /**
   * When a failure is given, onConfigured throws it before recording anything, so configuredFlags
   * keeps its earlier value.
   */
  private fun register(failure: RuntimeException? = null) {
    ShadowMediaCodec.addDecoder("c2.test.decoder", ShadowMediaCodec.CodecConfig(64, 64, object : ShadowMediaCodec.CodecConfig.Codec {
      override fun process(input: ByteBuffer, output: ByteBuffer) {}

      override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
        failure?.let { throw it }
        configuredFlags = flags
      }
    }))
  }

  /**
   * Builds a configuration for the registered decoder with a raw mono audio format at 44100 Hz.
   * The output surface is null unless one is passed.
   */
  private fun start(detachedSurfaceSupported: Boolean, output: Surface? = null) =
    ConsumerHelper(HostConfig()).startCodec(CodecConfiguration().apply {
      codecInfo = CodecInfo("c2.test.decoder", detachedSurfaceSupported)
      surface = output
      mediaFormat = MediaFormat.createAudioFormat("audio/raw", 44100, 1)
    })

  @Test
  fun startConfiguresAndStartsCodec() {
    register()
    // With detached surfaces supported and no surface given, configure receives flags 8. The codec
    // is also started, which is why an input buffer can be dequeued without waiting.
    val codec: MediaCodec = (start(true) as SyncCodecAdapter).codec
    assertEquals(8, configuredFlags)
    assertTrue(codec.dequeueInputBuffer(0) >= 0)
    // Flags drop to 0 when detached surfaces are not supported, and also when a real output
    // surface is given even though they are supported.
    start(false)
    assertEquals(0, configuredFlags)
    start(true, Surface(SurfaceTexture(0)))
    assertEquals(0, configuredFlags)
  }

  @Test
  fun failedConfigureRethrowsUnchanged() {
    val failure = IllegalStateException("configure failed")
    register(failure)
    // assertSame shows that startCodec lets the very exception from configure escape, not a
    // wrapped copy of it.
    assertSame(failure, assertThrows(IllegalStateException::class.java) { start(true) })
  }
}
