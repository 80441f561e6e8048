package time

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The app's clock: a threeten Clock (so it serves where one is asked for) that also gives the
 * current time in its zone, now(), and that zone, timeZone().
 */
open class Clock(private val base: org.threeten.bp.Clock = org.threeten.bp.Clock.systemDefaultZone()) :
    org.threeten.bp.Clock() {

    fun now(): ZonedDateTime = ZonedDateTime.now(base)

    fun timeZone(): ZoneId = base.zone

    override fun getZone(): ZoneId = base.zone

    override fun withZone(zone: ZoneId): org.threeten.bp.Clock = Clock(base.withZone(zone))

    override fun instant(): Instant = base.instant()
}
