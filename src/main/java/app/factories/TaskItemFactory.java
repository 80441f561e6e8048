/*
 * Builds DocumentDateHolder instances from a view type, inflater and parent, plus a
 * MeetingDocumentHandler, a Clock and a DateTimeFormatter taken from three providers. The
 * constructor rejects any provider that is null, and createHolder forwards to createItem.
 */
package app.factories;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import org.threeten.bp.format.DateTimeFormatter;

import javax.inject.Provider;

import time.Clock;

public final class TaskItemFactory implements AutoFactory {
  private final Provider dataProvider;

  private final Provider metaProvider;

  private final Provider ownerProvider;

  public TaskItemFactory(Provider dataProvider, Provider metaProvider, Provider ownerProvider) {
    this.dataProvider = (Provider) requireArg(dataProvider, 1);
    this.metaProvider = (Provider) requireArg(metaProvider, 2);
    this.ownerProvider = (Provider) requireArg(ownerProvider, 3);
  }

  /**
   * Throws NullPointerException naming the argument's position, so a null Clock from metaProvider
   * reports index 5. Non-null values pass through unchanged.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  public DocumentDateHolder createItem(int type, LayoutInflater inflater, ViewGroup container) {
    // Here metaProvider supplies the Clock and ownerProvider the formatter, the reverse of
    // LabelItemFactory's order.
    return new DocumentDateHolder(type, (LayoutInflater) requireArg(inflater, 2), (ViewGroup) requireArg(container, 3), (MeetingDocumentHandler) requireArg(this.dataProvider.get(), 4), (Clock) requireArg(this.metaProvider.get(), 5), (DateTimeFormatter) requireArg(this.ownerProvider.get(), 6));
  }

  @Override
  public DocumentDateHolder createHolder(int type, LayoutInflater inflater, ViewGroup container) {
    return createItem(type, inflater, container);
  }
}
