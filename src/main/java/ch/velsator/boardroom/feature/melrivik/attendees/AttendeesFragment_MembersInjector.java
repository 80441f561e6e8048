/*
 * Assigns AttendeesFragment's adapter factory and analytics tracker fields directly; the two calls
 * are independent and can run in either order.
 */
package ch.velsator.boardroom.feature.melrivik.attendees;

import app.analytics.EventTracker;
import app.list.decor.DiffAdapterFactory;

/**
 * Field injectors for AttendeesFragment; each one assigns its field directly.
 */
public abstract class AttendeesFragment_MembersInjector {
    /**
     * Writes the field as passed, so the field must be visible to this package.
     */
    public static void injectAdapterFactory(AttendeesFragment instance, DiffAdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectAnalyticsTracker(AttendeesFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
