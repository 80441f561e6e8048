package app.ui.resources

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.viewmodel2.ViewModelKeys
import kotlin.reflect.KClass

/**
 * An implementation to create [ViewModel]s.
 *
 * The [ViewModel]s created by [ViewModelProviderImpl] are kept in a provided [ViewModelStore]
 * and are created by the provided [ViewModelProvider.Factory] with the provided
 * [ViewModelExtras].
 */
public class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras,
) {

    /**
     * Returns an existing [ViewModel] or creates a new one in the given [ViewModelStore].
     *
     * The created [ViewModel] is put into the given [ViewModelStore] under [key].
     *
     * If there is an existing matching [ViewModel] in the view model store, the provided
     * factory is notified if it implements [ViewModelProvider.OnRequeryFactory].
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present in the [ViewModelStore].
     * @param key The key to use to identify the [ViewModel].
     * @return A ViewModel that is an instance of the given type [T].
     */
    public fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): T {
        val viewModel = store[key]

        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val extrasWithTag = MutableExtras(extras)
        extrasWithTag[ViewModelKeys.VIEW_MODEL_KEY] = key
        return ViewModelCreator.createViewModel(factory, modelClass, extrasWithTag).also {
            store.put(key, it)
        }
    }
}
