// Stand-in for the Jitsi Meet SDK's JitsiMeetLogger (org.jitsi.meet.sdk.log), which is not served
// here: loading it plants the SDK's default log handler into Timber, as VideoCallActivity expects
// before it uproots that handler.
package org.jitsi.meet.sdk.log;

import timber.log.Timber;

public class JitsiMeetLogger {

    static {
        Timber.plant(new JitsiMeetDefaultLogHandler());
    }

    public JitsiMeetLogger() {
    }
}
