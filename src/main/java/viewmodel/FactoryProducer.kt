package viewmodel

import androidx.lifecycle.ViewModelProvider
import app.core.base.BaseFragment

/**
 * The app's view model factory of the fragment, bound to its saved state and arguments.
 */
class FactoryProducer(private val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.viewModelFactory.createFactory(fragment, fragment.arguments)
}
