/*
 * Factory for ViewFactoryU0 with no dependencies. create() returns one shared instance from a
 * nested holder class initialised on first use, while each get() builds a new ViewFactoryU0.
 */
package cybevel;

import dagger.internal.Factory;

public final class ViewFactoryProviderV0 implements Factory<ViewFactoryU0> {
  public static ViewFactoryProviderV0 create() {
    return InstanceHolder.get();
  }

  public static ViewFactoryU0 newInstance() {
    return new ViewFactoryU0();
  }

  @Override
  public ViewFactoryU0 get() {
    return newInstance();
  }

  private abstract static class InstanceHolder {
    private static final ViewFactoryProviderV0 INSTANCE = new ViewFactoryProviderV0();

    static ViewFactoryProviderV0 get() {
      return INSTANCE;
    }
  }
}
