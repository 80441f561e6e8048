package callmodule;

/**
 * Graph-only: the type of VideoCallActivitySubcomponentImpl's callModule field; nothing in the tree uses it yet.
 */
public final class VideoCallModule {
}
