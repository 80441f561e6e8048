package app.data.cache

import app.comments2.SyncCommentsReadStatus
import comments.unread.UnreadCommentsStatusHandler
import org.threeten.bp.Clock

/**
 * Values of the data layer that the factories of this package hand out.
 */
object DataModule {
    fun provideClock(): Clock = Clock.systemDefaultZone()

    // Marking a comment read goes through the server first (SyncCommentsReadStatus).
    fun provideUnreadCommentsStatusHandler(status: SyncCommentsReadStatus): UnreadCommentsStatusHandler = status
}
