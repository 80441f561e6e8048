package app.ui.meetings;

public interface MeetingsSource {
    /**
     * status and meetingId may be null; getMeetingsLiveDefaults passes null for them.
     */
    Object getMeetingsLive(String status, String meetingId, kotlin.coroutines.Continuation continuation);

    Object deleteMeeting(String id, kotlin.coroutines.Continuation continuation);

    Object getMeetingById(String id, kotlin.coroutines.Continuation continuation);

    abstract class MeetingsSourceDefaults {
        // Replaces the arguments flagged in the mask with their default null value
        public static Object getMeetingsLiveDefaults(MeetingsSource meetingsSource, String status, String meetingId, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
            // A non-null obj always throws. For example, mask 3 clears both status and meetingId,
            // while mask 0 passes both unchanged.
            if (obj == null) {
                if ((mask & 1) != 0) {
                    status = null;
                }
                if ((mask & 2) != 0) {
                    meetingId = null;
                }
                return meetingsSource.getMeetingsLive(status, meetingId, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMeetingsLive");
        }
    }
}
