/*
 * Dagger @Provides methods expose the same MeetingFragment instance under three interface types.
 * Anything injected as FileViewerHost, FileSearchViewController or MeetingDocumentHandler receives
 * whichever fragment the graph supplies, with no wrapping or copying.
 */
package app.meeting.di

import app.navdrawer.FileViewerHost
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.feature.meeting.FileSearchViewController
import dagger.Provides

abstract class MeetingFragmentViews {
    companion object {

        @Provides
        fun asMeetingView(fragment: MeetingFragment): FileViewerHost = fragment

        @Provides
        fun asMeetingPresenter(fragment: MeetingFragment): FileSearchViewController = fragment

        @Provides
        fun asMeetingNavigator(fragment: MeetingFragment): MeetingDocumentHandler = fragment
    }
}
