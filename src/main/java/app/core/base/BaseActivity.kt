/*
 * Base for the app's activities. It builds view models through the injected factory and wraps the
 * base context through LanguageSettings. It reports each touch-down to the injected
 * SessionManager. On create it keeps the splash screen up for about 350 ms while it sets up an
 * edge-to-edge window and inflates MainBinding. Each resume hands the activity to the update
 * checker.
 */
package app.core.base

import dagger.android.support.DaggerAppCompatActivity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.session.SessionManager
import app.updates.AppUpdateChecker
import app.viewmodel3.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageSettings
import ui.binding.MainBinding

abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The app's view models take injected arguments: `by viewModels()` builds them through the graph's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    @Inject
    lateinit var appLock: SessionManager

    @Inject
    lateinit var updateManager: AppUpdateChecker

    protected lateinit var binding: MainBinding

    override fun attachBaseContext(newBase: Context) {
        // LanguageSettings.wrapContext runs before super.attachBaseContext, so the activity's
        // resources come from the wrapped context from the start.
        super.attachBaseContext(LanguageSettings.wrapContext(newBase))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN, the first finger of a gesture, asks the lock to restart its timer. The
        // event is dispatched either way.
        if (event.action == MotionEvent.ACTION_DOWN) appLock.requestTimerRestart()
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate. The BooleanRef is a mutable holder
        // shared by two lambdas: the coroutine sets it after 350 ms, and the keep-on-screen
        // condition reads it.
        val splashScreen = installSplashScreen()
        val finishedLoading = Ref.BooleanRef()

        // keep the splash screen for a short moment
        lifecycleScope.launch { delay(350); finishedLoading.element = true }
        splashScreen.setKeepOnScreenCondition { !finishedLoading.element }

        // Adding these flags to the existing ones lets content lay out behind the status bar,
        // which is then made transparent.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = getColor(android.R.color.transparent)

        super.onCreate(savedInstanceState)
        // The binding is inflated only after super.onCreate, and subclasses reach it through the
        // protected field.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        updateManager.installWhenDownloaded(this)
    }
}
