/*
 * Holds four raw providers and on each get() reads all of them, in a fixed order, into the four
 * Object parameters of the AttachmentResolver constructor. Nothing is cached, so every call builds
 * a separate resolver.
 */
package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AttachmentResolver on every get() from the current values of its providers.
 */
public final class AttachmentResolver_Factory implements Factory<AttachmentResolver> {
    /**
     * Raw providers return plain Object, so no type is checked when values reach the resolver.
     */
    private final Provider commentVisibilityProvider;
    private final Provider attachmentRepositoryProvider;
    private final Provider dispatchersProvider;
    private final Provider agendaRepositoryProvider;

    public AttachmentResolver_Factory(Provider commentVisibilityProvider, Provider attachmentRepositoryProvider, Provider dispatchersProvider, Provider agendaRepositoryProvider) {
        this.commentVisibilityProvider = commentVisibilityProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.agendaRepositoryProvider = agendaRepositoryProvider;
    }

    @Override
    public AttachmentResolver get() {
        // All four parameters are Object, so swapping two arguments would still compile; the order
        // must stay commentVisibility, attachmentRepository, dispatchers, agendaRepository.
        return new AttachmentResolver(commentVisibilityProvider.get(), attachmentRepositoryProvider.get(), dispatchersProvider.get(), agendaRepositoryProvider.get());
    }

    /**
     * Stores the providers without checks; a null one fails with a NullPointerException only when
     * get() calls it.
     */
    public static AttachmentResolver_Factory create(Provider commentVisibilityProvider, Provider attachmentRepositoryProvider, Provider dispatchersProvider, Provider agendaRepositoryProvider) {
        return new AttachmentResolver_Factory(commentVisibilityProvider, attachmentRepositoryProvider, dispatchersProvider, agendaRepositoryProvider);
    }
}
