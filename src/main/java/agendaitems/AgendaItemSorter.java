package agendaitems;

/**
 * Graph-only: built by AgendaItemSorter_Factory for AppComponent2; nothing in the tree uses it yet.
 */
public final class AgendaItemSorter {
}
