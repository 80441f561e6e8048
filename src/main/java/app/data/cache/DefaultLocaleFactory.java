/*
 * Supplies the Locale given by SyncModels.provideDefaultLocale through one shared factory
 * instance, which the nested holder class creates on the first call to create.
 */
package app.data.cache;

import java.util.Locale;

public final class DefaultLocaleFactory implements dagger.internal.Factory<Locale> {
  public static DefaultLocaleFactory create() {
    return DefaultLocaleFactoryHolder.INSTANCE;
  }

  public static Locale provideDefaultLocale() {
    // Rejects a null Locale by throwing.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideDefaultLocale());
  }

  @Override
  public Locale get() {
    return provideDefaultLocale();
  }

  private static final class DefaultLocaleFactoryHolder {
    private static final DefaultLocaleFactory INSTANCE = new DefaultLocaleFactory();
  }
}
