package app.mapping

import app.comment.relation.RoomListRelationship
import app.model.RoomModel
import project.ProjectJson
import room.Room

/**
 * RoomListRelationship => Room
 */
fun RoomListRelationship.toProjectModel(): Room =
    Room(
        name = room.name,
        id = room.roomId,
        logo = room.logo,
        logoBackgroundColor = room.logoBackgroundColor,
        participants = groups.map { it.toParticipant() }
    )

/**
 * RoomModel -> ProjectJson
 */
fun RoomModel.toProjectJson(): ProjectJson =
    ProjectJson(
        name = name,
        id = roomId,
        logo = logo,
        logoBackgroundColor = logoBackgroundColor,
        logoForegroundColor = logoForegroundColor
    )
