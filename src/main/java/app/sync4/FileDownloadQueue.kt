/*
 * Each worker loop first asks the observed room source for a task. That task is built with its own
 * child job and status handler. Without one, the loop waits on the priority channels through
 * forEachSuspend. Tasks execute on the IO dispatcher only while their job is active. Their job is
 * completed afterwards either way. All work lives under one SupervisorJob, so one failing worker
 * does not cancel the others.
 */
package app.sync4

import app.planner.SyncDao
import app.util.forEachSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Multi queue file download queue.
 * A fixed number of background coroutines take the next task, either from the active sync
 * source or from the priority channels, and execute it.
 */
class FileDownloadQueue(
    private val syncRepository: SyncDao,
    private val networkStatusHandler: SyncFailureHandler,
    private val downloadFileTaskFactory: SyncFileFactory
) : CoroutineScope {

    /**
     * Channels are addressed by Priority.ordinal in enqueue; UNLIMITED capacity means send never
     * suspends for space.
     */
    private val queues = (0..Priority.values().size).map {
        Channel<SyncTask>(Channel.UNLIMITED)
    }

    enum class Priority {
        HIGH, NORMAL, LOW
    }

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    private val activeTaskSource = syncRepository.observeRooms()

    private fun resolveNextTask(): SyncTask? = activeTaskSource.value?.take()?.let { document ->
        val taskJob = SupervisorJob(job)
        downloadFileTaskFactory.create(
            document,
            networkStatusHandler.createStatusHandler(document, taskJob),
            taskJob
        )
    }

    companion object {
        private const val CHANNEL_COUNT = 9
    }

    init {
        repeat(CHANNEL_COUNT) {
            launch {
                while (isActive) {
                    // Tasks from the active room source take precedence over anything waiting in
                    // the channels.
                    val task = resolveNextTask() ?: queues.forEachSuspend()
                    // A task whose job was cancelled while queued is skipped but still reaches
                    // complete below.
                    if (task.job?.isActive == true) {
                        withContext(Dispatchers.IO) {
                            task.execute()
                        }
                    }
                    // Called after execution or skipping; on an already cancelled or completed
                    // job, complete has no effect.
                    task.job?.complete()
                }
            }
        }
    }

    suspend fun enqueue(syncTask: SyncTask, priority: Priority = Priority.NORMAL) {
        try {
            queues[priority.ordinal].send(syncTask)
        } catch (e: ClosedSendChannelException) {
            Timber.i("can't schedule task, channel is closed")
        }
    }

    suspend fun enqueueAll(
        downloadTasks: Collection<SyncTask>,
        priority: Priority = Priority.NORMAL
    ) {
        downloadTasks.forEach {
            // Tasks without an active job are filtered out here, so they never enter a channel.
            if (it.job?.isActive == true) {
                enqueue(it, priority)
            }
        }
    }
}
