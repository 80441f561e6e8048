package meetingroom;

/**
 * Graph-only: built by AgendaSectionBuilder_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaSectionBuilder {
    private final Object agendaItemLoader;
    private final Object agendaCaches;
    private final Object agendaItemSorter;
    private final Object fileDownloader;

    public AgendaSectionBuilder(Object agendaItemLoader, Object agendaCaches, Object agendaItemSorter, Object fileDownloader) {
        this.agendaItemLoader = agendaItemLoader;
        this.agendaCaches = agendaCaches;
        this.agendaItemSorter = agendaItemSorter;
        this.fileDownloader = fileDownloader;
    }
}
