package app.changestate

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * One status of a task or decision: its label and colour, its position among the options, the
 * enum name and the name the server knows it by.
 */
data class StateData(
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int,
    val id: Int,
    val state: String,
    val jsonName: String?,
) {
    companion object {
        /** Stands for an item that is not stored; its state matches no selection. */
        val default = StateData(0, 0, -1, "", null)
    }
}
