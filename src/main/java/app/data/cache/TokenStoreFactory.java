/*
 * Creates a ReportSender from two Strings and a Context through SyncModels.provideTokenStore, as a
 * Dagger factory; get reads all three providers on each call and passes their values straight to
 * the static provide method.
 */
package app.data.cache;

import android.content.Context;

import javax.inject.Provider;

import report.ReportSender;

public final class TokenStoreFactory implements dagger.internal.Factory<ReportSender> {
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<Context> contextProvider;

  /**
   * Both String providers have the same type, so the compiler cannot catch them being swapped;
   * their position alone decides which value becomes first and which becomes second.
   */
  public TokenStoreFactory(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Context> contextProvider) {
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.contextProvider = contextProvider;
  }

  public static TokenStoreFactory create(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Context> contextProvider) {
    return new TokenStoreFactory(firstStringProvider, secondStringProvider, contextProvider);
  }

  public static ReportSender provideTokenStore(String first, String second, Context context) {
    // Returned as SyncModels gives it, without the dagger.internal.Preconditions.checkNotNullFromProvides call most sibling factories make.
    return SyncModels.INSTANCE.provideTokenStore(first, second, context);
  }

  @Override
  public ReportSender get() {
    return provideTokenStore(firstStringProvider.get(), secondStringProvider.get(), contextProvider.get());
  }
}
