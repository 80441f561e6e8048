/*
 * Binds one meeting into a data-binding layout: type icon, formatted date range, last published
 * times and a linkified title. When a video call is available, link taps in the title go through
 * BetterLinkMovementMethod; a link whose host matches the call endpoint triggers the lazily
 * created refresh listener, and any other link falls back to default handling. Every helper
 * recasts the binding to MeetingDetailsBinding, so the holder works only with that layout.
 */
package cybevel

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.agenda.iconResource
import app.agenda.Meeting
import app.ui.holders.BindingViewHolder
import app.ui.meetings.DateRangeFormatter
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import videocall.jitsi.JitsiUrlMatcher
import ui.binding.MeetingDetailsBinding

class MeetingViewHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val formatter: DateRangeFormatter,
    private val conferenceCallHandler: Lazy<RefreshListener>,
    private val containsInnerVideoCallLink: JitsiUrlMatcher,
) : BindingViewHolder(layout, inflater, parent) {

    /**
     * Carries the meeting plus the flags that decide whether icons show, whether minutes publish
     * dates are visible and whether call links are intercepted.
     */
    data class Data(
        val meeting: Meeting,
        val isVideoCallAvailable: Boolean,
        val shouldShowMeetingIcons: Boolean,
        val shouldShowMinutesPublishState: Boolean,
    )

    override fun bindData(data: Any) {
        bindItem(data as Data)
    }

    fun bindItem(item: Data) {
        val binding = binding as MeetingDetailsBinding
        val meeting = item.meeting
        binding.setItem(meeting)
        // The icon flag also sets the binding's enabled state.
        binding.setEnabled(item.shouldShowMeetingIcons)
        bindIcon(item)
        bindSubtitle(meeting)
        bindDates(item)
        bindTitle(item)
    }

    private fun bindTitle(item: Data) {
        val binding = binding as MeetingDetailsBinding
        // The title shows the conferenceCall text, and Linkify.ALL turns web addresses, emails and
        // phone numbers in it into clickable spans.
        binding.titleView.text = item.meeting.conferenceCall
        Linkify.addLinks(binding.titleView, Linkify.ALL)
        // The custom movement method is installed only when a video call is available.
        if (item.isVideoCallAvailable) {
            setupLinkHandling()
        }
    }

    private fun bindSubtitle(meeting: Meeting) {
        val binding = binding as MeetingDetailsBinding
        binding.dateView.text = formatter.formatRange(meeting.startDate, meeting.endDate)
    }

    private fun bindIcon(item: Data) {
        val binding = binding as MeetingDetailsBinding
        if (item.shouldShowMeetingIcons) {
            binding.avatarView.setImageResource(
                item.meeting.type.iconResource()
            )
        } else {
            // Passing null clears any image a recycled view still shows.
            binding.avatarView.setImageIcon(null)
        }
    }

    private fun bindDates(item: Data) {
        val binding = binding as MeetingDetailsBinding
        // A null date clears headline or subtitle.
        binding.setHeadline(item.meeting.lastPublished?.let { formatter.formatDateTime(it) })
        binding.setSubtitle(item.meeting.minutesLastPublished?.let { formatter.formatDateTime(it) })
        // Headline and subtitle are set even when hidden; the flag only controls visibility.
        binding.setVisible(item.shouldShowMinutesPublishState)
    }

    private fun setupLinkHandling() {
        val binding = binding as MeetingDetailsBinding
        with(binding.titleView) {
            movementMethod = BetterLinkMovementMethod.newInstance().apply {
                // Taps and long taps share one handler, so both behave the same.
                setOnLinkClickListener(this@MeetingViewHolder::onLinkClicked)
                setOnLinkLongClickListener(this@MeetingViewHolder::onLinkClicked)
            }
        }
    }

    private fun onLinkClicked(textView: TextView, link: String): Boolean {
        // Returning true consumes the tap; false lets BetterLinkMovementMethod open the link as
        // usual.
        return if (containsInnerVideoCallLink.containsEndpointHost(link)) {
            // The listener is created on the first matching tap, not when the holder is built.
            conferenceCallHandler.value.onRefresh()
            true
        } else {
            false
        }
    }

}
