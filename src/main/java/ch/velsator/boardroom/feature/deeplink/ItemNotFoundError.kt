/*
 * Reasons a deeplink target could not be opened; @Keep preserves the constants.
 */
package ch.velsator.boardroom.feature.deeplink

import androidx.annotation.Keep

@Keep
enum class ItemNotFoundError {

    GENERAL_ERROR,
    NO_ACCESS_TO_ROOM,
    NO_ACCESS_TO_MEETING
}
