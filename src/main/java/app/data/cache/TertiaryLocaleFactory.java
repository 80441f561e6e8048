/*
 * Maps a Locale to a DateTimeFormatter through SyncModels.provideTertiaryLocale, as a Dagger
 * factory whose get reads the Locale from its provider on each call.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class TertiaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public TertiaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static TertiaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new TertiaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideTertiaryLocale(Locale locale) {
    // Throws when SyncModels returns null, so callers of get always receive a formatter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideTertiaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideTertiaryLocale(localeProvider.get());
  }
}
