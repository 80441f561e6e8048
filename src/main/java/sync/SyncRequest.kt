package sync

import app.sync5.SyncViewModel

/**
 * What a screen asks the sync to run when it closes. Full is the whole sync that the activity's
 * SyncViewModel starts (FileViewerFragment asks for it on destroy).
 */
sealed class SyncRequest {
    class Full : SyncRequest()
}

/** Runs the sync that the request names: a Full request starts the whole sync. */
fun SyncViewModel.sync(request: SyncRequest) = when (request) {
    is SyncRequest.Full -> startSync()
}
