/*
 * Creates AppVersionProvider objects from an Android Context provider. get() reads and casts the
 * context, then newInstance constructs the version provider from it.
 */
package meetingfilter;

import android.content.Context;
import app.updates.AppVersionProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AppVersionProvider from its providers; each get() asks them again for a new one.
 */
public final class MeetingFilterDefaults_Factory implements Factory {
    private final Provider contextProvider;

    public MeetingFilterDefaults_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppVersionProvider get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // Context.
        return newInstance((Context) contextProvider.get());
    }

    public static MeetingFilterDefaults_Factory create(Provider contextProvider) {
        return new MeetingFilterDefaults_Factory(contextProvider);
    }

    public static AppVersionProvider newInstance(Context context) {
        return new AppVersionProvider(context);
    }
}
