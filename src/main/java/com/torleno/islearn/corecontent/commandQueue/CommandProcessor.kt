package com.torleno.islearn.corecontent.commandQueue

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs commands one at a time on its own thread, in the order they were added. The key names
 * what a command works on, such as the list being synced or the item being downloaded.
 */
class CommandProcessor<T> {

    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "CommandProcessor").apply { isDaemon = true }
    }

    fun addCommand(key: T, command: () -> Unit) {
        mExecutor.execute {
            try {
                command()
            } catch (e: RuntimeException) {
                timber.log.Timber.e(e, "Command for $key failed")
            }
        }
    }
}
