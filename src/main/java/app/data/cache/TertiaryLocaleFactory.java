package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Every get() reads the Locale provider afresh, so a changed Locale gives a freshly built
 * formatter.
 */
public final class TertiaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public TertiaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static TertiaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new TertiaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideTertiaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideTertiaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideTertiaryLocale(localeProvider.get());
  }
}
