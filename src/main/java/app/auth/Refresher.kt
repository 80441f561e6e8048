package app.auth

interface Refresher {

    /**
     * Returns the access token, refreshed when it needs to be; null when there is none.
     */
    suspend fun refresh(): String?

}
