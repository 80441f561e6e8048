/*
 * Builds ExpandableDocumentHolder instances for a list adapter. The caller supplies the view type,
 * inflater and parent, and five providers supply a MeetingDocumentHandler, HasLifecycle,
 * SchedulerProvider, SyncableImageLoader and ItemGroup. Providers are null-checked once at
 * construction. createHolder forwards to createItem, which calls every provider again for each
 * holder and null-checks the values.
 */
package app.factories;

import app.di.factory.SyncableImageLoader;
import app.list.decor.AutoFactory;
import app.list.decor.ItemGroup;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

public final class MeetingItemFactory implements AutoFactory {
  private final Provider dataProvider;

  private final Provider metaProvider;

  private final Provider ownerProvider;

  private final Provider stateProvider;

  private final Provider settingsProvider;

  public MeetingItemFactory(Provider dataProvider, Provider metaProvider, Provider ownerProvider,
      Provider stateProvider, Provider settingsProvider) {
    this.dataProvider = (Provider) requireArg(dataProvider, 1);
    this.metaProvider = (Provider) requireArg(metaProvider, 2);
    this.ownerProvider = (Provider) requireArg(ownerProvider, 3);
    this.stateProvider = (Provider) requireArg(stateProvider, 4);
    this.settingsProvider = (Provider) requireArg(settingsProvider, 5);
  }

  /**
   * Returns its argument unchanged or throws NullPointerException naming its position. With the
   * holder arguments numbered from type at 1, a null ItemGroup from settingsProvider reports index
   * 8.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  public ExpandableDocumentHolder createItem(int type, LayoutInflater inflater,
      ViewGroup container) {
    // The int type needs no check because it is a primitive. Provider results are fetched in
    // constructor order, indexes 4 to 8.
    return new ExpandableDocumentHolder(type, (LayoutInflater) requireArg(inflater, 2), (ViewGroup) requireArg(container, 3), (MeetingDocumentHandler) requireArg(this.dataProvider.get(), 4), (HasLifecycle) requireArg(this.metaProvider.get(), 5), (SchedulerProvider) requireArg(this.ownerProvider.get(), 6), (SyncableImageLoader) requireArg(this.stateProvider.get(), 7), (ItemGroup) requireArg(this.settingsProvider.get(), 8));
  }

  @Override
  public ExpandableDocumentHolder createHolder(int type, LayoutInflater inflater, ViewGroup container) {
    return createItem(type, inflater, container);
  }
}
