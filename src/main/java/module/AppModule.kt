package module

import android.content.Context
import ch.velsator.boardroom.core.App
import dagger.Module
import dagger.Provides

/**
 * The application module: binds the App instance that creates the graph as the application
 * context.
 */
@Module
class AppModule(private val app: App) {

    @Provides
    fun provideContext(): Context = app
}
