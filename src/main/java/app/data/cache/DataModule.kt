package app.data.cache

import org.threeten.bp.Clock

/**
 * Values of the data layer that the factories of this package hand out.
 */
object DataModule {
    fun provideClock(): Clock = Clock.systemDefaultZone()
}
