/*
 * Record holding only the optional file URL, which stays null until set, with introspection data
 * taken from a shared provider.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.IntrospectionData
import unnamed.IntrospectionProvider
import unnamed.RecordingStartResultIntrospection

internal class AudioStreamFileRecordingStartResult : Record, IntrospectionProvider {

  override val introspectionData: IntrospectionData
    get() = RecordingStartResultIntrospection.DATA

  @Field
  var uri: URL? = null
}
