package ui.banner

import androidx.annotation.ColorRes
import ch.velsator.boardroom.R

/**
 * Look of a banner: the background and the tint of its icon, text and button.
 */
enum class BannerType(@ColorRes val backgroundRes: Int, @ColorRes val tintRes: Int) {
    DEFAULT(R.color.light_blue, R.color.blue),
    INFO_DARK(R.color.blue, R.color.white)
}
