/*
 * Dagger Factory for ContentViewFactory. The three Providers are stored unchecked and passed on as
 * Providers, so resolution waits until a holder is created. A null Provider fails only inside
 * ContentViewFactory's constructor.
 */
package cybevel;

import app.ui.meetings.DateRangeFormatter;

import javax.inject.Provider;

import videocall.jitsi.JitsiUrlMatcher;

public final class ContentViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<DateRangeFormatter> presenterProvider;

  private final Provider<kotlin.Lazy> sessionProvider;

  private final Provider<JitsiUrlMatcher> clockProvider;

  public ContentViewFactoryFactory(
      Provider<DateRangeFormatter> presenterProvider,
      Provider<kotlin.Lazy> sessionProvider,
      Provider<JitsiUrlMatcher> clockProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ContentViewFactory get() {
    // Builds a new ContentViewFactory on every call; all of them share these Providers.
    return newInstance(presenterProvider, sessionProvider, clockProvider);
  }

  /**
   * Gives the same result as the constructor, as a static entry point.
   */
  public static ContentViewFactoryFactory create(
      Provider<DateRangeFormatter> presenterProvider,
      Provider<kotlin.Lazy> sessionProvider,
      Provider<JitsiUrlMatcher> clockProvider) {
    return new ContentViewFactoryFactory(presenterProvider, sessionProvider, clockProvider);
  }

  /**
   * Used by get(); callers may also use it to build a ContentViewFactory without a Factory object.
   */
  public static ContentViewFactory newInstance(
      Provider<DateRangeFormatter> presenterProvider,
      Provider<kotlin.Lazy> sessionProvider,
      Provider<JitsiUrlMatcher> clockProvider) {
    return new ContentViewFactory(presenterProvider, sessionProvider, clockProvider);
  }
}
