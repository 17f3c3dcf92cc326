/*
 * Stand-in for WorkManager: one work request's entry, with the states that WorkManager has.
 */
package androidx.work

class WorkInfo(val state: State) {
  enum class State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
}
