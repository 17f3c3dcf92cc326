/*
 * Picks the running or enqueued work entry, or else the first one; an empty list throws
 * NoSuchElementException.
 */
package expo.modules.backgroundtask

import androidx.work.WorkInfo

fun selectCurrentWorkInfo(workInfos: List<WorkInfo>): WorkInfo {
  return workInfos.firstOrNull {
    it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
  } ?: workInfos.first()
}
