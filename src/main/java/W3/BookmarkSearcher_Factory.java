package W3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new BookmarkSearcher on every get() from the current values of its providers.
 */
public final class BookmarkSearcher_Factory implements Factory<BookmarkSearcher> {
    private final Provider searchIndexProvider;

    public BookmarkSearcher_Factory(Provider searchIndexProvider) {
        this.searchIndexProvider = searchIndexProvider;
    }

    @Override
    public BookmarkSearcher get() {
        return new BookmarkSearcher(searchIndexProvider.get());
    }

    public static BookmarkSearcher_Factory create(Provider searchIndexProvider) {
        return new BookmarkSearcher_Factory(searchIndexProvider);
    }
}
