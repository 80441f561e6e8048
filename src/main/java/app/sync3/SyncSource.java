package app.sync3;

/**
 * A local source that the sync fills and the screens read from.
 */
public interface SyncSource {
}
