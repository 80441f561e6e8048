package app.planner

interface RoomLogoSource {

    /**
     * Suspends, so it must be called from a coroutine. One entry per stored room; a room may have
     * a null logoUrl.
     */
    suspend fun findLogo(): List<RoomIdAndLogoUrl>

    data class RoomIdAndLogoUrl(val id: String, val logoUrl: String?)
}
