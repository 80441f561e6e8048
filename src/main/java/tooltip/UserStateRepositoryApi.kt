package tooltip

/**
 * The stored user states that decide whether a tooltip may still be shown.
 */
interface UserStateRepositoryApi {
    /** False once the state named [label] holds true. */
    suspend fun canDisplay(label: String): Boolean
}
