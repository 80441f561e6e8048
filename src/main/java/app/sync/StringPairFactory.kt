/*
 * Function object building a MeetingMemberCrossRef from two strings, passed in order.
 */
package app.sync

import app.cache.MeetingMemberCrossRef

private object StringPairFactory : (String, String) -> MeetingMemberCrossRef {
    override fun invoke(p1: String, p2: String) = MeetingMemberCrossRef(p1, p2)
}
