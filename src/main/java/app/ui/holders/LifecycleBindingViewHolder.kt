/*
 * Gives each binding row its own Lifecycle and registers it as the binding's lifecycle owner, so
 * LiveData bound in the layout updates only while the row is resumed.
 */
package app.ui.holders

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.viewmodel.HasLifecycle

abstract class LifecycleBindingViewHolder(val binding: ViewDataBinding) : ItemViewHolder(binding.root), HasLifecycle {

    private val lifecycleRegistry = LifecycleRegistry(this).also {
        it.currentState = Lifecycle.State.INITIALIZED
    }

    init {
        // Done in init so the binding has an owner before any subclass binds data.
        binding.setLifecycleOwner(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** The binding as the type that the row's layout makes. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = binding as T

    override fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * CREATED rather than DESTROYED, so bound observers pause but the row can resume later.
     */
    override fun onPause() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

}
