package app.mapping

import app.model.NoteModel
import ch.velsator.boardroom.sync.api.models.NoteJson

/**
 * NoteJson -> NoteModel
 */
fun NoteJson.toModel(): NoteModel =
    NoteModel(
        id = id,
        roomId = roomId,
        content = text,
        dateCreated = created,
        dateUpdated = modified,
        isDraft = isDraft,
        itemInfo = agendaItem.toInfo()
    )
