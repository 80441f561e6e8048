package testing

import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Our own survey question, a compliment: "The goals were clear." */
val goalsWereClear = FeedbackQuestionJson("fq-clear", null, null, MeetingFeedbackQuestionType.COMPLIMENT, null, 1, true,
    "The goals were clear.", null, null, null, null, false)

/** Stores [goalsWereClear] in the app's database as the sync stores questions (for SignedInApp.open's extraSync). */
fun syncFeedbackQuestion() {
    @Suppress("UNCHECKED_CAST")
    val db = SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>
    runBlocking(Dispatchers.IO) { SyncPayloadWriter(CompletableDeferred(db.await())).saveMembers(listOf(goalsWereClear)) }
}
