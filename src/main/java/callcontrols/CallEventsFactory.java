/*
 * Collects nineteen providers for call controls and keeps them in final fields: use cases for
 * joining, leaving and toggling media, recording operations, settings and repository access, and
 * scope and dispatcher bindings. The constructor only assigns them and never calls get(). Building
 * it therefore creates none of the dependencies and cannot fail because a provider would fail.
 */
package callcontrols;

import javax.inject.Provider;

/**
 * Graph-only: AppComponent2 builds it over these providers; nothing in the tree calls it yet.
 */
public final class CallEventsFactory {
    /**
     * Each provider is stored raw, so its element type is not checked at compile time and whatever
     * it yields is seen only as Object.
     */
    private final Provider callEventMapperProvider;
    private final Provider joinCallUseCaseProvider;
    private final Provider leaveCallUseCaseProvider;
    private final Provider toggleCameraUseCaseProvider;
    private final Provider callConfigurationProvider;
    private final Provider recordingRepositoryProvider;
    private final Provider meetingRepositoryProvider;
    private final Provider callSettingsProvider;
    private final Provider eventTrackerProvider;
    private final Provider meetingStateUseCaseProvider;
    private final Provider startRecordingUseCaseProvider;
    private final Provider stopRecordingUseCaseProvider;
    private final Provider pauseRecordingUseCaseProvider;
    private final Provider toggleMicrophoneUseCaseProvider;
    private final Provider switchAudioRouteUseCaseProvider;
    private final Provider accountSettingsRepositoryProvider;
    private final Provider documentProvider;
    private final Provider applicationScopeProvider;
    private final Provider dispatchersProvider;

    /**
     * Parameters bind by position and all nineteen share the raw Provider type. Swapping two
     * arguments at a call site still compiles and quietly wires the wrong dependency into a field.
     * Null arguments are stored as given, without checks.
     */
    public CallEventsFactory(Provider callEventMapperProvider, Provider joinCallUseCaseProvider, Provider leaveCallUseCaseProvider, Provider toggleCameraUseCaseProvider, Provider callConfigurationProvider, Provider recordingRepositoryProvider, Provider meetingRepositoryProvider, Provider callSettingsProvider, Provider eventTrackerProvider, Provider meetingStateUseCaseProvider, Provider startRecordingUseCaseProvider, Provider stopRecordingUseCaseProvider, Provider pauseRecordingUseCaseProvider, Provider toggleMicrophoneUseCaseProvider, Provider switchAudioRouteUseCaseProvider, Provider accountSettingsRepositoryProvider, Provider documentProvider, Provider applicationScopeProvider, Provider dispatchersProvider) {
        this.callEventMapperProvider = callEventMapperProvider;
        this.joinCallUseCaseProvider = joinCallUseCaseProvider;
        this.leaveCallUseCaseProvider = leaveCallUseCaseProvider;
        this.toggleCameraUseCaseProvider = toggleCameraUseCaseProvider;
        this.callConfigurationProvider = callConfigurationProvider;
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.meetingRepositoryProvider = meetingRepositoryProvider;
        this.callSettingsProvider = callSettingsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.meetingStateUseCaseProvider = meetingStateUseCaseProvider;
        this.startRecordingUseCaseProvider = startRecordingUseCaseProvider;
        this.stopRecordingUseCaseProvider = stopRecordingUseCaseProvider;
        this.pauseRecordingUseCaseProvider = pauseRecordingUseCaseProvider;
        this.toggleMicrophoneUseCaseProvider = toggleMicrophoneUseCaseProvider;
        this.switchAudioRouteUseCaseProvider = switchAudioRouteUseCaseProvider;
        this.accountSettingsRepositoryProvider = accountSettingsRepositoryProvider;
        this.documentProvider = documentProvider;
        this.applicationScopeProvider = applicationScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
