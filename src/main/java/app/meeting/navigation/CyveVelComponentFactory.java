/*
 * Builds a MeetingNavigator through its one static create method, which hands the given Lazy
 * straight to the constructor.
 */
package app.meeting.navigation;

import dagger.internal.Factory;

import dagger.Lazy;

public abstract class CyveVelComponentFactory implements Factory {

    public static MeetingNavigator create(
            Lazy factory
    ) {
        return new MeetingNavigator(factory);
    }
}
