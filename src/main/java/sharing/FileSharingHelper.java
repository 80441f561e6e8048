package sharing;

/**
 * Graph-only: built by FileSharingHelperFactory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class FileSharingHelper {
    private final Object applicationContext;
    private final Object fileStore;

    public FileSharingHelper(Object applicationContext, Object fileStore) {
        this.applicationContext = applicationContext;
        this.fileStore = fileStore;
    }
}
