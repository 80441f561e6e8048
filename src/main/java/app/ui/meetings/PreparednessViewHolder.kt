/*
 * Shows a preparedness level in a FlowItemBinding row and reports taps to MeetingListCallbacks
 * with the row's meeting id.
 */
package app.ui.meetings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preparedness.model.PreparednessLevel
import app.ui.holders.BindingViewHolder
import ui.binding.FlowItemBinding

internal class PreparednessViewHolder(
  layoutId: Int,
  inflater: LayoutInflater,
  parent: ViewGroup,
  private val clickHandler: MeetingListCallbacks
) : BindingViewHolder(layoutId, inflater, parent) {

  /**
   * Any argument other than Data throws ClassCastException.
   */
  override fun bindData(data: Any) {
    bind(data as Data)
  }

  fun bind(item: Data) {
    // layoutId must inflate a FlowItemBinding layout, or this cast fails.
    with(binding as FlowItemBinding) {
      // The listener is replaced on each bind, so a recycled row reports the meeting it currently
      // shows.
      root.setOnClickListener {
        clickHandler.onMeetingSelected(item.meetingId)
      }
      setItem(item.preparednessLevel)
    }
  }

  internal data class Data(
    val preparednessLevel: PreparednessLevel,
    val meetingId: String
  )
}
