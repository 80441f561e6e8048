/*
 * Holds three room feature switches read from the optional roomSettings block of a RoomJson.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.RoomJson

data class RoomSettings2(
    val velsatorMeet: Boolean,
    val privateLibraryUpload: Boolean,
    val dcrMeetings: Boolean
) {
    /**
     * A missing roomSettings block and a null switch both give false.
     */
    constructor(json: RoomJson) : this(
        velsatorMeet = json.roomSettings?.velsatorMeet ?: false,
        privateLibraryUpload = json.roomSettings?.privateLibraryUpload ?: false,
        dcrMeetings = json.roomSettings?.dcrMeetings ?: false
    )

    /**
     * Prints the name RoomSettings, not the class name.
     */
    override fun toString(): String =
        "RoomSettings(velsatorMeet=$velsatorMeet, privateLibraryUpload=$privateLibraryUpload, dcrMeetings=$dcrMeetings)"
}
