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
import java.util.Locale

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

    fun provideRemoteConfig(): SchedulerProvider = DefaultSchedulerProvider.INSTANCE

    fun provideService(): Clock = Clock()

    fun provideResources(app: Application): Resources = app.resources
}
