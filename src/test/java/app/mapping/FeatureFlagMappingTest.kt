package app.mapping

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.api.service.BoardroomService
import testing.ServerSession

/** The server's feature switches of each room become the app's flags, grouped by name and room. */
class FeatureFlagMappingTest {

    @Test
    fun eachRoomsSwitchesAreGroupedByFlag() = ServerSession().use { session ->
        val service = session.retrofit.create(BoardroomService::class.java)
        val flags = runBlocking {
            listOf("r-board", "r-audit").flatMap { room -> service.getFeatureFlippers(room).results!!.toFeatureFlags(room) }
        }.groupFlagsByRoom()

        assertEquals(mapOf("r-board" to true, "r-audit" to false), flags["fullTextSearch"])
        assertEquals(mapOf("r-board" to true, "r-audit" to true), flags["private_library_enabled"])
    }
}
