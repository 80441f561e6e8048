package videocallscreen;

import androidx.lifecycle.SavedStateHandle;
import assisted.AssistedFactory;
import dagger.internal.Factory;
import ch.velsator.boardroom.feature.videocall.VideoCallViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import melrivik.PresentationModeViewModel;
import videocall.jitsi.VideoCallOptionsProvider;

/**
 * Creates a VideoCallViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class VideoCallViewModelFactory implements AssistedFactory {
    private final Provider melriVikManagerProvider;
    private final Provider getVideoCallOptionProvider;

    public VideoCallViewModelFactory(Provider melriVikManagerProvider, Provider getVideoCallOptionProvider) {
        this.melriVikManagerProvider = melriVikManagerProvider;
        this.getVideoCallOptionProvider = getVideoCallOptionProvider;
    }

    @Override
    public VideoCallViewModel create(SavedStateHandle handle) {
        return new VideoCallViewModel((PresentationModeViewModel) melriVikManagerProvider.get(), (VideoCallOptionsProvider) getVideoCallOptionProvider.get(), handle);
    }

    public static Factory<VideoCallViewModelFactory> create(Provider melriVikManagerProvider, Provider getVideoCallOptionProvider) {
        return InstanceFactory.create(new VideoCallViewModelFactory(melriVikManagerProvider, getVideoCallOptionProvider));
    }
}
