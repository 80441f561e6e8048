/*
 * Function object building a MeetingGroupCrossRef from two strings, passed in order.
 */
package app.sync

import app.cache.MeetingGroupCrossRef

private object NamedPairFactory : (String, String) -> MeetingGroupCrossRef {
    override fun invoke(p1: String, p2: String) = MeetingGroupCrossRef(p1, p2)
}
