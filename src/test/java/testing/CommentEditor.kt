package testing

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder
import ch.velsator.boardroom.feature.comments.CommentViewHolder
import ch.velsator.boardroom.feature.comments.CommentsFragment
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ui.binding.CommentEditorBinding

/** The comments drawer's list of the meeting screen [meeting]. */
fun commentsList(meeting: Fragment): RecyclerView =
    meeting.childFragmentManager.fragments.filterIsInstance<CommentsFragment>().single().binding.recyclerView

/** The editor row of this comments list (new thread, reply or edit), once it shows. */
fun RecyclerView.commentEditor(): CommentEditorBinding {
    awaitThat("the comment editor shows") { holders().any { it is CommentEditViewHolder } }
    return holders().filterIsInstance<CommentEditViewHolder>().single().binding as CommentEditorBinding
}

/** Writes [text] into the editor and sends it. */
fun CommentEditorBinding.send(text: String) {
    inputField.setText(text)
    idle()
    sendButton.performClick()
}

/** Signed in with room r-board chosen, meeting e-q3 opened from the meeting flow: its comments drawer's list. */
fun openComments(session: ServerSession, block: (RecyclerView) -> Unit) {
    SignedInApp.open(session, room = "r-board") { activity ->
        activity.navigator.navigateToFlow(FlowCoordinator.Flow.CyveVel("e-q3"))
        idle()
        val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment as MeetingFragment
        val list = commentsList(meeting)
        awaitThat("the threads are listed") { list.holders().count { it is CommentViewHolder } == 3 }
        block(list)
    }
}
