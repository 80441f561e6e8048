package app.ralveren;

/**
 * Graph-only: built by DateFormatter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DateFormatter {
    private final Object stringResolver;
    private final Object locale;
    private final Object dispatcher;

    public DateFormatter(Object stringResolver, Object locale, Object dispatcher) {
        this.stringResolver = stringResolver;
        this.locale = locale;
        this.dispatcher = dispatcher;
    }
}
