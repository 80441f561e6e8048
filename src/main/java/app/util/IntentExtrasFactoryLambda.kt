/*
 * On each invoke, builds a ViewModelProvider.Factory from the activity's viewModelFactory, passing
 * the activity and its intent's current extras.
 */
package app.util

import androidx.lifecycle.ViewModelProvider
import app.core.base.BaseActivity

class IntentExtrasFactoryLambda(
    private val activity: BaseActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.viewModelFactory.createFactory(
            activity,
            activity.intent.extras
        )
    }
}
