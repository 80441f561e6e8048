package testing

import android.content.Context
import app.sync.SyncPayloadWriter
import androidx.room.Room
import ch.velsator.boardroom.repository.room.MainDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import converter.AgendaTypeConverters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import sync.api.service.BoardroomService

/** An in-memory MainDatabase with the type converters the app gives it, over [moshi]; with [file], the app's database file of that name. */
fun inMemoryMainDatabase(context: Context, moshi: Moshi, file: String? = null): MainDatabase {
    val list = { type: Class<*> -> Types.newParameterizedType(List::class.java, type) }
    val map = { value: Class<*> -> Types.newParameterizedType(Map::class.java, String::class.java, value) }
    return (file?.let { Room.databaseBuilder(context, MainDatabase::class.java, it) } ?: Room.inMemoryDatabaseBuilder(context, MainDatabase::class.java))
        .addTypeConverter(AgendaTypeConverters(moshi.adapter(list(String::class.java)), moshi.adapter(list(Integer::class.java)),
            moshi.adapter(map(String::class.java)), moshi.adapter(map(Integer::class.java))))
        .allowMainThreadQueries().build()
}

/** The stand-in's rooms and their groups, written into [db] as a sync writes them. */
fun syncRoomsAndGroups(db: MainDatabase, service: BoardroomService) = runBlocking {
    val writer = SyncPayloadWriter(CompletableDeferred(db))
    val rooms = service.getRooms().results!!
    writer.saveRooms(rooms)
    for (room in rooms) writer.saveRoomDetails(room, emptyList<Any>(), emptyList<Any>(), service.getGroups(room.id).results!!,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
}
