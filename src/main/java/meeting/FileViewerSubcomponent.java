package meeting;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Injects the members of its instance; as an AndroidInjector it hands inject() on to injectMembers().
 */
public interface FileViewerSubcomponent extends AndroidInjector, MembersInjector {

    /**
     * Injects through injectMembers, so the injector also serves where an AndroidInjector is asked for.
     */
    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }
}
