package app.prefs

/**
 * The pioneers teaser's switches: whether its feature flipper is on, and whether it may still be
 * shown to the user.
 */
interface FeatureFlipperRepositoryApi {
    suspend fun shouldShowPioneersTeaser(userId: String): Boolean

    suspend fun isPioneersTeaserEnabled(userId: String): Boolean
}
