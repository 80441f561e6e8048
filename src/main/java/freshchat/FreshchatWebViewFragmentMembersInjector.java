package freshchat;

import ch.velsator.boardroom.feature.supportpanel.freshchat.FreshchatWebViewFragment;

/**
 * Field injector for FreshchatWebViewFragment; it assigns the field directly.
 */
public abstract class FreshchatWebViewFragmentMembersInjector {
    public static void injectChatService(FreshchatWebViewFragment instance, FreshchatWidget chatService) {
        instance.freshchatWebViewFactory = chatService;
    }
}
