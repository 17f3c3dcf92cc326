/*
 * The sample encoding of a recorded audio stream.
 */
package expo.modules.audio

import expo.modules.kotlin.types.Enumerable

enum class AudioStreamEncoding(val value: String) : Enumerable {
  FLOAT32("float32")
}
