/*
 * The font source of an asset or a file, and the two errors.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.exception.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Builds font sources from URIs through a ReactApplicationContext over the Robolectric
 * application, using files made in a temporary folder.
 */
@RunWith(RobolectricTestRunner::class)
class FontSourceTest {
  @get:Rule
  val folder = TemporaryFolder()

  private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())

  @Test
  fun sourceFromAssetOrFile() {
    val font = folder.newFile("x.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0)) }
    assertEquals(font, (ConsumerHelper.createFontSource("file://$font", "X", context) as FileFontSource).file)
    val asset = ConsumerHelper.createFontSource("asset:///fonts/x.ttf", "X", context) as AssetFontSource
    assertEquals("fonts/x.ttf", asset.assetPath)
  }

  @Test
  fun missingOrEmptyFileFails() {
    // A scheme that is neither file nor asset fails with MissingFileException.
    assertThrows(MissingFileException::class.java) { ConsumerHelper.createFontSource("mailto:x", "X", context) }
    val empty = folder.newFile("empty.ttf").path
    // A bare path is read as a file. An empty file and a path that does not exist both fail with
    // the same "is empty" message naming the font family.
    for (path in listOf(empty, "$empty.absent")) {
      val e = assertThrows(CodedException::class.java) { ConsumerHelper.createFontSource(path, "Inter", context) }
      assertEquals("Font file for Inter is empty. Make sure the local file path is correctly populated.", e.message)
    }
  }
}
