/*
 * Factory for ViewFactoryW with no dependencies. create() returns one shared instance from a
 * nested holder class initialised on first use, while each get() builds a new ViewFactoryW.
 */
package cybevel;

import dagger.internal.Factory;

public final class ViewFactoryProviderX implements Factory<ViewFactoryW> {
  public static ViewFactoryProviderX create() {
    return InstanceHolder.get();
  }

  public static ViewFactoryW newInstance() {
    return new ViewFactoryW();
  }

  @Override
  public ViewFactoryW get() {
    return newInstance();
  }

  private abstract static class InstanceHolder {
    private static final ViewFactoryProviderX INSTANCE = new ViewFactoryProviderX();

    static ViewFactoryProviderX get() {
      return INSTANCE;
    }
  }
}
