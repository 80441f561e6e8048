package sync.api.service

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.ServerSession

/** What the sync downloads for a room reads into the app's models from the server's JSON. */
class BoardroomServiceTest {

    @Test
    fun roomsDataReadsIntoTheModels() = ServerSession().use { session ->
        val service = session.retrofit.create(BoardroomService::class.java)
        val room = "r-board"
        runBlocking {
            val meetings = service.getMeetings(room).results!!
            val lists = mapOf(
                "groups" to service.getGroups(room).results, "members" to service.getMembers(room).results,
                "meetings" to meetings, "decisions" to service.getDecisions(room).results,
                "tasks" to service.getTasks(room).results, "attached tasks" to service.getAttachedTasks(room).results,
                "notes" to service.getNotes(room).results, "comment threads" to service.getCommentThreads(room).results,
                "documents" to service.getCorporateDocuments(room).results, "private documents" to service.getPrivateDocuments(room).results,
                "labels" to service.getCorporateLibraryLabels(room).results, "private labels" to service.getPrivateLibraryLabels(room).results,
                "feedback questions" to service.getFeedbackQuestions().results, "search" to service.search("budget").results,
            )
            lists.forEach { (name, rows) -> assertTrue(name, !rows.isNullOrEmpty()) }
            assertEquals(meetings.first().id, service.getMeeting(meetings.first().id).results!!.id)
        }
    }
}
