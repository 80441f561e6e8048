/*
 * Parses push payloads with NotificationCodec over the app's Moshi and renders them into the
 * Notification the app shows. Rendering uses fixed date and hour patterns, a clock fixed in Zurich
 * and the app's resources. show parses both the JSON and the type string, then calls
 * toNotification with the date formatter passed in two places.
 */
package notification

import ch.velsator.boardroom.feature.notification.models.NotificationCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import testing.ServerSession

/** A push message's payload becomes the notification that the app shows. */
@RunWith(RobolectricTestRunner::class)
class NotificationFormatterTest {
    private val codec = NotificationCodec(ServerSession.appMoshi())
    private val date = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val hour = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * The fixed clock's zone decides how times are shown: 08:00Z on 2 March is 09:00 in Zurich,
     * which is then one hour ahead of UTC.
     */
    private val clock = Clock.fixed(Instant.EPOCH, ZoneId.of("Europe/Zurich"))

    private fun show(type: String, json: String) = codec.parse(json)!!
        .toNotification(codec.parseType(type), date, hour, date, clock, RuntimeEnvironment.getApplication().resources)

    @Test
    fun mentionInACommentBecomesACommentNotification() {
        val shown = show("comment_mentioned", """{"link":"https://example.org/m/1","room_name":"Board","meeting_name":"Q3 review",
            "meeting_start":"2026-03-02T08:00:00Z","meeting_end":"2026-03-02T10:30:00Z","body":"Ben mentioned you",
            "agenda_item_name":"Finance","comment":"%MENTION1% see page 2","mentions":["Alice","Chloé"]}""")

        // The expanded text holds the room, then the date with the meeting's range in Zurich time
        // (08:00Z–10:30Z becomes 09:00 – 11:30), then the body and the agenda item. Last comes the
        // comment, with %MENTION1% replaced by "@" and mentions[1], so placeholders count from
        // zero.
        assertEquals(Notification("Q3 review", "Ben mentioned you",
            "Board\n02.03.2026, 09:00 – 11:30\n\nBen mentioned you\n\nFinance\n\n@Chloé see page 2",
            "COMMENT_CHANNEL", "https://example.org/m/1"), shown)
    }

    @Test
    fun unknownTypesAreDroppedAndBadMentionsRefused() {
        // An unknown type string still parses, to a type that isSupported rejects.
        assertFalse(isSupported(codec.parseType("no_such_type")))
        // %MENTION2% needs a third mention, but only one is given, so show must throw
        // IllegalArgumentException rather than leave the placeholder in place.
        val failure = runCatching { show("comment_mentioned", """{"body":"x","comment":"%MENTION2%","mentions":["Alice"]}""") }
        assertEquals(IllegalArgumentException::class.java, failure.exceptionOrNull()?.javaClass)
    }

    @Test
    fun taskAndDecisionWithoutTheirDatesStillBecomeNotifications() {
        // The payload has a due date label but no due date, and the notification is still built.
        val task = show("task_assigned", """{"room_name":"Board","body":"A task for you","task_label":"Task","task":"Send the figures",
            "due_date_label":"Due date","assignee_label":"Assignee","assignee_name":"Alice","status_label":"Status","status_badge":"Open"}""")
        assertEquals("A task for you", task.text)
        // Each present field appears as its own "label: value" line in the expanded text.
        assertTrue(task.expandedText.lines().containsAll(listOf("Task: Send the figures", "Assignee: Alice", "Status: Open")))

        val decision = show("decision_pending", """{"room_name":"Board","body":"A decision waits","decision_label":"Decision",
            "decision":"Hire a CFO","review_date_label":"Review date"}""")
        // The decision has a review date label but no date, and its "label: value" line is still
        // shown.
        assertTrue("Decision: Hire a CFO" in decision.expandedText.lines())
    }
}
