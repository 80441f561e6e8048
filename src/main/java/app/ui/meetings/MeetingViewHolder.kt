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
      groups.setAdapter(adapter)
      groups.setLayoutManager(LinearLayoutManager(
          viewHolderContext, LinearLayoutManager.HORIZONTAL, false
      ))
      // Without an item animator, groups change in place when a recycled row gets a new list.
      groups.setItemAnimator(null)
    }
  }

  override fun bindData(data: Any) {
    bind(data as Data)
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
    binding<MeetingDetailsBindingBase>().title.text = spannableString

    binding<MeetingDetailsBindingBase>().subtitle.text = formatter.formatDateRange(meeting.start, meeting.end)
  }

  private fun bindIcon(item: Data) {
    if (item.shouldShowMeetingIcons) {
      binding<MeetingDetailsBindingBase>().icon.setImageResource(item.meeting.type.iconResource())
    } else {
      binding<MeetingDetailsBindingBase>().icon.setImageIcon(null)
    }
  }

  fun bind(item: Data) {
    with(binding<MeetingDetailsBindingBase>()) {
      this.item = item
      bindIcon(item)
      bindTitle(meeting = item.meeting)

      // Minutes viewers see neither groups nor unread badges
      if (item.isMinutesViewer) {
        groups.setVisible(false)
        container.setVisibility(View.GONE)

        documentsUnread.unreadGroup.setVisible(false)
        commentsUnread.unreadGroup.setVisible(false)
        feedbackUnread.unreadGroup.setVisible(false)

        root.setOnClickListener { onMeetingDetailsClick(item) }
        return
      }

      // Visibility is reset on every bind because a recycled row may have last shown a minutes
      // viewer.
      groups.setVisible(true)
      container.setVisibility(View.VISIBLE)

      // Each badge shows only for a positive count. Comments also need isCommentsEnabled, and
      // feedback needs a non-null total, with a null unread count read as 0.
      documentsUnread.unreadGroup.setVisible(item.meeting.unreadDocumentsCount > 0)
      commentsUnread.unreadGroup
          .setVisible(item.meeting.unreadCommentsCount > 0 && item.meeting.isCommentsEnabled)

      feedbackUnread.unreadGroup.setVisible(
          (item.meeting.feedbackUnreadAnswers ?: 0) > 0 && item.meeting.feedbackTotalAnswers != null
      )

      adapter.submitList(item.meeting.groups.map { it.withData(R.layout.item_group_simple) })

      root.setOnClickListener { onMeetingClick(item) }
    }
  }

  private fun onMeetingDetailsClick(item: Data) {
    clickHandler.onMeetingDeleted(item.meeting.id)
  }

  private fun onMeetingClick(item: Data) {
    clickHandler.onMeetingSelected(item.meeting.id)
  }

  /**
   * This follows whatever item the last bind put into the binding.
   */
  val currentMeeting: Meeting?
    get() {
      val item: Data? = binding<MeetingDetailsBindingBase>().item
      return item?.meeting
    }

  internal data class Data(
    val meeting: Meeting,
    val shouldShowMeetingIcons: Boolean,
    val isMinutesViewer: Boolean
  )
}
