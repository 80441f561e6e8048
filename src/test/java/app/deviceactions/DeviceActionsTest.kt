/*
 * Signed in as ben, fetches the pending device actions, expects a single DebugReport and passes a
 * Done copy carrying log text to DeviceActions.execute. The server's device_actions row must then
 * hold state done and the log in debug_log. A second fetch must return no results, so a done
 * action is no longer pending.
 */
package app.deviceactions

import ch.velsator.boardroom.feature.deviceactions.model.DataActionState
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ServerSession

/** A remote device action: the device fetches what is pending and reports it done, with its data. */
class DeviceActionsTest {

    @Test
    fun pendingDebugReportIsReportedDone() = ServerSession("ben@example.org").use { session ->
        val api = session.retrofit.create(DeviceActionApi::class.java)
        val action = runBlocking { api.getDeviceActions() }.results!!.single()
        assertEquals(DeviceActionType.DebugReport, action.type)

        // copy keeps the action's id, so the server updates the same row.
        val done = action.copy(state = DataActionState.Done, uploadData = "log text")
        runBlocking { DeviceActions.execute(api, done) }

        val row = session.server.rows("device_actions").single { it["id"] == action.id }
        assertEquals("done" to "log text", row["state"] to row["debug_log"])
        assertEquals(emptyList<Any>(), runBlocking { api.getDeviceActions() }.results)
    }
}
