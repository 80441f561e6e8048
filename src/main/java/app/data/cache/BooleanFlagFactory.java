/*
 * Supplies a boolean flag from SyncModels as a Dagger factory; create returns one shared instance,
 * held by a nested holder class.
 */
package app.data.cache;

public final class BooleanFlagFactory implements dagger.internal.Factory<Boolean> {
  public static BooleanFlagFactory create() {
    return BooleanFlagFactoryHolder.INSTANCE;
  }

  public static boolean provideBooleanFlag() {
    return SyncModels.INSTANCE.provideBooleanFlag();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result, so no null check is needed here.
    return Boolean.valueOf(provideBooleanFlag());
  }

  private static final class BooleanFlagFactoryHolder {
    private static final BooleanFlagFactory INSTANCE = new BooleanFlagFactory();
  }
}
