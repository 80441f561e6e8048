/*
 * Factory for ViewFactoryZ with no dependencies. create() returns one shared instance from a
 * nested holder class initialised on first use, while each get() builds a new ViewFactoryZ.
 */
package cybevel;

import dagger.internal.Factory;

public final class ViewFactoryProviderA0 implements Factory<ViewFactoryZ> {
  public static ViewFactoryProviderA0 create() {
    return InstanceHolder.get();
  }

  public static ViewFactoryZ newInstance() {
    return new ViewFactoryZ();
  }

  @Override
  public ViewFactoryZ get() {
    return newInstance();
  }

  private abstract static class InstanceHolder {
    private static final ViewFactoryProviderA0 INSTANCE = new ViewFactoryProviderA0();

    static ViewFactoryProviderA0 get() {
      return INSTANCE;
    }
  }
}
