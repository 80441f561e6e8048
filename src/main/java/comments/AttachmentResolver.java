package comments;

/**
 * Graph-only: built by AttachmentResolver_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AttachmentResolver {
    private final Object commentVisibility;
    private final Object attachmentRepository;
    private final Object dispatchers;
    private final Object agendaRepository;

    public AttachmentResolver(Object commentVisibility, Object attachmentRepository, Object dispatchers, Object agendaRepository) {
        this.commentVisibility = commentVisibility;
        this.attachmentRepository = attachmentRepository;
        this.dispatchers = dispatchers;
        this.agendaRepository = agendaRepository;
    }
}
