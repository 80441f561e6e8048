/*
 * Adapts the module's provideMainDatabase into a Dagger factory. The constructor stores one
 * provider per dependency. Each get() resolves all of them and passes the values to the static
 * provide, which calls the module once with the values in a fixed order and rejects a null result.
 * create, the constructor, provide and get all list the dependencies in the same sequence. Keeping
 * those four lists in step is the main rule for anyone editing this class.
 */
package di.room;

import ch.velsator.boardroom.core.endpoint.EndpointHolder;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.keystore.MasterKeyLoader;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import javax.inject.Provider;

/**
 * Supplies the Deferred from provideMainDatabase. It takes eleven dependencies, and
 * several of them share a type.
 */
public final class MainDatabaseFactory implements Factory<Deferred> {
    private final RoomRepositoryModule module;
    /**
     * Context, EndpointHolder and MasterKeyLoader each appear only once, so these three cannot be
     * confused with the other inputs by type.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EndpointHolder> endpointProvider;
    private final Provider<MasterKeyLoader> keyLoaderProvider;
    /**
     * There are two CompletableDeferred providers, scope1 and scope2, and four raw JsonAdapter providers.
     * Only their positions tell them apart, so reordering any of them compiles silently and hands
     * the module the wrong value.
     */
    private final Provider<CompletableDeferred> scope1Provider;
    /**
     * This provider sits between the first CompletableDeferred and the four JsonAdapter providers.
     * Its value becomes the module's fifth argument.
     */
    private final Provider<SchedulerProvider> schedProvider;
    private final Provider<JsonAdapter> adapter1Provider;
    private final Provider<JsonAdapter> adapter2Provider;
    private final Provider<JsonAdapter> adapter3Provider;
    private final Provider<JsonAdapter> adapter4Provider;
    private final Provider<CompletableDeferred> scope2Provider;
    private final Provider<SharedPreferences> prefsProvider;

    /**
     * The parameter order matches the field order and the module's argument order. Each of the
     * eleven providers fills the field of the same name.
     */
    public MainDatabaseFactory(RoomRepositoryModule module,
                         Provider<Context> contextProvider, Provider<EndpointHolder> endpointProvider,
                         Provider<MasterKeyLoader> keyLoaderProvider,
                         Provider<CompletableDeferred> scope1Provider, Provider<SchedulerProvider> schedProvider,
                         Provider<JsonAdapter> adapter1Provider, Provider<JsonAdapter> adapter2Provider,
                         Provider<JsonAdapter> adapter3Provider, Provider<JsonAdapter> adapter4Provider,
                         Provider<CompletableDeferred> scope2Provider, Provider<SharedPreferences> prefsProvider) {
        this.module = module;
        this.contextProvider = contextProvider; this.endpointProvider = endpointProvider;
        this.keyLoaderProvider = keyLoaderProvider; this.scope1Provider = scope1Provider;
        this.schedProvider = schedProvider;
        this.adapter1Provider = adapter1Provider; this.adapter2Provider = adapter2Provider;
        this.adapter3Provider = adapter3Provider; this.adapter4Provider = adapter4Provider;
        this.scope2Provider = scope2Provider; this.prefsProvider = prefsProvider;
    }

    /**
     * Counting module as argument 1, argument n here ends up as the module's argument n minus 1.
     * For example, scope1Provider is the 5th argument here and the 4th value given to
     * provideMainDatabase, and scope2Provider is the 11th here and the 10th there.
     */
    public static MainDatabaseFactory create(RoomRepositoryModule module,
                                       Provider<Context> contextProvider, Provider<EndpointHolder> endpointProvider,
                                       Provider<MasterKeyLoader> keyLoaderProvider, Provider<CompletableDeferred> scope1Provider,
                                       Provider<SchedulerProvider> schedProvider, Provider<JsonAdapter> adapter1Provider,
                                       Provider<JsonAdapter> adapter2Provider, Provider<JsonAdapter> adapter3Provider,
                                       Provider<JsonAdapter> adapter4Provider,
                                       Provider<CompletableDeferred> scope2Provider,
                                       Provider<SharedPreferences> prefsProvider) {
        return new MainDatabaseFactory(module, contextProvider, endpointProvider, keyLoaderProvider, scope1Provider,
            schedProvider, adapter1Provider, adapter2Provider, adapter3Provider, adapter4Provider, scope2Provider,
            prefsProvider);
    }

    public static Deferred provide(RoomRepositoryModule module,
                                            Context ctx, EndpointHolder ep, MasterKeyLoader key,
                                            CompletableDeferred scope1, SchedulerProvider sched,
                                            JsonAdapter adapter1, JsonAdapter adapter2,
                                            JsonAdapter adapter3, JsonAdapter adapter4,
                                            CompletableDeferred scope2, SharedPreferences prefs) {
        // checkNotNull throws NullPointerException if provideMainDatabase returns null, so a
        // returned Deferred is never null.
        return Preconditions.checkNotNull(
            module.provideMainDatabase(ctx, ep, key, scope1, sched, adapter1, adapter2, adapter3, adapter4, scope2,
                prefs));
    }

    @Override
    public Deferred get() {
        // The eleven providers are read left to right, from context to prefs, on every call. Any
        // provider with side effects runs in that order. No database Deferred is cached here, so
        // each get() calls the module again.
        return provide(module, contextProvider.get(), endpointProvider.get(), keyLoaderProvider.get(),
            scope1Provider.get(), schedProvider.get(), adapter1Provider.get(), adapter2Provider.get(),
            adapter3Provider.get(), adapter4Provider.get(), scope2Provider.get(), prefsProvider.get());
    }
}
