package mainactivity;

/**
 * Graph-only: built by ProvideDocumentControllerFactory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DocumentController {
    private final Object activityInstance;
    private final Object documentControllerImpl;
    private final Object applicationContext;
    private final Object dispatchers;

    public DocumentController(Object activityInstance, Object documentControllerImpl, Object applicationContext, Object dispatchers) {
        this.activityInstance = activityInstance;
        this.documentControllerImpl = documentControllerImpl;
        this.applicationContext = applicationContext;
        this.dispatchers = dispatchers;
    }
}
