/*
 * Dagger factory for MeetingDocumentHandler. get() takes the current MeetingFragment from its
 * provider and hands it to provideMeetingView, which asks asMeetingNavigator on
 * MeetingFragmentViews.Companion for the handler.
 */
package app.meeting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;

import javax.inject.Provider;

public final class MeetingViewFactory implements Factory<MeetingDocumentHandler> {
  private final Provider<MeetingFragment> fragmentProvider;

  public MeetingViewFactory(Provider<MeetingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static MeetingViewFactory create(Provider<MeetingFragment> fragmentProvider) {
    return new MeetingViewFactory(fragmentProvider);
  }

  public static MeetingDocumentHandler provideMeetingView(MeetingFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if asMeetingNavigator yields null, so
    // get() never returns a null handler.
    return Preconditions.checkNotNullFromProvides(MeetingFragmentViews.Companion.asMeetingNavigator(fragment));
  }

  @Override
  public MeetingDocumentHandler get() {
    return provideMeetingView(fragmentProvider.get());
  }
}
