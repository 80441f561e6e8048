package api2;

import async.Completion;

public interface LocalSource {
    /**
     * Every operation takes a Completion and returns a plain Object.
     */
    Object load(String key, Completion completion);

    Object loadAll(Completion completion);

    Object store(String key, Completion completion);
}
