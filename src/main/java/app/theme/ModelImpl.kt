package app.theme

import androidx.compose.ui.graphics.Color
import ch.velsator.boardroom.R

/**
 * The colours that view-based (non-Compose) rows draw with. The app has one theme, so current()
 * always gives this one.
 */
object ModelImpl {
    /** Thin rules, such as the thematic break of markdown text. */
    val color: Color = Color(AppPalette.getGray200().toULong())

    /** Colour resource of link text. */
    fun linkColor(): Int = R.color.colorAccent

    /** Colour resource of a placeholder shown where there is no content. */
    fun placeholderColor(): Int = R.color.gray

    fun current(): ModelImpl = this
}
