package E5;

/**
 * Graph-only: built by SearchApi_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SearchApi {
    private final Object apiService;
    private final Object connectivity;

    public SearchApi(Object apiService, Object connectivity) {
        this.apiService = apiService;
        this.connectivity = connectivity;
    }
}
