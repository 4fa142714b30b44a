/*
 * Turns raw download callbacks into commands queued on a command processor under this listener's
 * key. Each callback wraps a subclass hook in a lambda, so the hooks run whenever the processor
 * executes queued commands. Progress is throttled to at most one queued update per NOTIFY_PERIOD.
 * Completion and errors are queued every time. onStart does nothing.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import java.io.File

abstract class DownloadFileListener<Key>(
    downloadProgressUpdater: CommandProcessor<in Key>,
    private val key: Key,
): IDownloadFileListener {
    private val downloadProgressUpdater: CommandProcessor<Key>
    /**
     * It starts at 0, so the first progress callback always passes the period check.
     */
    private var mTimeNotified: Long = 0

    init {
        this.downloadProgressUpdater = downloadProgressUpdater as CommandProcessor<Key>
    }

    override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
        val curTime = System.currentTimeMillis()
        // Updates inside the period are dropped, not deferred. For example, after a notification
        // at 1000, a call at 3500 (gap 2500) is skipped and one at 4001 (gap 3001) is queued.
        if (curTime - mTimeNotified > NOTIFY_PERIOD) {
            // The timestamp is set before queuing, so the period is measured from when the last
            // update was enqueued.
            mTimeNotified = curTime
            addCommand { doOnProgress(bytesDownloaded, bytesTotal) }
        }
    }

    override fun onStart() {}

    override fun onComplete(file: File) {
        addCommand { doOnComplete(file) }
    }

    override fun onError(error: DomainError) {
        addCommand { doOnError(error) }
    }

    abstract fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long)
    abstract fun doOnComplete(file: File)
    abstract fun doOnError(error: DomainError)

    private fun addCommand(command: () -> Unit) {
        downloadProgressUpdater.addCommand(this.key, command)
    }

    companion object {
        /**
         * In milliseconds, compared against System.currentTimeMillis differences.
         */
        private const val NOTIFY_PERIOD = 3000
    }

}
