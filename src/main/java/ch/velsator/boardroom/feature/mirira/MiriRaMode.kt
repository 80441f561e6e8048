/*
 * Two modes, Tasks and Decisions, whose names are kept under code shrinking.
 */
package ch.velsator.boardroom.feature.mirira

import androidx.annotation.Keep

@Keep
enum class MiriRaMode {
    Tasks,
    Decisions,
}
