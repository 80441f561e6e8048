package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Identical in shape to the other locale factories; only provideQuaternaryLocale sets what it
 * returns.
 */
public final class QuaternaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public QuaternaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static QuaternaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new QuaternaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideQuaternaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideQuaternaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideQuaternaryLocale(localeProvider.get());
  }
}
