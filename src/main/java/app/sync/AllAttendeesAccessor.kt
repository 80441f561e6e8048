/*
 * Function object returning a MeetingModel's allAttendees property, typed only as Any?.
 */
package app.sync

import app.model.MeetingModel

private object AllAttendeesAccessor : (MeetingModel) -> Any? {
    override fun invoke(parameter: MeetingModel) = parameter.allAttendees
}
