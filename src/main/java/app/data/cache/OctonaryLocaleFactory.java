/*
 * Turns a Locale into a threetenbp DateTimeFormatter through SyncModels.provideOctonaryLocale, as
 * a Dagger factory; get reads the Locale from its provider on every call.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class OctonaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public OctonaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static OctonaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new OctonaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideOctonaryLocale(Locale locale) {
    // checkNotNullFromProvides throws when SyncModels returns null, so no null formatter is
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideOctonaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideOctonaryLocale(localeProvider.get());
  }
}
