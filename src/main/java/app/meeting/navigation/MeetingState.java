/*
 * Six states, and MeetingStateMapper.resolveState can return each one.
 */
package app.meeting.navigation;

public enum MeetingState {
    FOLLOWING,
    PRESENTING,
    PAUSED,
    NO_PRESENTATION,
    RECONNECTING,
    IDLE
}
