/*
 * Commands for the call screen: join with the given Jitsi options, leave, or finish.
 */
package ch.velsator.boardroom.feature.videocall

import org.jitsi.meet.sdk.JitsiMeetConferenceOptions

sealed class CallEvent {

    data class JoinCall(val option: JitsiMeetConferenceOptions) : CallEvent()
    object Leave : CallEvent()
    object Finish : CallEvent()
}
