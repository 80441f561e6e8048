/*
 * Pairs each value from the meeting end reminder policy's flow for this item with the item itself.
 */
package ch.velsator.boardroom.flows.meeting

import app.agenda.Meeting as ScreenViewItem
import kotlinx.coroutines.flow.Flow

internal suspend fun ScreenViewItem.itemFlow(
    model: CyveVelViewModel
): Flow<Pair<Boolean, ScreenViewItem>> {
    return ItemFlow(model.meetingEndReminderPolicy.invoke(this), this)
}
