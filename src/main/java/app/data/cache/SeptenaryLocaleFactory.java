/*
 * Produces a DateTimeFormatter from a Locale through SyncModels.provideSeptenaryLocale, as a
 * Dagger factory whose get queries the Locale provider on every call.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class SeptenaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public SeptenaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SeptenaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SeptenaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideSeptenaryLocale(Locale locale) {
    // checkNotNullFromProvides turns a null SyncModels result into an exception rather than
    // returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideSeptenaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideSeptenaryLocale(localeProvider.get());
  }
}
