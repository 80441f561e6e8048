/*
 * Runs a survey's life for meeting e-q3 against the test server with two clients: the organiser's
 * session and one signed in as ben. EnableFeedbackUseCase and DisableFeedbackUseCase write the
 * form through a stubbed MeetingDataSource, and FeedbackAnswerSender saves the server's reply
 * through a stubbed FeedbackRepository. FailureMapper, built on the session's Moshi, turns refused
 * calls into Either.Failure. The form's id from the enable step is what the disable step closes.
 */
package app.feedback2

import app.meeting.schedule.FeedbackRepository
import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.state.Either
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerRequestJson
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionAnswerJson
import feedback.FeedbackForm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Meeting feedback: the organiser opens a survey, an attendee answers it, the organiser closes it again. */
class MeetingFeedbackTest {
    /**
     * Each updateMeeting call as meeting id and form; a null form marks a closed survey.
     */
    private val forms = mutableListOf<Pair<String, FeedbackForm?>>()
    private val meetings = object : MeetingDataSource by unused() {
        override suspend fun updateMeeting(meetingId: String, feedback: FeedbackForm?) { forms += meetingId to feedback }
    }

    @Test
    fun surveyIsOpenedAnsweredAndClosed() = ServerSession().use { session ->
        val organiser = session.retrofit.create(BoardroomService::class.java)
        val attendee = session.retrofitAs("ben@example.org").create(BoardroomService::class.java)
        val failures = FailureMapper(session.moshi)
        runBlocking {
            // Only the organiser may open a survey.
            assertTrue(EnableFeedbackUseCase(attendee, meetings, failures).createFeedbackForm("m-ben-board", "e-q3") is Either.Failure)
            assertEquals(Either.Success(Unit), EnableFeedbackUseCase(organiser, meetings, failures).createFeedbackForm("m-alice-board", "e-q3"))
            val form = forms.single().second!!
            // The new survey is stored under e-q3 with no answers yet.
            assertEquals("e-q3" to 0, forms.single().first to form.totalAnswers)

            val answers = mutableListOf<FeedbackAnswerResponseJson>()
            val repository = object : FeedbackRepository by unused() {
                override suspend fun saveFeedbackAnswer(answer: FeedbackAnswerResponseJson) { answers += answer }
            }
            val request = FeedbackAnswerRequestJson("e-q3", listOf(FeedbackQuestionAnswerJson("fq-time", true)), emptyList())
            assertEquals(Either.Success(Unit), FeedbackAnswerSender(attendee, repository, failures).sendFeedbackAnswer(request, "e-q3"))
            // The saved reply names ben's member id and echoes the one answer sent.
            assertEquals(listOf("m-ben-board" to listOf(FeedbackQuestionAnswerJson("fq-time", true))), answers.map { it.memberId to it.answers })

            assertEquals(Either.Success(Unit), DisableFeedbackUseCase(organiser, meetings, failures).disableFeedback(form.id, "e-q3"))
            assertEquals("e-q3" to null, forms.last())
            // Closing sets the meeting's form to null and leaves no row in the server's surveys
            // table.
            assertEquals(emptyList<Any>(), session.server.rows("surveys"))
        }
    }
}
