// Stand-in for the Wootric survey SDK (com.wootric.androidsdk.Wootric), which is not served here.
// It shows no survey: init() binds it to the activity and account, and each survey() that the app
// asks for is recorded with the user and properties set at that time (getShownSurveys()).
package com.wootric.androidsdk;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Wootric {

    /** One survey that the app asked to show. */
    public static final class Survey {
        public final String clientId;
        public final String endUserEmail;
        public final HashMap<String, String> properties;

        Survey(String clientId, String endUserEmail, HashMap<String, String> properties) {
            this.clientId = clientId;
            this.endUserEmail = endUserEmail;
            this.properties = properties;
        }
    }

    private final WeakReference<Activity> activity;
    private final String clientId;
    private String endUserEmail;
    private HashMap<String, String> properties = new HashMap<>();
    private final List<Survey> shownSurveys = new ArrayList<>();

    private Wootric(Activity activity, String clientId) {
        this.activity = new WeakReference<>(activity);
        this.clientId = clientId;
    }

    public static Wootric init(Activity activity, String clientId, String accountToken) {
        if (activity == null || clientId == null || accountToken == null) {
            throw new IllegalArgumentException("Wootric needs an activity, a client id and an account token");
        }
        return new Wootric(activity, clientId);
    }

    public void setEndUserEmail(String endUserEmail) {
        this.endUserEmail = endUserEmail;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties != null ? properties : new HashMap<String, String>();
    }

    /** Records the survey; nothing is shown once the activity is gone. */
    public void survey() {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        shownSurveys.add(new Survey(clientId, endUserEmail, new HashMap<>(properties)));
    }

    public List<Survey> getShownSurveys() {
        return Collections.unmodifiableList(shownSurveys);
    }
}
