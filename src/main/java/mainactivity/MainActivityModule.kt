package mainactivity

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import ch.velsator.boardroom.feature.homeview.MainActivity
import dagger.Module
import dagger.Provides

/**
 * The activity module: hands MainActivity's own lifecycle, inflater, window manager and resources
 * to the activity component's bindings.
 */
@Module
class MainActivityModule {

    @Provides
    fun provideLifecycleOwner(activity: MainActivity): LifecycleOwner = activity

    @Provides
    fun provideLayoutInflater(activity: MainActivity): LayoutInflater = activity.layoutInflater

    @Provides
    fun provideWindowManager(activity: MainActivity): WindowManager = activity.windowManager

    @Provides
    fun provideResources(activity: MainActivity): Resources = activity.resources
}
