package taskcount;

/**
 * Graph-only: built by TaskTracker_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class TaskTracker {
    private final Object taskRepository;
    private final Object analytics;

    public TaskTracker(Object taskRepository, Object analytics) {
        this.taskRepository = taskRepository;
        this.analytics = analytics;
    }
}
