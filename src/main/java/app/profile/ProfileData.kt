/*
 * Constructor fields define equality; the mutable extras below are left out of equals, hashCode
 * and copy.
 */
package app.profile

import app.agenda.Member

data class ProfileData(val userId: String?, val firstName: String?, val lastName: String?,
                       val email: String?,
                       val language: String?) {
    var version: Int?      = null
    var roles: List<*>?    = null
    var permissions: List<*>? = null
    var avatar: Member? = null
    var avatarBytes: ByteArray? = null
    var authToken: String? = null
}
