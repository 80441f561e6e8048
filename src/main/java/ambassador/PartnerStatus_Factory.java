/*
 * Wraps Android SharedPreferences in ParticipantPreferences: get() reads the one provider, casts
 * its value and passes it to newInstance, which callers holding a SharedPreferences can call
 * themselves.
 */
package ambassador;

import android.content.SharedPreferences;
import app.prefs.ParticipantPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ParticipantPreferences over the shared preferences; each get() builds a new one.
 */
public final class PartnerStatus_Factory implements Factory {
    /**
     * Must yield android.content.SharedPreferences; anything else makes get() throw
     * ClassCastException.
     */
    private final Provider sharedPreferencesProvider;

    public PartnerStatus_Factory(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ParticipantPreferences get() {
        return newInstance((SharedPreferences) sharedPreferencesProvider.get());
    }

    public static PartnerStatus_Factory create(Provider sharedPreferencesProvider) {
        return new PartnerStatus_Factory(sharedPreferencesProvider);
    }

    public static ParticipantPreferences newInstance(SharedPreferences sharedPreferences) {
        return new ParticipantPreferences(sharedPreferences);
    }
}
