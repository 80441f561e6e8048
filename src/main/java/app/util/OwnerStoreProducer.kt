package app.util

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * The view model store of a navigation graph's back stack entry, looked up on first use.
 */
class OwnerStoreProducer(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
