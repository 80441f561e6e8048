/*
 * Dagger factory for EventTimeRangeFormatter, which is built from two threeten DateTimeFormatter
 * instances, a threeten Clock and an Android Context. Each get() reads all four providers in
 * constructor order and returns a new formatter. newInstance builds one from values that are
 * already at hand.
 */
package app.search2;

import android.content.Context;

import javax.inject.Provider;

public final class AttachmentViewFactory implements dagger.internal.Factory<EventTimeRangeFormatter> {
  /**
   * iconProvider and thumbnailProvider share the type org.threeten.bp.format.DateTimeFormatter, so swapping them still compiles but
   * puts each in the wrong slot.
   */
  private final Provider<org.threeten.bp.format.DateTimeFormatter> iconProvider;

  private final Provider<org.threeten.bp.format.DateTimeFormatter> thumbnailProvider;

  /**
   * The Clock supplied here fills the constructor's third parameter, which newInstance names
   * storageSpaceUtil.
   */
  private final Provider<org.threeten.bp.Clock> storageProvider;

  private final Provider<Context> contextProvider;

  public AttachmentViewFactory(Provider<org.threeten.bp.format.DateTimeFormatter> iconProvider,
      Provider<org.threeten.bp.format.DateTimeFormatter> thumbnailProvider, Provider<org.threeten.bp.Clock> storageProvider,
      Provider<Context> contextProvider) {
    this.iconProvider = iconProvider;
    this.thumbnailProvider = thumbnailProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static AttachmentViewFactory create(Provider<org.threeten.bp.format.DateTimeFormatter> iconProvider,
      Provider<org.threeten.bp.format.DateTimeFormatter> thumbnailProvider, Provider<org.threeten.bp.Clock> storageProvider,
      Provider<Context> contextProvider) {
    return new AttachmentViewFactory(iconProvider, thumbnailProvider, storageProvider, contextProvider);
  }

  /**
   * Takes the same four values in constructor order and does no null checks of its own.
   */
  public static EventTimeRangeFormatter newInstance(org.threeten.bp.format.DateTimeFormatter iconFormatter,
      org.threeten.bp.format.DateTimeFormatter thumbnailFormatter, org.threeten.bp.Clock storageSpaceUtil, Context context) {
    return new EventTimeRangeFormatter(iconFormatter, thumbnailFormatter, storageSpaceUtil, context);
  }

  @Override
  public EventTimeRangeFormatter get() {
    // Each provider is read once per call, left to right, so every get() yields a distinct
    // EventTimeRangeFormatter even when the providers return shared objects.
    return newInstance(iconProvider.get(), thumbnailProvider.get(), storageProvider.get(), contextProvider.get());
  }
}
