/*
 * Enumerates three full-sync states; @Keep stops code shrinking from removing or renaming them.
 */
package ch.velsator.boardroom.sync

import androidx.annotation.Keep

@Keep
enum class FullSyncStatus {
    SCHEDULED,
    URGENT,
    OFF
}
