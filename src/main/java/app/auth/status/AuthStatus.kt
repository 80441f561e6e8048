package app.auth.status

/**
 * Whether a user is signed in on the current endpoint.
 */
enum class AuthStatus {
    UNINITIALIZED,
    USER_LOGGED,
}
