package T5;

/**
 * Graph-only: built by NotificationCounter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class NotificationCounter {
    private final Object notificationRepository;
    private final Object dispatcher;
    private final Object notificationSettings;

    public NotificationCounter(Object notificationRepository, Object dispatcher, Object notificationSettings) {
        this.notificationRepository = notificationRepository;
        this.dispatcher = dispatcher;
        this.notificationSettings = notificationSettings;
    }
}
