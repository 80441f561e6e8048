/*
 * Renders each spinner row through a view binding and marks the row at the selected position as
 * checked.
 */
package app.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.SelectableSpinnerAdapter
import ui.binding.SpinnerItemBinding

class SpinnerItemAdapter(context: Context, items: List<*>) : SelectableSpinnerAdapter(context, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var _convertView = convertView
        val binding: SpinnerItemBinding

        // A new row is inflated once and keeps its binding in the tag, so recycled rows reuse that
        // binding.
        if (_convertView ==null) {
            binding = SpinnerItemBinding.inflate(inflater, parent, false)
            _convertView = binding.root
            _convertView.tag = binding
        } else {
            binding = _convertView.tag as SpinnerItemBinding
        }

        // Every item must be a String; any other item type throws ClassCastException here.
        binding.setText(getItem(position) as String)
        binding.setChecked(position == selectedPosition)

        return _convertView!!
    }
}
