package app.sync.report

import javax.inject.Inject
import javax.inject.Singleton

/**
 * State of the running sync shared by its workers: when it started, when its meta part was
 * reported done, and whether it ran as a smart (ElnoLor) sync. Durations are in milliseconds.
 */
@Singleton
class ReportingData @Inject constructor() {

    private var startTime = 0L
    private var metaDoneTime: Long? = null

    var isElnoLor = false
        private set

    /** Duration of the sync so far, sent with the finished events. */
    val syncId: Long
        get() = System.currentTimeMillis() - startTime

    fun startSync() {
        startTime = System.currentTimeMillis()
        metaDoneTime = null
        isElnoLor = false
    }

    fun report() {
        metaDoneTime = System.currentTimeMillis()
    }

    fun reportElnoLorComplete() {
        isElnoLor = true
        report()
    }

    /** Duration of the sync so far, sent with the aborted event. */
    fun isSuccessful(): Long = syncId

    fun metaSyncDuration(): Long? = metaDoneTime?.let { it - startTime }
}
