/*
 * Builds a MiriRaLoader from four providers. Each get() call pulls a MiriRaSections, SyncApi,
 * DateTimeFormatter and Clock and passes them to a new loader, so no loader is reused between
 * calls.
 */
package app.calsavo;

import dagger.internal.Factory;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.Clock;

import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory {
    private final Provider factoryProvider;
    private final Provider apiProvider;
    private final Provider dateFormatterProvider;
    private final Provider clockProvider;

    /**
     * Argument order must match newInstance: sections, API, formatter, then clock. create() passes
     * the providers through in that same order.
     */
    public SyncRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.factoryProvider = provider;
        this.apiProvider = provider2;
        this.dateFormatterProvider = provider3;
        this.clockProvider = provider4;
    }

    public static SyncRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new SyncRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static MiriRaLoader newInstance(MiriRaSections miriRaSections, SyncApi syncApi, DateTimeFormatter dateFormatter, Clock clock) {
        return new MiriRaLoader(miriRaSections, syncApi, dateFormatter, clock);
    }

    @Override
    public MiriRaLoader get() {
        // The providers are queried in argument order on every call. The casts are checked only
        // here, so a provider that yields another type fails with ClassCastException.
        return newInstance((MiriRaSections) this.factoryProvider.get(), (SyncApi) this.apiProvider.get(), (DateTimeFormatter) this.dateFormatterProvider.get(), (Clock) this.clockProvider.get());
    }
}
