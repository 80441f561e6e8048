package app.mapping

import app.model.NoteModel
import ch.velsator.boardroom.sync.api.models.NoteJson

/**
 * NoteJson -> NoteModel
 */
fun NoteJson.toModel(): NoteModel =
    NoteModel(
        noteId = id,
        roomId = roomId,
        text = text,
        created = created,
        modified = modified,
        isDraft = isDraft,
        taskAndDecisionEvent = agendaItem.agendaItemToInfo()
    )
