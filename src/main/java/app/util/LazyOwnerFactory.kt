package app.util

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner through the producer; used as the initializer of a lazy owner.
 */
class LazyOwnerFactory(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
