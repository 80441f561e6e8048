/*
 * Picks one MeetingState from a presentation and an offline flag by testing conditions in a fixed
 * priority order.
 */
package app.meeting.navigation;

import presentation.Presentation;

public abstract class MeetingStateMapper {

    /**
     * The offline flag beats everything, and presenting on this device beats paused. Past PAUSED,
     * IDLE needs both ids null; a null agendaItemId with a set documentId gives FOLLOWING.
     */
    public static final MeetingState resolveState(Presentation presentation, boolean isOfflineAndNotMeetingRoom) {
        return isOfflineAndNotMeetingRoom ? MeetingState.RECONNECTING :
                presentation == null ? MeetingState.NO_PRESENTATION :
                        presentation.isPresentingOnCurrentDevice() ? MeetingState.PRESENTING :
                                presentation.isPaused() ? MeetingState.PAUSED :
                                        presentation.isPaused() || (presentation.getAgendaItemId() == null && presentation.getDocumentId() == null) ? MeetingState.IDLE : MeetingState.FOLLOWING;
    }
}
