/*
 * Lists the file formats a stream recording can be written in, each with a wire value and a
 * matching file extension.
 */
package expo.modules.audio

import expo.modules.kotlin.types.Enumerable

internal enum class AudioStreamFileFormat(val value: String) : Enumerable {
  WAV("wav"),
  PCM("pcm");

  val fileExtension: String
    get() {
      return when (this) {
        WAV -> "wav"
        PCM -> "pcm"
      }
    }
}
