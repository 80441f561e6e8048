package app.mapping

import app.avatar.AvatarItem
import app.documents.SyncUser
import app.freshchat.FreshchatUser
import app.model.UserModel
import app.profile.ProfileData

/**
 * UserModel => FreshchatUser
 */
fun UserModel.toPageModel(): FreshchatUser =
    FreshchatUser(
        id = userId,
        email = email,
        firstName = firstName,
        lastName = lastName,
        phone = phone
    )

/**
 * UserModel => ProfileData
 */
fun UserModel.toPageEntity(): ProfileData =
    ProfileData(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        language = language
    )

/**
 * SyncUser => AvatarItem
 */
fun SyncUser.toLinkModel(): AvatarItem =
    AvatarItem(
        id = userId,
        logo = profilePicture,
        modified = profilePictureUpdatedAt
    )
