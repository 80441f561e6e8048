package ch.velsator.boardroom.feature.comments

import android.widget.EditText
import android.widget.ListView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.awaitThat
import testing.send
import testing.commentEditor
import testing.holders
import testing.idle
import testing.openComments
import testing.lists
import testing.rows
import testing.texts
import testing.views
import ui.binding.BaseDetailBinding
import ui.binding.CommentEditorBinding
import testing.chooseFromPopup

/**
 * The comments of a meeting as its screen shows them (the meeting's comments drawer): an answer to a thread, written
 * and sent from the thread's reply row, a reaction picked for a comment, an edit, a delete and a resolve chosen from a
 * comment's menu, and a member mentioned from the reply row's mention popup or its text's suggestions reach the server
 * stand-in and show; a mentioned member's bubble shows the name on its colour. App runs
 * in a sandbox of its own (the instrumented package only keeps it apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.comments"])
@LazyApplication(LazyLoad.ON)
class CommentsScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /** Each row's texts read while it is scrolled to: a holder scrolled past is rebound to a later row of its type. */
    private fun RecyclerView.comment(text: String) = (0 until adapter!!.itemCount).firstNotNullOf { position ->
        scrollToPosition(position)
        idle()
        (findViewHolderForAdapterPosition(position) as? CommentViewHolder)?.takeIf { text in it.itemView.texts() }
    }

    private fun RecyclerView.hasComment(text: String) = holders().any { it is CommentViewHolder && text in it.itemView.texts() }

    /** The entry of the comment's menu (its menu button's popup) chosen. */
    private fun RecyclerView.chooseFromMenu(text: String, entry: String) {
        (comment(text).binding as BaseDetailBinding).mCloseButton.performClick()
        idle()
        chooseFromPopup { it.toString() == entry }
    }

    /** The reply row opened with the answer button of the comment. */
    private fun RecyclerView.reply(text: String): CommentEditorBinding {
        (comment(text).binding as BaseDetailBinding).mActionButton.performClick()
        return commentEditor()
    }

    /** Typing in the mention field of the reply row shows the members to mention; Ben's row is chosen. */
    private fun CommentEditorBinding.mentionBen() {
        awaitThat("the mention field shows") { mentionBubbles.views().any { it is EditText } }
        mentionBubbles.views().filterIsInstance<EditText>().single().setText("B")
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.lists().single()
        awaitThat("Ben is offered") { popup.rows().any { "Ben Okafor" in it.texts() } }
        popup.rows().single { "Ben Okafor" in it.texts() }.performClick()
        idle()
    }

    @Test
    fun anAnswerToAThreadIsPosted(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            // The answer button of the cash-flow thread's first comment opens its reply row.
            val reply = list.reply("Can we see the cash flow broken down by region?")
            reply.send("Cash looks fine to me.")

            awaitThat("the server has the answer") {
                session.server.rows("comments").any { it["thread_id"] == "th-cash" && it["text"] == "Cash looks fine to me." }
            }
            awaitThat("the thread shows it") { list.holders().any { it is CommentViewHolder && "Cash looks fine to me." in it.itemView.texts() } }
        }
    }

    @Test
    fun aReactionPickedForACommentShowsOnIt(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            val answer = "Yes, it is on page 2 of the report."
            (list.comment(answer).binding as BaseDetailBinding).reactionButton.performClick()
            idle()
            val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            picker.views().single { it.isClickable && it.texts() == listOf("❤️") }.performClick()

            awaitThat("the server has the reaction") {
                session.server.rows("comments").single { it["id"] == "c-cash-2" }["reactions"] == mapOf("❤️" to listOf("m-alice-board"))
            }
            awaitThat("the comment shows it") { list.comment(answer).itemView.texts().any { "❤️" in it } }
        }
    }

    @Test
    fun anOwnCommentIsEditedFromItsMenu(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            list.chooseFromMenu("Yes, it is on page 2 of the report.", "Edit")
            val editor = list.commentEditor()
            assertEquals("Yes, it is on page 2 of the report.", editor.inputField.text.toString())
            editor.send("It is on page 3 of the report.")

            awaitThat("the server has the new text") {
                session.server.rows("comments").single { it["id"] == "c-cash-2" }["text"] == "It is on page 3 of the report."
            }
            awaitThat("the row shows it") { list.hasComment("It is on page 3 of the report.") }
        }
    }

    @Test
    fun anOwnCommentIsDeletedFromItsMenu(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            list.chooseFromMenu("Yes, it is on page 2 of the report.", "Delete")

            awaitThat("the server has no such comment") { session.server.rows("comments").none { it["id"] == "c-cash-2" } }
            awaitThat("the row is gone") { list.holders().count { it is CommentViewHolder } == 2 }
            assertEquals(false, list.hasComment("Yes, it is on page 2 of the report."))
        }
    }

    @Test
    fun aResolvedThreadLeavesTheOpenTab(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            // Alice edits the meeting: the first comment of another's thread offers her only the resolve entry.
            list.chooseFromMenu("Can we see the cash flow broken down by region?", "Resolve")

            awaitThat("the server has the thread done") { session.server.rows("comment_threads").single { it["id"] == "th-cash" }["state"] == "done" }
            list.rootView.views().filterIsInstance<TabLayout>().single { it.tabCount == 2 }.getTabAt(1)!!.select()
            awaitThat("the open tab lists only the other thread") {
                list.holders().filterIsInstance<CommentViewHolder>().map { it.itemView.texts() }
                    .let { rows -> rows.size == 1 && "The revenue figure on this page looks wrong." in rows.single() }
            }
        }
    }

    @Test
    fun aMemberMentionedInAnAnswerJoinsAPrivateThread(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            val reply = list.reply("The revenue figure on this page looks wrong.")
            reply.mentionBen()
            reply.send("Ben, can you check?")

            awaitThat("the server has the answer, Ben among the thread's members") {
                session.server.rows("comments").any { it["thread_id"] == "th-typo" && it["text"] == "Ben, can you check?" } &&
                    "m-ben-board" in session.server.rows("comment_threads").single { it["id"] == "th-typo" }["allowed_members"] as List<*>
            }
        }
    }

    @Test
    fun aMentionedMembersBubbleShowsTheNameOnItsLightBlue(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            val reply = list.reply("The revenue figure on this page looks wrong.")
            reply.mentionBen()
            val bubble = reply.mentionBubbles.views().filterIsInstance<MaterialButton>().single { it.text.toString() == "Ben Okafor" }
            assertEquals(bubble.context.getColor(R.color.light_blue), bubble.backgroundTintList!!.defaultColor)
            assertNotEquals(bubble.backgroundTintList!!.defaultColor, bubble.currentTextColor)
        }
    }

    @Test
    fun aMentionChosenWhileTypingIsPostedInTheAnswer(): Unit = ServerSession().use { session ->
        openComments(session) { list ->
            list.rootView.views().filterIsInstance<DrawerLayout>().single().openDrawer(GravityCompat.END, false)
            val reply = list.reply("Can we see the cash flow broken down by region?")
            "Ask @Be".forEach { reply.inputField.text.insert(reply.inputField.selectionEnd.coerceAtLeast(0), it.toString()); idle() }
            // The field's suggestions as its mention button opens them (the test window never has the focus that opens
            // them on typing), filtered to Ben, who is chosen.
            reply.inputField.showMentionDropdown()
            idle()
            val suggestions = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.views().filterIsInstance<ListView>().single()
            assertEquals(listOf("Ben Okafor"), suggestions.getChildAt(0).texts().take(1))
            suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
            idle()
            reply.sendButton.performClick()

            awaitThat("the server has the answer with the mention") {
                session.server.rows("comments").any { it["thread_id"] == "th-cash" && it["text"] == "Ask <m id=\"m-ben-board\">@Ben Okafor</m> " }
            }
            awaitThat("the thread shows it") {
                list.holders().any { it is CommentViewHolder && it.itemView.texts().any { text -> text.startsWith("Ask @Ben Okafor") } }
            }
        }
    }
}
