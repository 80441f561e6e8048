package app.freshchat

/**
 * Data class that holds the user's details for the Freshchat services
 */
data class FreshchatUser(
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
