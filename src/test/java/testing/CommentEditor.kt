package testing

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder
import ch.velsator.boardroom.feature.comments.CommentsFragment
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
