/*
 * Dagger Factory for ToolbarViewFactory. It stores the DateTimeFormatter Provider unchecked and
 * passes it, unresolved, to a new ToolbarViewFactory on every get(). A null Provider fails only in
 * that constructor.
 */
package cybevel;

import org.threeten.bp.format.DateTimeFormatter;

import javax.inject.Provider;

public final class ToolbarViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<DateTimeFormatter> presenterProvider;

  public ToolbarViewFactoryFactory(Provider<DateTimeFormatter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToolbarViewFactory get() {
    return newInstance(presenterProvider);
  }

  /**
   * Static form of the constructor.
   */
  public static ToolbarViewFactoryFactory create(Provider<DateTimeFormatter> presenterProvider) {
    return new ToolbarViewFactoryFactory(presenterProvider);
  }

  /**
   * Builds directly; get() delegates here.
   */
  public static ToolbarViewFactory newInstance(Provider<DateTimeFormatter> presenterProvider) {
    return new ToolbarViewFactory(presenterProvider);
  }
}
