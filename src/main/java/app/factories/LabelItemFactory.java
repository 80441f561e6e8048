/*
 * Builds AgendaItemHolder instances from a view type, inflater and parent, plus a
 * MeetingDocumentHandler, a DateTimeFormatter and a Clock taken from three providers. The
 * constructor rejects any provider that is null, and createHolder forwards to createItem.
 */
package app.factories;

import org.threeten.bp.format.DateTimeFormatter;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

import time.Clock;

public final class LabelItemFactory implements AutoFactory {
  private final Provider dataProvider;

  private final Provider metaProvider;

  private final Provider ownerProvider;

  public LabelItemFactory(Provider dataProvider, Provider metaProvider, Provider ownerProvider) {
    this.dataProvider = (Provider) requireArg(dataProvider, 1);
    this.metaProvider = (Provider) requireArg(metaProvider, 2);
    this.ownerProvider = (Provider) requireArg(ownerProvider, 3);
  }

  /**
   * Throws NullPointerException carrying the argument's position instead of letting a null reach
   * the holder. A provider that returns null for the formatter, for example, reports index 5.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  public AgendaItemHolder createItem(int type, LayoutInflater inflater, ViewGroup container) {
    // Provider order differs from TaskItemFactory: here metaProvider yields the formatter and
    // ownerProvider the Clock.
    return new AgendaItemHolder(type, (LayoutInflater) requireArg(inflater, 2), (ViewGroup) requireArg(container, 3), (MeetingDocumentHandler) requireArg(this.dataProvider.get(), 4), (DateTimeFormatter) requireArg(this.metaProvider.get(), 5), (Clock) requireArg(this.ownerProvider.get(), 6));
  }

  @Override
  public AgendaItemHolder createHolder(int type, LayoutInflater inflater, ViewGroup container) {
    return createItem(type, inflater, container);
  }
}
