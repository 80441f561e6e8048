/*
 * Builds FeedbackSwitchHolder instances for a list by combining the caller's view type, inflater
 * and parent with five dependencies taken from providers. createHolder delegates to createItem,
 * which calls get() on every provider for each holder and null-checks each argument before
 * constructing.
 */
package app.factories;

import app.analytics.EventTracker;
import app.list.decor.AutoFactory;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

import kotlin.Lazy;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

public final class ItemFactory implements AutoFactory {
  private final Provider dataProvider;

  private final Provider metaProvider;

  private final Provider ownerProvider;

  private final Provider stateProvider;

  private final Provider settingsProvider;

  public ItemFactory(Provider dataProvider, Provider metaProvider, Provider ownerProvider,
      Provider stateProvider, Provider settingsProvider) {
    this.dataProvider = (Provider) requireArg(dataProvider, 1);
    this.metaProvider = (Provider) requireArg(metaProvider, 2);
    this.ownerProvider = (Provider) requireArg(ownerProvider, 3);
    this.stateProvider = (Provider) requireArg(stateProvider, 4);
    this.settingsProvider = (Provider) requireArg(settingsProvider, 5);
  }

  /**
   * Fails fast with a NullPointerException naming the argument's position, so a null container in
   * createItem reports index 3. Otherwise it returns the argument unchanged so it can be cast
   * inline.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  /**
   * Indexes 4 to 8 follow the holder constructor order: dataProvider gives the EventTracker,
   * metaProvider the MeetingDocumentHandler, ownerProvider the Lazy, stateProvider the
   * HasLifecycle and settingsProvider the SchedulerProvider.
   */
  public FeedbackSwitchHolder createItem(int type, LayoutInflater inflater, ViewGroup container) {
    return new FeedbackSwitchHolder(type, (LayoutInflater) requireArg(inflater, 2), (ViewGroup) requireArg(container, 3), (EventTracker) requireArg(this.dataProvider.get(), 4), (MeetingDocumentHandler) requireArg(this.metaProvider.get(), 5), (Lazy) requireArg(this.ownerProvider.get(), 6), (HasLifecycle) requireArg(this.stateProvider.get(), 7), (SchedulerProvider) requireArg(this.settingsProvider.get(), 8));
  }

  @Override
  public FeedbackSwitchHolder createHolder(int type, LayoutInflater inflater, ViewGroup container) {
    return createItem(type, inflater, container);
  }
}
