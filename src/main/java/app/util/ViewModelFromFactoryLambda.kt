/*
 * Creates a ViewModelProvider.Factory from factory on each call, passing the back-stack entry and
 * its arguments.
 */
package app.util

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.viewmodel3.ViewModelFactory

class ViewModelFromFactoryLambda(
    private val factory: ViewModelFactory,
    private val owner: NavBackStackEntry
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = factory.createFactory(owner, owner.arguments)
}
