/*
 * Round-trips user states through SyncService. It fetches them and maps them to UserStateModel
 * keyed by name. It then pushes one locally changed model converted back to JSON and fetches again
 * to see the new value.
 */
package app.mapping

import app.model.UserStateModel
import ch.velsator.boardroom.sync.api.models.UserStatesListJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.api.service.SyncService
import testing.ServerSession

/** User states (favourites, last pages) go up to the server and come down again as the app's models. */
class UserStateMappersTest {

    @Test
    fun localChangeGoesUpAndComesBackDown() = ServerSession().use { session ->
        val service = session.retrofit.create(SyncService::class.java)
        // associateBy keeps the last state if two share a name.
        val down = { runBlocking { service.fetchUserStates() }.results!!.map { it.toUserStateModel() }.associateBy { it.name } }
        assertEquals(true, down()["CorporateDocumentFavourite"]!!.valueBoolean)

        val lastPage = UserStateModel("d-bylaws", "int", "CorporateDocumentLastPage", null, null, null, 7, localUpdate = true)
        runBlocking { service.pushUserStates(UserStatesListJson(listOf(lastPage.toUserStateJson()))) }

        // The pushed 7 comes back down as the valueInt.
        assertEquals(7, down()["CorporateDocumentLastPage"]!!.valueInt)
    }
}
