package app.core.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.viewmodel3.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base [DialogFragment] that provides an injector.
 *
 * This fragment automatically handles injection.
 */
abstract class BaseFragment2 : DialogFragment(), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /** The app's view models take injected arguments: `by viewModels()` builds them through the graph's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Exposes this injector so child fragments can be injected through this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are ready during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
