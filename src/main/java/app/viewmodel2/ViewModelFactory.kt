/*
 * Single provider factory that ignores the extras, creates the model through ViewModelCreator from
 * its Java class, and casts the result without a type check.
 */
package app.viewmodel2

import app.ui.resources.ViewModelExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel

/** Factory that creates ViewModels through [ViewModelCreator]. */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: ViewModelExtras): T {
        return ViewModelCreator.createViewModel(modelClass.java) as T
    }
}
