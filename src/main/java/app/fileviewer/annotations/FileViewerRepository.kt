package app.fileviewer.annotations

import androidx.sqlite.db.SimpleSQLiteQuery
import app.document.DocumentInfo
import app.mapping.toDocumentSummary
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

/**
 * The file viewer's [LoaderSource] over the local database. Every lookup awaits the deferred
 * database and runs on the io dispatcher; an unknown id gives null.
 */
class FileViewerRepository(
    private val db: Deferred<MainDatabase>,
    private val dispatchersProvider: SchedulerProvider
) : LoaderSource {

    override suspend fun loadAgendaItemDocument(id: String): DocumentInfo? = withContext(dispatchersProvider.ioScheduler) {
        db.await().folderDao().getDocumentDetails(id)?.toDocumentSummary()
    }

    override suspend fun loadLibraryPrivateDocument(id: String): DocumentInfo? = withContext(dispatchersProvider.ioScheduler) {
        db.await().folderDao().getDocumentOwner(id)?.toDocumentSummary()
    }

    override suspend fun loadLibraryCorporateDocument(id: String): DocumentInfo? = withContext(dispatchersProvider.ioScheduler) {
        db.await().folderDao().getDocumentStatus(id)?.toDocumentSummary()
    }

    // An invitation document is keyed by its meeting; the rules are those of the meeting's room.
    override suspend fun loadInvitationCopyPasteEnabled(id: String): Boolean? = loadRoomFlag(INVITATION_COPY_PASTE, id)

    override suspend fun loadInvitationHasWatermark(id: String): Boolean? = loadRoomFlag(INVITATION_WATERMARK, id)

    /**
     * There are three outcomes: a missing meeting or room row, or a NULL column, gives null; 0
     * gives false; any other integer, such as 1, gives true.
     */
    private suspend fun loadRoomFlag(sql: String, meetingId: String): Boolean? = withContext(dispatchersProvider.ioScheduler) {
        // use closes the cursor even if reading it throws.
        db.await().query(SimpleSQLiteQuery(sql, arrayOf(meetingId))).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) != 0 else null
        }
    }

    private companion object {
        const val INVITATION_COPY_PASTE =
            "SELECT room.allowsCopyPasteInDocuments FROM MeetingModel meeting INNER JOIN RoomModel room ON room.id = meeting.roomId WHERE meeting.meetingId = ?"
        const val INVITATION_WATERMARK =
            "SELECT room.showWatermarkOnPreview FROM MeetingModel meeting INNER JOIN RoomModel room ON room.id = meeting.roomId WHERE meeting.meetingId = ?"
    }
}
