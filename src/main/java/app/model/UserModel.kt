/*
 * Immutable user profile record that can be built from all its fields or from a sync API UserJson;
 * every field except userId is nullable.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.UserJson
import java.util.Date

data class UserModel(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val profilePicture: String?,
    val profilePictureUpdatedAt: Date?,
    val language: String?,
    val hasCroppedPicture: Boolean?,
    val handSignature: String?,
    val handSignatureLastChange: Date?,
    val canReceiveNotifications: Boolean?
) {
    /**
     * Maps a UserJson by position, using its id as userId; phone, handSignature and
     * handSignatureLastChange are always null on this path.
     */
    constructor(jsonModel: UserJson) : this(
        jsonModel.id,
        jsonModel.firstName,
        jsonModel.lastName,
        jsonModel.email,
        null,
        jsonModel.profilePicture,
        jsonModel.profilePictureUpdatedAt,
        jsonModel.language,
        jsonModel.hasCroppedPicture,
        null,
        null,
        jsonModel.canReceiveNotifications
    )
}
