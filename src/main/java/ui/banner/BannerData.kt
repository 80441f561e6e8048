package ui.banner

import android.view.View
import androidx.annotation.DrawableRes

/**
 * What a banner shows: its message, an optional icon, and the confirm and cancel actions.
 */
data class BannerData(
    val message: String? = null,
    @DrawableRes val icon: Int? = null,
    val actionOkLabel: String? = null,
    val okAction: View.OnClickListener? = null,
    val actionCancelLabel: String? = null,
    val cancelAction: View.OnClickListener? = null,
    val hideCancel: Boolean = false,
    val type: BannerType = BannerType.DEFAULT
)
