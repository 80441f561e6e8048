// Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (org.jitsi.meet.sdk), which is not served here.
// There is no conference engine: join() takes the conference options and reports the conference as
// joined, leave() ends it; each step is sent as a local broadcast (BroadcastEvent.Type) that the app's
// receiver handles, and calls the matching on... hook that subclasses override.
package org.jitsi.meet.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class JitsiMeetActivity extends FragmentActivity {

    private JitsiMeetConferenceOptions options;
    private boolean inConference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app may override the SDK's screen with a layout of this name.
        int layout = getResources().getIdentifier("activity_jitsi_meet", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        } else {
            setContentView(new FrameLayout(this));
        }
        // A subclass that initializes itself joins by join() when it is ready; with no conference
        // engine there is nothing to start otherwise.
        extraInitialize();
    }

    /** Returns true when the subclass joins by itself. */
    protected boolean extraInitialize() {
        return false;
    }

    public void join(JitsiMeetConferenceOptions options) {
        if (inConference) {
            leave();
        }
        this.options = options;
        HashMap<String, Object> data = eventData();
        onConferenceWillJoin(data);
        inConference = true;
        onConferenceJoined(eventData());
    }

    public void leave() {
        if (!inConference) {
            return;
        }
        inConference = false;
        onConferenceTerminated(eventData());
    }

    protected void onConferenceWillJoin(HashMap<String, Object> extraData) {
        send(BroadcastEvent.Type.CONFERENCE_WILL_JOIN, extraData);
    }

    protected void onConferenceJoined(HashMap<String, Object> extraData) {
        send(BroadcastEvent.Type.CONFERENCE_JOINED, extraData);
    }

    protected void onConferenceTerminated(HashMap<String, Object> extraData) {
        send(BroadcastEvent.Type.CONFERENCE_TERMINATED, extraData);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A conference still running when the screen goes is hung up.
        if (inConference) {
            inConference = false;
            send(BroadcastEvent.Type.CONFERENCE_TERMINATED, eventData());
        }
        super.onDestroy();
    }

    private HashMap<String, Object> eventData() {
        HashMap<String, Object> data = new HashMap<>();
        if (options != null) {
            if (options.getRoom() != null) {
                data.put("room", options.getRoom());
            }
            if (options.getServerURL() != null) {
                data.put("url", options.getServerURL() + "/" + options.getRoom());
            }
        }
        return data;
    }

    private void send(BroadcastEvent.Type type, HashMap<String, Object> data) {
        Intent intent = new Intent(type.getAction());
        for (String key : data.keySet()) {
            intent.putExtra(key, String.valueOf(data.get(key)));
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
