package W3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new PageSearcher on every get() from the current values of its providers.
 */
public final class PageSearcher_Factory implements Factory<PageSearcher> {
    private final Provider searchIndexProvider;

    public PageSearcher_Factory(Provider searchIndexProvider) {
        this.searchIndexProvider = searchIndexProvider;
    }

    @Override
    public PageSearcher get() {
        return new PageSearcher(searchIndexProvider.get());
    }

    public static PageSearcher_Factory create(Provider searchIndexProvider) {
        return new PageSearcher_Factory(searchIndexProvider);
    }
}
