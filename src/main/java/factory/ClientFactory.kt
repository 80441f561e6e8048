package factory

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class ClientFactory {

    /**
     * Each call delegates to AppUpdateManagerFactory.create with the given context.
     */
    fun createClient(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

}
