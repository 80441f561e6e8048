package app.util

import androidx.lifecycle.H_2
import app.core.base.BaseActivity

class IntentExtrasFactoryLambda(
    private val activity: BaseActivity
) : () -> H_2.c_2 {
    override fun invoke(): H_2.c_2 {
        // Intent extras are read when invoked, not when this is constructed.
        return activity.viewModelFactory.createFactory(
            activity,
            activity.intent.extras
        )
    }
}
