/*
 * Sync lifecycle states; only Error carries data, the Failure behind it.
 */
package app.sync4

import ch.velsator.boardroom.core.exception.Failure

sealed class SyncState {
    object Idle : SyncState()

    object Running : SyncState()

    object Done : SyncState()

    class Error(val failure: Failure) : SyncState()
}
