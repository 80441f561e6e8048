/*
 * Returns the activity's viewModelStore at each invoke, exactly as ViewModelStoreLambda does.
 */
package app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOwnerLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
