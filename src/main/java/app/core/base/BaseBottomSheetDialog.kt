package app.core.base

import android.content.Context
import app.viewmodel3.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base [BottomSheetDialogFragment] that provides an injector.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The app's view models take injected arguments: `by viewModels()` builds them through the graph's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Lets child fragments injected with AndroidSupportInjection find their injector in this
     * dialog.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Inject before super.onAttach so the injected fields are set before the base class attach
        // work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
