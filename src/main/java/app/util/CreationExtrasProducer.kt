package app.util

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * The given extras, or else the default creation extras of a navigation graph's back stack entry.
 */
class CreationExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
