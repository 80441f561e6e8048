package W3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AnnotationSearcher on every get() from the current values of its providers.
 */
public final class AnnotationSearcher_Factory implements Factory<AnnotationSearcher> {
    private final Provider searchIndexProvider;

    public AnnotationSearcher_Factory(Provider searchIndexProvider) {
        this.searchIndexProvider = searchIndexProvider;
    }

    @Override
    public AnnotationSearcher get() {
        return new AnnotationSearcher(searchIndexProvider.get());
    }

    public static AnnotationSearcher_Factory create(Provider searchIndexProvider) {
        return new AnnotationSearcher_Factory(searchIndexProvider);
    }
}
