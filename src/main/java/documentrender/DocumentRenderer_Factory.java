/*
 * Creates SearchInteractor objects, each from a Context drawn from the single provider.
 */
package documentrender;

import android.content.Context;
import app.document2.SearchInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SearchInteractor from its providers; each get() asks them again for a new one.
 */
public final class DocumentRenderer_Factory implements Factory {
    private final Provider contextProvider;

    public DocumentRenderer_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SearchInteractor get() {
        // The untyped provider's value is cast to Context here, so a value of another type throws
        // ClassCastException on this call.
        return newInstance((Context) contextProvider.get());
    }

    public static DocumentRenderer_Factory create(Provider contextProvider) {
        return new DocumentRenderer_Factory(contextProvider);
    }

    /**
     * Builds the object without the provider, for callers that already hold a Context.
     */
    public static SearchInteractor newInstance(Context context) {
        return new SearchInteractor(context);
    }
}
