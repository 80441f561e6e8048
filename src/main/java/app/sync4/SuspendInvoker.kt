/*
 * Holds a suspend callback and runs it with a given state and task.
 */
package app.sync4

class SuspendInvoker(private val invoke: suspend (SyncState, SyncTask) -> Unit) {

    suspend fun run(syncState: SyncState, syncTask: SyncTask) {
        invoke.invoke(syncState, syncTask)
    }
}
