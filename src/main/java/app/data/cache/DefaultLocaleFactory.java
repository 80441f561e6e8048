package app.data.cache;

import java.util.Locale;

public final class DefaultLocaleFactory implements Bg.e_2<Locale> {
  public static DefaultLocaleFactory create() {
    return DefaultLocaleFactoryHolder.INSTANCE;
  }

  /**
   * Lacking any input, this returns whatever SyncModels gives at the time of each call.
   */
  public static Locale provideDefaultLocale() {
    return Bg.i_2.d(SyncModels.INSTANCE.provideDefaultLocale());
  }

  @Override
  public Locale get() {
    return provideDefaultLocale();
  }

  private static final class DefaultLocaleFactoryHolder {
    private static final DefaultLocaleFactory INSTANCE = new DefaultLocaleFactory();
  }
}
