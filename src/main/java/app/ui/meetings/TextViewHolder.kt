/*
 * Passes Data.textRes unchanged to an IntegerBinding row through setIntegerValue.
 */
package app.ui.meetings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.BindingViewHolder
import ui.binding.IntegerBinding

class TextViewHolder(
  layoutId: Int,
  inflater: LayoutInflater,
  parent: ViewGroup
) : BindingViewHolder(layoutId, inflater, parent) {

  /**
   * Any argument other than Data throws ClassCastException.
   */
  override fun bindData(data: Any) {
    bind(data as Data)
  }

  /**
   * layoutId must inflate an IntegerBinding layout, or this cast fails.
   */
  fun bind(item: Data) {
    (binding as IntegerBinding).setIntegerValue(item.textRes)
  }

  data class Data(
    val textRes: Int
  )
}
