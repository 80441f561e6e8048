/*
 * Binds a sticky week header. The Data's year and day of year select a date. The first text shows
 * that date's Monday-to-Sunday week as a range, and the second shows the week number through
 * R.string.day. setElevated lets the sticky-header decoration switch the binding's flag.
 */
package app.ui.meetings

import app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.decor.StickyHeaderDecoration
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ui.binding.BaseTwoTextBinding
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

class WeekViewHolder(
    layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val dayOfMonth: DateTimeFormatter,
    private val dayMonth: DateTimeFormatter,
    private val dateFormatter: DateTimeFormatter
) : BindingViewHolder(
    layoutRes,
    inflater,
    parent
), StickyHeaderDecoration.ElevatableHolder {

    override fun bindData(data: Any) {
        val item = data as Data
        val binding = binding as BaseTwoTextBinding
        // ofYearDay throws DateTimeException for a day of year outside the year, such as 366 in a
        // non-leap year.
        val time = LocalDate.ofYearDay(item.year, item.dayOfYear)
        // end is start.plusDays(6L), so the label spans start plus six more steps.
        val start = time.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val end = start.plusDays(6L)
        // Weeks start on Monday, and week 1 is the week holding the year's first day. Because the
        // number comes from the Monday, a week that crosses the new year is numbered in the
        // Monday's year.
        val weekNumber = start.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfYear())
        // The start label drops whatever it shares with end: full format when the year differs,
        // dayMonth when only the month differs, else dayOfMonth.
        val startText = when {
            start.year != end.year -> start.format(dateFormatter)
            start.month != end.month -> start.format(dayMonth)
            else -> start.format(dayOfMonth)
        }
        val endText = end.format(dateFormatter)
        // Spaces around the dash appear only when the year differs, where both sides carry a full
        // date.
        binding.setFirstText(if (start.year != end.year) {
            "$startText - $endText"
        } else {
            "$startText-$endText"
        })
        binding.setSecondText(viewHolderContext.getString(R.string.day, weekNumber))
    }

    override fun setElevated(elevated: Boolean) {
        (binding as BaseTwoTextBinding).setFlag(elevated)
        // Applies the flag at once instead of waiting for the next frame, so the elevation change
        // shows during scrolling.
        binding.executePendingBindings()
    }

    data class Data(val year: Int, val dayOfYear: Int)
}
