package taskcount;

/**
 * Graph-only: built by TaskCounter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class TaskCounter {
    private final Object taskTracker;
    private final Object taskRepository;

    public TaskCounter(Object taskTracker, Object taskRepository) {
        this.taskTracker = taskTracker;
        this.taskRepository = taskRepository;
    }
}
