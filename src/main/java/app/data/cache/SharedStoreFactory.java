/*
 * Builds a SharedStore for a Context through SyncModels.provideSharedStore, as a Dagger factory;
 * get reads the Context provider on every call and caches nothing.
 */
package app.data.cache;

import android.content.Context;

import javax.inject.Provider;

import store.SharedStore;

public final class SharedStoreFactory implements dagger.internal.Factory<SharedStore> {
  private final Provider<Context> contextProvider;

  public SharedStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedStoreFactory create(Provider<Context> contextProvider) {
    return new SharedStoreFactory(contextProvider);
  }

  public static SharedStore provideSharedStore(Context context) {
    // A null store from SyncModels is rejected with an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideSharedStore(context));
  }

  @Override
  public SharedStore get() {
    return provideSharedStore(contextProvider.get());
  }
}
