/*
 * Chooses a drawable icon for each event kind.
 */
package app.agenda

import ch.velsator.boardroom.R
import androidx.annotation.DrawableRes

@DrawableRes
fun EventType.iconResource(): Int {
	return when (this) {
		EventType.Decision -> R.drawable.gavel_24px
		// Every kind except Decision shares the calendar icon.
		EventType.Unknown,
		EventType.Call,
		EventType.Physical -> R.drawable.calendar_month_24px
	}
}
