package cybevel;

/**
 * Takes no arguments and returns no result, so a lambda or method reference fits.
 */
public interface RefreshListener {

    /**
     * Called when a refresh is requested
     */
    void onRefresh();
}
