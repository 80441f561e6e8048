package app.viewmodel3

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import assisted.AssistedFactory
import javax.inject.Provider

class ViewModelFactory(
    private val viewModelMap: Map<Class<*>, @JvmSuppressWildcards AssistedFactory>,
    private val creators: Map<Class<*>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /** Used where the factory itself is handed in (`viewModels { viewModelFactory }`): the handle comes from the extras. */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        // A library's own view model (androidx.biometric's prompt) is made as the default factory makes it.
        return creators[modelClass]?.get() as T? ?: viewModelMap[modelClass]?.create(extras.createSavedStateHandle()) as T?
            ?: ViewModelProvider.NewInstanceFactory().create(modelClass, extras)
    }

    /**
     * Returns a new factory on each call, bound to this owner's saved state registry and default
     * arguments.
     */
    fun createFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?): AbstractSavedStateViewModelFactory {
        @Suppress("UNCHECKED_CAST")
        return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            /**
             * Lookup is by exact class. A class missing from both maps throws
             * IllegalStateException, and providers never receive the handle.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // A provider is tried first, then a creator that takes the saved state handle
                @Suppress("UNCHECKED_CAST")
                return creators[modelClass]?.get() as T? ?: viewModelMap[modelClass]?.create(handle) as T?
                    ?: throw IllegalStateException("Unknown ViewModel class ${modelClass.simpleName}")
            }
        }
    }
}
