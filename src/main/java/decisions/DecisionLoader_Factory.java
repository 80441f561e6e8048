/*
 * Creates HistoryItemMapper objects from two threetenbp clocks and two date formatters. The
 * providers are untyped, so get() casts each value to the type the constructor expects.
 * newInstance builds the mapper directly from values the caller already holds.
 */
package decisions;

import app.mirira.history.HistoryItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HistoryItemMapper from its providers; each get() asks them again for a new one.
 */
public final class DecisionLoader_Factory implements Factory {
    /**
     * The two Clock providers share a type, and so do the two formatter providers, so the compiler
     * cannot catch a swap within a pair; the zoned one always comes first.
     */
    private final Provider zonedClockProvider;
    private final Provider utcClockProvider;
    private final Provider fullDateFormatterProvider;
    private final Provider dateFormatterProvider;

    public DecisionLoader_Factory(Provider zonedClockProvider, Provider utcClockProvider, Provider fullDateFormatterProvider, Provider dateFormatterProvider) {
        this.zonedClockProvider = zonedClockProvider;
        this.utcClockProvider = utcClockProvider;
        this.fullDateFormatterProvider = fullDateFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public HistoryItemMapper get() {
        // A provider that yields some other type fails here with ClassCastException, on each get()
        // rather than when the factory is created.
        return newInstance((org.threeten.bp.Clock) zonedClockProvider.get(), (org.threeten.bp.Clock) utcClockProvider.get(), (org.threeten.bp.format.DateTimeFormatter) fullDateFormatterProvider.get(), (org.threeten.bp.format.DateTimeFormatter) dateFormatterProvider.get());
    }

    public static DecisionLoader_Factory create(Provider zonedClockProvider, Provider utcClockProvider, Provider fullDateFormatterProvider, Provider dateFormatterProvider) {
        return new DecisionLoader_Factory(zonedClockProvider, utcClockProvider, fullDateFormatterProvider, dateFormatterProvider);
    }

    public static HistoryItemMapper newInstance(org.threeten.bp.Clock zonedClock, org.threeten.bp.Clock utcClock, org.threeten.bp.format.DateTimeFormatter fullDateFormatter, org.threeten.bp.format.DateTimeFormatter dateFormatter) {
        return new HistoryItemMapper(zonedClock, utcClock, fullDateFormatter, dateFormatter);
    }
}
