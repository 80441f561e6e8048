/*
 * Maps a Locale to a DateTimeFormatter through SyncModels.providePrimaryLocale, as a Dagger
 * factory; each get reads the Locale provider and calls the static provide method.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class PrimaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public PrimaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static PrimaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new PrimaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter providePrimaryLocale(Locale locale) {
    // A null formatter from SyncModels raises an exception here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.providePrimaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return providePrimaryLocale(localeProvider.get());
  }
}
