/*
 * On each invoke, builds a ViewModelProvider.Factory from the ViewModelFactory that
 * activityProvider returns at that moment, passing the activity and its intent's current extras.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel3.ViewModelFactory

class SavedStateFactoryLambda(
    private val activityProvider: () -> ViewModelFactory,
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activityProvider().createFactory(
            activity,
            activity.intent.extras
        )
    }
}
