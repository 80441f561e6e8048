/*
 * Inflates a data binding without attaching it to parent and tags its root with the layout id, so
 * the row's layout can be read back later.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.R

fun inflateBinding(@LayoutRes id: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
    binding.root.setTag(R.id.binding_layout_id, id)
    return binding
}
