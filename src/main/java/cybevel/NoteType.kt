/*
 * Maps each note kind to an icon and a title string. toDisplayItem adds the note text to build the
 * data an info row shows. Three kinds share the same note icon; Information alone uses the info
 * icon.
 */
package cybevel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cybevel.InfoRowViewHolder
import ch.velsator.boardroom.R

enum class NoteType(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) {
    ProposalRemarks(R.drawable.ic_note_2, R.string.n12j),
    PublishNote(R.drawable.ic_note_2, R.string.a0n),
    Information(R.drawable.ic_info, R.string.nn),
    MinutesPublishNote(R.drawable.ic_note_2, R.string.nj);

    fun toDisplayItem(content: String): InfoRowViewHolder.Data = InfoRowViewHolder.Data(iconResId, titleResId, content)
}
