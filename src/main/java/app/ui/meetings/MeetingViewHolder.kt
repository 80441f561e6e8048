package app.ui.meetings

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.agenda.iconResource
import app.list.decor.FactoryAdapter
import app.list.decor.withData
import app.meeting.model.Meeting
import app.ui.holders.BindingViewHolder
import android.text.style.TypefaceSpan
import app.util.viewHolderContext
import app.view.ext.setVisible
import ch.velsator.boardroom.R
import ui.binding.MeetingDetailsBindingBase

internal class MeetingViewHolder(
  layoutId: Int,
  inflater: LayoutInflater,
  parent: ViewGroup,
  private val clickHandler: MeetingListCallbacks,
  private val adapter: FactoryAdapter,
  private val formatter: DateRangeFormatter
) : BindingViewHolder(layoutId, inflater, parent) {

  /**
   * The adapter and horizontal layout manager are attached once per holder, and each bind only
   * resubmits the group list.
   */
  init {
    with(binding<MeetingDetailsBindingBase>()) {
      labelList.setAdapter(adapter)
      labelList.setLayoutManager(LinearLayoutManager(
          viewHolderContext, LinearLayoutManager.HORIZONTAL, false
      ))
      // Without an item animator, groups change in place when a recycled row gets a new list.
      labelList.setItemAnimator(null)
    }
  }

  override fun bindData(data: Any) {
    bind(data as MeetingItem)
  }

  private fun bindTitle(meeting: Meeting) {
    val title = formatter.formatDate(meeting.start)
    val spannableString = SpannableString(title)
    // The text after the first space is shown in the semi-bold font
    val semiBold = ResourcesCompat.getFont(viewHolderContext, R.font.inter_semi_bold)
    // If the font does not load, the whole title keeps the default typeface.
    if (semiBold != null) {
      val start = spannableString.indexOf(' ')
      spannableString.setSpan(TypefaceSpan(semiBold), start, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding<MeetingDetailsBindingBase>().dateView.text = spannableString

    binding<MeetingDetailsBindingBase>().timeView.text = formatter.formatDateRange(meeting.start, meeting.end)
  }

  private fun bindIcon(item: MeetingItem) {
    if (item.shouldShowMeetingIcons) {
      binding<MeetingDetailsBindingBase>().videoConferenceIcon.setImageResource(item.meeting.type.iconResource())
    } else {
      binding<MeetingDetailsBindingBase>().videoConferenceIcon.setImageIcon(null)
    }
  }

  fun bind(item: MeetingItem) {
    with(binding<MeetingDetailsBindingBase>()) {
      setMeeting(item)
      bindIcon(item)
      bindTitle(meeting = item.meeting)

      // Minutes viewers see neither groups nor unread badges
      if (item.isMinutesViewer) {
        labelList.setVisible(false)
        countersFlow.setVisibility(View.GONE)

        totalCounter.group.setVisible(false)
        readCounter.group.setVisible(false)
        unreadCounter.group.setVisible(false)

        root.setOnClickListener { onMeetingDetailsClick(item) }
        return
      }

      // Visibility is reset on every bind because a recycled row may have last shown a minutes
      // viewer.
      labelList.setVisible(true)
      countersFlow.setVisibility(View.VISIBLE)

      // Each badge shows only for a positive count. Comments also need isCommentsEnabled, and
      // feedback needs a non-null total, with a null unread count read as 0.
      totalCounter.group.setVisible(item.meeting.unreadDocumentsCount > 0)
      readCounter.group
          .setVisible(item.meeting.unreadCommentsCount > 0 && item.meeting.commentsEnabled)

      unreadCounter.group.setVisible(
          (item.meeting.feedbackUnreadAnswers ?: 0) > 0 && item.meeting.feedbackTotalAnswers != null
      )

      adapter.submitList(item.meeting.groups.map { it.withData(R.layout.item_meeting_overview_group_abbreviation) })

      root.setOnClickListener { onMeetingClick(item) }
    }
  }

  private fun onMeetingDetailsClick(item: MeetingItem) {
    clickHandler.onMeetingDeleted(item.meeting.id)
  }

  private fun onMeetingClick(item: MeetingItem) {
    clickHandler.onMeetingSelected(item.meeting.id)
  }

  /**
   * This follows whatever item the last bind put into the binding.
   */
  val currentMeeting: Meeting?
    get() {
      val item: MeetingItem? = binding<MeetingDetailsBindingBase>().meeting
      return item?.meeting
    }

  internal data class MeetingItem(
    val meeting: Meeting,
    val shouldShowMeetingIcons: Boolean,
    val isMinutesViewer: Boolean
  )
}
