/*
 * Introspection data of the recording records: the names of each record's fields.
 */
package unnamed

interface IntrospectionProvider {
  val introspectionData: IntrospectionData
}

class IntrospectionData(val fieldNames: List<String>)

object RecordingOptionsIntrospection {
  val DATA = IntrospectionData(listOf("directory", "uri", "format"))
}

object RecordingResultIntrospection {
  val DATA = IntrospectionData(listOf("uri", "channels", "size", "duration", "encoding", "sampleRate"))
}

object RecordingStartResultIntrospection {
  val DATA = IntrospectionData(listOf("uri"))
}
