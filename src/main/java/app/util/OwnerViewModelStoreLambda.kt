/*
 * Returns the ViewModelStore of one fixed navigation back-stack entry.
 */
package app.util

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class OwnerViewModelStoreLambda(private val owner: NavBackStackEntry) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.viewModelStore
}
