package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Every get() calls SyncModels with the current Locale; no formatter is kept between calls.
 */
public final class SeptenaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public SeptenaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SeptenaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SeptenaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideSeptenaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideSeptenaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideSeptenaryLocale(localeProvider.get());
  }
}
