/*
 * The argument type that each kind describes.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * ImageArgumentTypes(kind) yields a function, and the test compares the toString of its result.
 * That string is the Java type name with generic arguments, and a trailing question mark when the
 * argument is nullable.
 */
class ArgumentTypesTest {
  private fun type(kind: Int) = ImageArgumentTypes(kind).invoke().toString()

  @Test
  fun describesEachKind() {
    assertEquals("java.lang.String?", type(0))
    assertEquals("expo.modules.filesystem.legacy.DeletingOptions", type(22))
    assertEquals("expo.modules.kotlin.types.EitherOfThree<java.util.List<expo.modules.image.records.SourceMap>, "
      + "expo.modules.kotlin.sharedobjects.SharedRef<android.graphics.drawable.Drawable>, "
      + "expo.modules.kotlin.sharedobjects.SharedRef<android.graphics.Bitmap>>?", type(8))
    assertEquals("java.util.Map<java.lang.String, java.lang.String>?", type(15))
    assertEquals("java.util.List<expo.modules.image.records.SourceMap>?", type(16))
    // TYPE_29 is a prebuilt instance, and it describes a String that is not nullable.
    assertEquals("java.lang.String", ImageArgumentTypes.TYPE_29.invoke().toString())
  }
}
