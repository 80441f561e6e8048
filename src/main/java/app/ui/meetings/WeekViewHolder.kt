package app.ui.meetings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.decor.StickyHeaderDecoration
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ui.binding.BaseTwoTextBinding

class WeekViewHolder(
    layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val dayOfMonth: Bl.a_2,
    private val dayMonth: Bl.a_2,
    private val dateFormatter: Bl.a_2
) : BindingViewHolder<BaseTwoTextBinding, WeekViewHolder.Data>(
    layoutRes,
    inflater,
    parent
), StickyHeaderDecoration.ElevatableHolder {

    override fun bindItem(item: Data) {
        val time = zl.g_2.P(item.year, item.dayOfYear)
        // end is start.R(6L), so the label spans start plus six more steps.
        val start = time.i(Dl.g_2.b(zl.d_2.MONDAY))
        val end = start.R(6L)
        val weekNumber = start.m(Dl.n_2.f(zl.d_2.MONDAY, 1).i())
        // The start label drops whatever it shares with end: full format when G() differs,
        // dayMonth when only E() differs, else dayOfMonth.
        val startText = when {
            start.G() != end.G() -> start.p(dateFormatter)
            start.E() != end.E() -> start.p(dayMonth)
            else -> start.p(dayOfMonth)
        }
        val endText = end.p(dateFormatter)
        // Spaced dash only when both sides use the full dateFormatter.
        binding.firstText = if (start.G() != end.G()) {
            "$startText - $endText"
        } else {
            "$startText-$endText"
        }
        binding.secondText = viewHolderContext.getString(R.string.day, weekNumber)
    }

    override fun setElevated(elevated: Boolean) {
        // executePendingBindings applies the flag now instead of on the next frame.
        binding.flag = elevated
        binding.executePendingBindings()
    }

    data class Data(val year: Int, val dayOfYear: Int)
}
