/*
 * The recording records, the current work entry and the holders.
 */
package unnamed

import androidx.work.WorkInfo
import expo.modules.audio.AudioStreamEncoding
import expo.modules.audio.AudioStreamFileRecordingOptions
import expo.modules.audio.AudioStreamFileRecordingResult
import expo.modules.audio.AudioStreamFileRecordingStartResult
import expo.modules.backgroundtask.selectCurrentWorkInfo
import expo.modules.kotlin.records.Field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Checks record defaults and field lists, which work entry counts as current, and the holder
 * classes.
 */
class RecordsAndHoldersTest {
  @Test
  fun recordsKeepDefaultsAndDescribeTheirFields() {
    // The default options use the "wav" extension, and a default result's encoding is FLOAT32.
    val options = AudioStreamFileRecordingOptions()
    assertEquals("wav", options.format.fileExtension)
    assertEquals(AudioStreamEncoding.FLOAT32, AudioStreamFileRecordingResult().encoding)
    for (record in listOf(options, AudioStreamFileRecordingResult(), AudioStreamFileRecordingStartResult())) {
      // For each record, the declared Java fields marked @Field must equal
      // introspectionData.fieldNames as a set. A field added on only one side fails the test.
      val fields = record.javaClass.declaredFields.filter { it.isAnnotationPresent(Field::class.java) }.map { it.name }
      assertEquals(fields.toSet(), record.introspectionData.fieldNames.toSet())
    }
  }

  @Test
  fun currentWorkIsRunningOrEnqueuedElseFirst() {
    val done = WorkInfo(WorkInfo.State.SUCCEEDED)
    val enqueued = WorkInfo(WorkInfo.State.ENQUEUED)
    // The ENQUEUED entry comes before the RUNNING one in this list and is chosen. With no running
    // or enqueued entry, the first entry is returned, and an empty list throws
    // NoSuchElementException.
    assertSame(enqueued, selectCurrentWorkInfo(listOf(done, enqueued, WorkInfo(WorkInfo.State.RUNNING))))
    assertSame(done, selectCurrentWorkInfo(listOf(done, WorkInfo(WorkInfo.State.FAILED))))
    assertThrows(NoSuchElementException::class.java) { selectCurrentWorkInfo(emptyList()) }
  }

  @Test
  fun holdersKeepWhatTheyHold() {
    // Adding "b", "a", "b" leaves ["b", "a"], so a duplicate is dropped and the order of first
    // insertion is kept.
    val listeners = object : ListenerBase() {}.listeners
    listOf("b", "a", "b").forEach { listeners.add(it) }
    assertEquals(listOf("b", "a"), listeners.toList())
    val factory = object : ClassFactory {}
    // The pair hands back the same factory instance it was built with.
    assertSame(factory, TypedFactoryPair(String::class.java, factory).factory)
  }
}
