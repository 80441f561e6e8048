package document;

/**
 * Graph-only: built by DocumentControllerImplFactory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentControllerImpl {
    private final Object fragmentManager;
    private final Object layoutInflater;
    private final Object windowManager;
    private final Object resources;
    private final Object fileSharingHelper;

    public DocumentControllerImpl(Object fragmentManager, Object layoutInflater, Object windowManager, Object resources, Object fileSharingHelper) {
        this.fragmentManager = fragmentManager;
        this.layoutInflater = layoutInflater;
        this.windowManager = windowManager;
        this.resources = resources;
        this.fileSharingHelper = fileSharingHelper;
    }
}
