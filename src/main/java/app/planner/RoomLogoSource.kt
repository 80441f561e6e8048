package app.planner

interface RoomLogoSource {

    /**
     * Suspends, so it must be called from a coroutine. A null result means no room was found; a
     * found room may still have a null logoUrl.
     */
    suspend fun findLogo(): RoomIdAndLogoUrl?

    data class RoomIdAndLogoUrl(val id: String, val logoUrl: String?)
}
