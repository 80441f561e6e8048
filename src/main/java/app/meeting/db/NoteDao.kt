/*
 * Declares suspending NoteModel operations: three kinds of delete, a Boolean check that takes a
 * list of ids, and a bulk insert of NoteModel lists.
 */
package app.meeting.db

import app.model.NoteModel

/**
 * Coroutine-style DAO in which every call suspends.
 */
interface NoteDao {
    suspend fun deleteByIds(list: List<String>)

    suspend fun deleteByRoomId(str: String)

    suspend fun deleteExcept(list: List<String>, str: String)

    suspend fun existsByAgendaItemIds(list: List<String>): Boolean

    suspend fun insertAll(list: List<NoteModel>)
}
