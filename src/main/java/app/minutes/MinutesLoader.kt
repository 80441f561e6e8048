/*
 * Loads minutes for a meeting only when the checker allows it for the meeting's room, passing its
 * agenda item ids to saveTasks; otherwise returns false.
 */
package app.minutes

import app.agenda.Meeting
import app.calsavo.SyncApi as MiriRaRepository

class MinutesLoader (private val areMinutesEnabled: MinutesAvailabilityChecker, private val repository: MiriRaRepository) {
  suspend fun loadMinutes(meeting: Meeting): Boolean {
    if (!areMinutesEnabled.isMinutesEnabled(meeting.roomId)) return false
    return repository.saveTasks(meeting.agendaItems.map { it.id })
  }

}
