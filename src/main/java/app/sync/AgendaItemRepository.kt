package app.sync

import kotlinx.coroutines.Deferred

/**
 * The repository RoomRepositoryModule.provideAttendeeRepository builds over one DAO. Nothing reads
 * through this class yet.
 */
class AgendaItemRepository(private val dao: Deferred<*>)
