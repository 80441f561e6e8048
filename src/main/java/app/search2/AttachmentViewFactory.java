package app.search2;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new EventTimeRangeFormatter on each get(); the factory itself holds providers only.
 */
public final class AttachmentViewFactory implements Bg.Factory<EventTimeRangeFormatter> {
  /**
   * iconProvider and thumbnailProvider share the type Bl.a_2, so swapping them still compiles but
   * puts each in the wrong slot.
   */
  private final Provider<Bl.a_2> iconProvider;

  private final Provider<Bl.a_2> thumbnailProvider;

  private final Provider<zl.a_2> storageProvider;

  private final Provider<Context> contextProvider;

  public AttachmentViewFactory(Provider<Bl.a_2> iconProvider,
      Provider<Bl.a_2> thumbnailProvider, Provider<zl.a_2> storageProvider,
      Provider<Context> contextProvider) {
    this.iconProvider = iconProvider;
    this.thumbnailProvider = thumbnailProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static AttachmentViewFactory create(Provider<Bl.a_2> iconProvider,
      Provider<Bl.a_2> thumbnailProvider, Provider<zl.a_2> storageProvider,
      Provider<Context> contextProvider) {
    return new AttachmentViewFactory(iconProvider, thumbnailProvider, storageProvider, contextProvider);
  }

  /**
   * Order must stay icon, thumbnail, storage, context to match the constructor.
   */
  public static EventTimeRangeFormatter newInstance(Bl.a_2 iconFormatter,
      Bl.a_2 thumbnailFormatter, zl.a_2 storageSpaceUtil, Context context) {
    return new EventTimeRangeFormatter(iconFormatter, thumbnailFormatter, storageSpaceUtil, context);
  }

  @Override
  public EventTimeRangeFormatter get() {
    return newInstance(iconProvider.get(), thumbnailProvider.get(), storageProvider.get(), contextProvider.get());
  }
}
