package app.sync5

import app.agenda.Member

/**
 * The signed-in member with the decrypted bytes of their own profile picture, and whether they
 * take part in the ambassador programme.
 */
class AvatarResult(
    val member: Member,
    val ownProfilePicture: ByteArray,
    val isAmbassador: Boolean
)
