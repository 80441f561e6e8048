package search;

/**
 * Graph-only: one of the application component's modules (AppComponent2 takes it in its constructor); it provides nothing
 * that any class of the app reads.
 */
public final class SearchModule {
}
