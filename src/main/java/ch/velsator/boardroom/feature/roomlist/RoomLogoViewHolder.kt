/*
 * Binds one toggle row that shows whether the list is in logo mode; a tap only reports the toggle
 * to the listener, and the checkmark changes when new Data is bound.
 */
package ch.velsator.boardroom.feature.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import app.ui.holders.BindingViewHolder

import click.DisplayModeListener

import ui.binding.CheckBinding

class RoomLogoViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickHandler: DisplayModeListener
) : BindingViewHolder(layoutRes, inflater, parent) {

    data class Data(
        val isInLogoMode: Boolean
    )

    public override fun bindData(data: Any) {
        bindItem(data as Data)
    }

    fun bindItem(item: Data) {
        // The layout must inflate to CheckBinding or this cast throws.
        val binding = binding as CheckBinding
        binding.setChecked(item.isInLogoMode)
        binding.root.setOnClickListener {
            clickHandler.onToggleDisplayMode()
        }
    }
}
