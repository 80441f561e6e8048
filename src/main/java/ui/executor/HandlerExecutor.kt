/*
 * Adapts an Android Handler to Executor by posting each command to it.
 */
package ui.executor

import android.os.Handler
import java.util.concurrent.Executor

class HandlerExecutor(private val handler: Handler) : Executor {

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
