/*
 * Listener for meeting selection and deletion, each identified by an id string.
 */
package app.ui.meetings;

public interface MeetingListCallbacks {
    void onMeetingSelected(String id);

    void onMeetingDeleted(String id);
}
