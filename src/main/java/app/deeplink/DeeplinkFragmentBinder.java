/*
 * Writes the given DeeplinkRouter into the fragment's deeplinkHandler field, as a member-injection
 * step for DeeplinkDialogFragment.
 */
package app.deeplink;

import ch.velsator.boardroom.feature.deeplink.DeeplinkDialogFragment;

public abstract class DeeplinkFragmentBinder {

    public static void injectState(DeeplinkDialogFragment fragment, DeeplinkRouter deeplinkHandler) {
        fragment.deeplinkHandler = deeplinkHandler;
    }
}
