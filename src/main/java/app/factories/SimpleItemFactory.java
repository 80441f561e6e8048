/*
 * Builds LevelItemHolder instances from the caller's view type, inflater and parent, plus one
 * MeetingDocumentHandler from a provider. createHolder forwards to createItem.
 */
package app.factories;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

public final class SimpleItemFactory implements AutoFactory {
  private final Provider dataProvider;

  public SimpleItemFactory(Provider dataProvider) {
    this.dataProvider = (Provider) requireArg(dataProvider, 1);
  }

  /**
   * Throws NullPointerException with the argument's position, so a null inflater gives index 2.
   * Otherwise it returns the argument for inline casting.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  public LevelItemHolder createItem(int type, LayoutInflater inflater, ViewGroup container) {
    // get() runs on each call, so every holder asks the provider anew.
    return new LevelItemHolder(type, (LayoutInflater) requireArg(inflater, 2), (ViewGroup) requireArg(container, 3), (MeetingDocumentHandler) requireArg(this.dataProvider.get(), 4));
  }

  @Override
  public LevelItemHolder createHolder(int type, LayoutInflater inflater, ViewGroup container) {
    return createItem(type, inflater, container);
  }
}
