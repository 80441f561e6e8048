/*
 * Builds one presentation member record per outer key, carrying the inner keys and whether any
 * inner map marks "presenting" true.
 */
package conference.event

import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent

fun Map<String, Map<String, Map<String, Boolean>>>.toPresentationEvents() =
    map {
        PresentationModeEvent.MemberStateEvent.PresentationMemberData(
            it.key, it.value.keys, it.value.values.any {
                it.getOrDefault("presenting", false)
            }
        )
    }
