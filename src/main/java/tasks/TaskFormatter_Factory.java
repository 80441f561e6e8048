/*
 * Supplies FilterItemBuilder instances, which need no dependencies. create() returns a new factory
 * each time, and newInstance builds a FilterItemBuilder without one.
 */
package tasks;

import app.assignees.FilterItemBuilder;
import dagger.internal.Factory;

/**
 * Builds a FilterItemBuilder; each get() builds a new one.
 */
public final class TaskFormatter_Factory implements Factory {

    public TaskFormatter_Factory() {
    }

    @Override
    public FilterItemBuilder get() {
        return newInstance();
    }

    public static TaskFormatter_Factory create() {
        return new TaskFormatter_Factory();
    }

    public static FilterItemBuilder newInstance() {
        return new FilterItemBuilder();
    }
}
