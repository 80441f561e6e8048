/*
 * Produces a new PromptInfoFactory on every get(), built from the Context that its one provider
 * returns at that moment.
 */
package filepreview;

import android.content.Context;
import app.biometric.PromptInfoFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PromptInfoFactory from its providers; each get() asks them again for a new one.
 */
public final class PreviewResources_Factory implements Factory {
    private final Provider contextProvider;

    public PreviewResources_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PromptInfoFactory get() {
        // The unchecked cast throws ClassCastException if the provider returns something other
        // than a Context.
        return newInstance((Context) contextProvider.get());
    }

    public static PreviewResources_Factory create(Provider contextProvider) {
        return new PreviewResources_Factory(contextProvider);
    }

    /**
     * Direct path for a Context that is already resolved.
     */
    public static PromptInfoFactory newInstance(Context context) {
        return new PromptInfoFactory(context);
    }
}
