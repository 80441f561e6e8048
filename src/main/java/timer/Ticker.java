package timer;

/**
 * Graph-only: built by Ticker_Factory for AppComponent2; nothing in the tree uses it yet.
 */
public final class Ticker {
}
