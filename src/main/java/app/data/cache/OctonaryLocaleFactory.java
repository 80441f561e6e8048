package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Follows the numbered locale factory pattern; only the SyncModels method named here sets the
 * result.
 */
public final class OctonaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public OctonaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static OctonaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new OctonaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideOctonaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideOctonaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideOctonaryLocale(localeProvider.get());
  }
}
