// Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (org.jitsi.meet.sdk), which is not
// served here: the options of one conference, made by its Builder, as VideoCallOptionsProvider sets them.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {

    private final String room;
    private final URL serverURL;
    private final String token;
    private final Boolean audioMuted;
    private final Map<String, Boolean> featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        room = builder.room;
        serverURL = builder.serverURL;
        token = builder.token;
        audioMuted = builder.audioMuted;
        featureFlags = Collections.unmodifiableMap(new HashMap<>(builder.featureFlags));
    }

    public String getRoom() {
        return room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getToken() {
        return token;
    }

    public Boolean getAudioMuted() {
        return audioMuted;
    }

    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    public static class Builder {
        private String room;
        private URL serverURL;
        private String token;
        private Boolean audioMuted;
        private final Map<String, Boolean> featureFlags = new HashMap<>();

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAudioMuted(boolean audioMuted) {
            this.audioMuted = audioMuted;
            return this;
        }

        /**
         * Only boolean flags can be set in this stub; the SDK's Builder also has setFeatureFlag
         * forms for string and int values.
         */
        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
