// Stand-in for the Jitsi Meet SDK's BroadcastEvent (org.jitsi.meet.sdk), which is not served here:
// the conference events that JitsiMeetActivity sends through LocalBroadcastManager, each under its
// own intent action.
package org.jitsi.meet.sdk;

public class BroadcastEvent {

    public enum Type {
        CONFERENCE_WILL_JOIN,
        CONFERENCE_JOINED,
        CONFERENCE_TERMINATED;

        public String getAction() {
            return "org.jitsi.meet." + name();
        }
    }
}
