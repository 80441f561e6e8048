/*
 * Function object returning a MeetingModel's attendeesGroups property, typed only as Any?.
 */
package app.sync

import app.model.MeetingModel

private object AttendeesGroupsAccessor : (MeetingModel) -> Any? {
    override fun invoke(parameter: MeetingModel) = parameter.attendeesGroups
}
