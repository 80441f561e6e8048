// Stand-in for the Jitsi Meet SDK's JitsiMeetDefaultLogHandler (org.jitsi.meet.sdk.log), which is
// not served here: the SDK's default Timber tree, writing to android.util.Log under the SDK's tag.
package org.jitsi.meet.sdk.log;

import android.util.Log;

import timber.log.Timber;

public class JitsiMeetDefaultLogHandler extends Timber.Tree {

    private static final String TAG = "JitsiMeetSDK";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag != null ? TAG + "/" + tag : TAG, message);
    }
}
