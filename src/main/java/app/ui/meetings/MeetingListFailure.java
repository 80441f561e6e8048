/*
 * A single shared FeatureFailure value; the private constructor makes INSTANCE the only object.
 */
package app.ui.meetings;

import ch.velsator.boardroom.core.exception.Failure;

public final class MeetingListFailure extends Failure.FeatureFailure {
    public static final MeetingListFailure INSTANCE = new MeetingListFailure();

    private MeetingListFailure() {

    }
}
