package app.data.cache

import android.app.Application
import android.content.res.Resources
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.app.NotificationManagerCompat
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import time.Clock
import app.network.NetworkMonitor
import app.network.NetworkState
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The app-wide services and values that the factories of this package hand out.
 */
object SyncModels {
    fun provideClipboardManager(context: Context): ClipboardManager? =
        context.getSystemService(ClipboardManager::class.java)

    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun provideDefaultLocale(): Locale = Locale.getDefault()

    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    /** Dates shown in full (a notification's due and review dates, a meeting's day): the locale's medium date. */
    fun providePrimaryLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)

    /** Hours alone (a meeting's start and end): the locale's short time. */
    fun provideSecondaryLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)

    /** Dates written with dashes (a comment's date in a notification): ISO year-month-day. */
    fun provideTertiaryLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE.withLocale(locale)

    /** Date and time (a meeting's start): the locale's medium date with its short time. */
    fun provideQuaternaryLocale(locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale)

    /** A day with its name (a range over several days, the week list's days): the locale's full date. */
    fun provideQuinaryLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale)

    /** A day with its month written out (the week list's headers): the locale's long date. */
    fun provideSenaryLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale)

    fun provideRemoteConfig(): SchedulerProvider = DefaultSchedulerProvider.INSTANCE

    fun provideService(): Clock = Clock()

    fun provideResources(app: Application): Resources = app.resources

    /**
     * The build's debug flag: off, as in a release build (no debug event logging or HTTP logging, key storage checked).
     */
    fun provideBooleanFlag(): Boolean = false

    fun provideComponent(source: NetworkMonitor): Flow<NetworkState> = source.getState()
}
