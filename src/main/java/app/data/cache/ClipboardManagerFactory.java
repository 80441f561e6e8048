/*
 * Wraps SyncModels.provideClipboardManager as a Dagger factory: get pulls a Context from the
 * injected provider and passes it to the static provide method, which callers can also use without
 * a factory instance.
 */
package app.data.cache;

import android.content.ClipboardManager;
import android.content.Context;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements dagger.internal.Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public ClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new ClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // The value is returned exactly as SyncModels gives it, without the dagger.internal.Preconditions.checkNotNullFromProvides call the sibling
    // factories make.
    return SyncModels.INSTANCE.provideClipboardManager(context);
  }

  @Override
  public ClipboardManager get() {
    // The provider is queried again on each get; this factory caches nothing between calls.
    return provideClipboardManager(contextProvider.get());
  }
}
