/*
 * Record of options for writing an audio stream to a file: an optional directory or URL as the
 * destination, and a format that defaults to WAV, with introspection data from a shared provider.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.RecordingOptionsIntrospection
import unnamed.IntrospectionData
import unnamed.IntrospectionProvider

internal class AudioStreamFileRecordingOptions :
  Record, IntrospectionProvider {
  override val introspectionData: IntrospectionData
    get() = RecordingOptionsIntrospection.DATA

  @Field
  var directory: RecordingDirectory? = null

  @Field
  var uri: URL? = null

  @Field
  var format = AudioStreamFileFormat.WAV
}
