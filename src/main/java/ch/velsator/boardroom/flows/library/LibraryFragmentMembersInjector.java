package ch.velsator.boardroom.flows.library;

import app.state2.FlowStateStore;

/**
 * Field injector for FileViewerFragmentCustomToolbarDecorator, the library's file viewer: the
 * feature toggles are its states serializer. It assigns the field directly.
 */
public abstract class LibraryFragmentMembersInjector {
    public static void injectFeatureToggles(FileViewerFragmentCustomToolbarDecorator instance, FlowStateStore statesSerializer) {
        instance.statesSerializer = statesSerializer;
    }
}
