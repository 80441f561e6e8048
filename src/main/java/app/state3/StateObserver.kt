/*
 * Hands back the room list repository's observeRooms result unchanged.
 */
package app.state3

import app.data.RoomListRepository

class StateObserver(private val repository: RoomListRepository) {

    fun observeState() = repository.observeRooms()
    }
