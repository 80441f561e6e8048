/*
 * Dependency-injection factory for SupportActionHandler that takes five providers at construction.
 * create is a static shortcut to the constructor, and newInstance lets callers that already hold
 * Lazy wrappers and a LogSenderFactory build the handler directly.
 */
package providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import intents.LogSenderFactory;

import javax.inject.Provider;

import dagger.Lazy;

/**
 * Builds a new SupportActionHandler on each get. Only the LogSenderFactory is resolved at that
 * point; the four untyped providers are passed through DoubleCheck.lazy.
 */
public final class ServiceFactory implements Factory {
  private final Provider notifierProvider;

  private final Provider tokenProvider;

  private final Provider storeProvider;

  private final Provider clockProvider;

  private final Provider<LogSenderFactory> clientProvider;

  public ServiceFactory(Provider notifierProvider,
      Provider tokenProvider, Provider storeProvider,
      Provider clockProvider, Provider<LogSenderFactory> clientProvider) {
    this.notifierProvider = notifierProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider notifierProvider,
      Provider tokenProvider, Provider storeProvider,
      Provider clockProvider, Provider<LogSenderFactory> clientProvider) {
    return new ServiceFactory(notifierProvider, tokenProvider, storeProvider, clockProvider, clientProvider);
  }

  /**
   * Only the log sender is resolved before construction. The other four are resolved when the
   * handler first calls get on them, so a failure in one of those four providers surfaces at first
   * use, not when the handler is built.
   */
  public static SupportActionHandler newInstance(Lazy notifierProvider,
      Lazy tokenProvider, Lazy storeProvider, Lazy clockProvider,
      LogSenderFactory clientProvider) {
    return new SupportActionHandler(notifierProvider, tokenProvider, storeProvider, clockProvider, clientProvider);
  }

  @Override
  public SupportActionHandler get() {
    // The first four dependencies are handed over lazily
    return newInstance(DoubleCheck.lazy(notifierProvider), DoubleCheck.lazy(tokenProvider), DoubleCheck.lazy(storeProvider), DoubleCheck.lazy(clockProvider), clientProvider.get());
  }
}
