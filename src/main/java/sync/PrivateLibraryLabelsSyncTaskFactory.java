package sync;

/**
 * Base type that ui.KeyPairHandle narrows; no caller uses a member of it, so it declares none.
 */
public interface PrivateLibraryLabelsSyncTaskFactory {
}
