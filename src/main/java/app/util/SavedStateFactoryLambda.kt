package app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.H_2
import app.viewmodel3.ViewModelFactory

class SavedStateFactoryLambda(
    private val activityProvider: () -> ViewModelFactory,
    private val activity: ComponentActivity
) : () -> H_2.c_2 {
    override fun invoke(): H_2.c_2 {
        // The factory provider is called on every invocation, with the intent's current extras.
        return activityProvider().createFactory(
            activity,
            activity.intent.extras
        )
    }
}
