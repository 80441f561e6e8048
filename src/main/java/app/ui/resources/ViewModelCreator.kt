package app.ui.resources

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

object ViewModelCreator {

    fun <T : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: ViewModelExtras,
    ): T {
        return try {
            @Suppress("UNCHECKED_CAST")
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                // Fall back for factories that don't implement the KClass based create
                @Suppress("UNCHECKED_CAST")
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                // Fall back for factories that only implement create(Class)
                @Suppress("UNCHECKED_CAST")
                factory.create(modelClass.java)
            }
        }
    }
}
