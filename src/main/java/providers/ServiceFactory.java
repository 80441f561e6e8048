package providers;

import Bg.d_2;
import Bg.e_2;

import intents.IntentDispatcher;

import javax.inject.Provider;

import yg.a_2;

/**
 * Builds a new SupportActionHandler on each get. Only the IntentDispatcher is resolved at that
 * point; the four untyped providers are passed through d_2.b.
 */
public final class ServiceFactory implements e_2 {
  private final Provider notifierProvider;

  private final Provider tokenProvider;

  private final Provider storeProvider;

  private final Provider clockProvider;

  private final Provider<IntentDispatcher> clientProvider;

  public ServiceFactory(Provider notifierProvider,
      Provider tokenProvider, Provider storeProvider,
      Provider clockProvider, Provider<IntentDispatcher> clientProvider) {
    this.notifierProvider = notifierProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider notifierProvider,
      Provider tokenProvider, Provider storeProvider,
      Provider clockProvider, Provider<IntentDispatcher> clientProvider) {
    return new ServiceFactory(notifierProvider, tokenProvider, storeProvider, clockProvider, clientProvider);
  }

  /**
   * Takes ready-made arguments, so a handler can be built without this factory.
   */
  public static SupportActionHandler newInstance(a_2 notifierProvider,
      a_2 tokenProvider, a_2 storeProvider, a_2 clockProvider,
      IntentDispatcher clientProvider) {
    return new SupportActionHandler(notifierProvider, tokenProvider, storeProvider, clockProvider, clientProvider);
  }

  @Override
  public SupportActionHandler get() {
    // The first four dependencies are handed over lazily
    return newInstance(d_2.b(notifierProvider), d_2.b(tokenProvider), d_2.b(storeProvider), d_2.b(clockProvider), clientProvider.get());
  }
}
