/*
 * View extension helpers that pick a color, background, elevation or minimum height from resources
 * according to nullable user, status, level and item-type values. Each helper falls back to a
 * default resource when the value is null or unmatched.
 */
package app.di.factory

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.agenda.AgendaItemType
import app.agenda.resTitle
import app.R

fun View.setBackgroundByStatus(isCurrentUser: Boolean?, status: Int?) {
	val cxt = context
	// The current-user check wins over status; status 1 or 2 picks its own color, while null or
	// any other value gives the last color.
	val bgColorComp = when {
		isCurrentUser == true -> R.color.donkerblauw_logo
		status?.equals(1) == true -> R.color.vivastatusvoerendeContactpersoon
		status?.equals(2) == true -> R.color.vivastatusvoorzitter
		else -> R.color.vivastatuslid
	}

	val bgColor = ContextCompat.getColor(cxt, bgColorComp)

	setBackgroundColor(bgColor)
}

fun View.setBackgroundResourceFor(type: AgendaItemType?) {
	// A null type, or a null result from resTitle, falls back to the fixed resource id.
	setBackgroundResource(type?.resTitle() ?: 2131100636)
}

fun View.setElevationLevel(level: Int?) {
	val cxt = context
	val elevationId = when (level) {
		1 -> R.dimen.elevation_low
		2 -> R.dimen.elevation_high
		else -> R.dimen.elevation_flat
	}
	// The dimension is resolved to whole pixels, then converted to the float that the elevation
	// property takes.
	elevation = cxt.resources.getDimensionPixelSize(elevationId).toFloat()
}

fun ConstraintLayout.setMinHeightForAccess(accessType: AgendaItemType?) {
	val cxt = context
	val minHeightId = when (accessType) {
		AgendaItemType.NoAccess -> R.dimen.material_item_min_height
		else -> R.dimen.material_item_height
	}
	minHeight = cxt.resources.getDimensionPixelSize(minHeightId)
}
