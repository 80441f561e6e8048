package app.mapping

import app.comment.relation.RoomListRelationship
import app.model.RoomModel
import app.meeting.model.Room as ProjectJson
import room.Room

/**
 * RoomListRelationship => Room
 */
fun RoomListRelationship.toProjectModel(): Room =
    Room(
        name = room.name,
        id = room.id,
        imageUrl = room.logo,
        color = room.logoBackgroundColor,
        groups = groups.map { it.toParticipant() }
    )

/**
 * RoomModel -> ProjectJson
 */
fun RoomModel.toProjectJson(): ProjectJson =
    ProjectJson(
        name = name,
        id = id,
        imageUrl = logo,
        color = logoBackgroundColor,
        foregroundColor = logoForegroundColor
    )
