package app.meeting.di;

import dagger.android.AndroidInjector;

/**
 * Declares nothing beyond AndroidInjector; this subcomponent differs only by type.
 */
public interface MeetingAgendaSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }
}
