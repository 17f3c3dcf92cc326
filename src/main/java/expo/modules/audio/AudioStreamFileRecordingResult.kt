/*
 * Record describing a recorded audio file: its URL, channel count, size, duration, encoding and
 * sample rate. Fields left unset stay at null, zero or FLOAT32.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.IntrospectionData
import unnamed.IntrospectionProvider
import unnamed.RecordingResultIntrospection

internal class AudioStreamFileRecordingResult : Record, IntrospectionProvider {

  override val introspectionData: IntrospectionData
    get() = RecordingResultIntrospection.DATA

  @Field
  var uri: URL? = null

  @Field
  var channels = 0

  @Field
  var size: Long = 0

  @Field
  var duration: Double = 0.0

  @Field
  var encoding = AudioStreamEncoding.FLOAT32

  @Field
  var sampleRate: Int = 0
}
