/*
 * Chevron icons for the status dropdown, pointing down when it is closed and up while the popup is
 * open.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

import androidx.annotation.DrawableRes
import ch.velsator.boardroom.R

internal sealed class StatusIcon(@DrawableRes val iconResId: Int) {
    object DefaultStatusIcon : StatusIcon(R.drawable.ic_chevron_down)

    object AlternateStatusIcon : StatusIcon(R.drawable.ic_chevron_up)
}
