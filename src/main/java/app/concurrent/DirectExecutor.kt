/*
 * Runs each command synchronously on the calling thread; INSTANCE is the only value.
 */
package app.concurrent

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString() = "DirectExecutor"
}
