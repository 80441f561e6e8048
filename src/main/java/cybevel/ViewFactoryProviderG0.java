/*
 * Factory for ViewFactoryF0. It stores the AgendaItemFormatter provider and passes it, unresolved,
 * to a new ViewFactoryF0 on each get(). Null checking happens in that constructor.
 */
package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderG0 implements Factory<ViewFactoryF0> {
  private final Provider<AgendaItemFormatter> agendaItemFormatterProvider;

  public ViewFactoryProviderG0(final Provider<AgendaItemFormatter> agendaItemFormatterProvider) {
    this.agendaItemFormatterProvider = agendaItemFormatterProvider;
  }

  public static ViewFactoryProviderG0 create(
      final Provider<AgendaItemFormatter> agendaItemFormatterProvider) {
    return new ViewFactoryProviderG0(agendaItemFormatterProvider);
  }

  /**
   * Builds the view factory around the given provider without calling it.
   */
  public static ViewFactoryF0 newInstance(
      final Provider<AgendaItemFormatter> agendaItemFormatterProvider) {
    return new ViewFactoryF0(agendaItemFormatterProvider);
  }

  @Override
  public ViewFactoryF0 get() {
    return newInstance(agendaItemFormatterProvider);
  }
}
