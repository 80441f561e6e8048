package cybevel;

import app.format.DateFormatter;

import javax.inject.Provider;

/**
 * Wraps one provider. Each get() makes a new ToolbarViewFactory, whose constructor rejects a null
 * provider at index 1.
 */
public final class ToolbarViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<DateFormatter> presenterProvider;

  public ToolbarViewFactoryFactory(Provider<DateFormatter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToolbarViewFactory get() {
    return newInstance(presenterProvider);
  }

  public static ToolbarViewFactoryFactory create(Provider<DateFormatter> presenterProvider) {
    return new ToolbarViewFactoryFactory(presenterProvider);
  }

  public static ToolbarViewFactory newInstance(Provider<DateFormatter> presenterProvider) {
    return new ToolbarViewFactory(presenterProvider);
  }
}
