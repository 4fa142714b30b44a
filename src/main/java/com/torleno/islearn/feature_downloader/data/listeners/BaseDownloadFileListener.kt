/*
 * Turns IDownloadFileListener callbacks into commands queued on a CommandProcessor under this
 * listener's key, and subclasses do the real work in the doOn* hooks when those commands run.
 * Progress is throttled to one command per NOTIFY_PERIOD, while completion and errors are always
 * queued.
 */
package com.torleno.islearn.feature_downloader.data.listeners

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import java.io.File

abstract class BaseDownloadFileListener<Key>(
	private val downloadProgressUpdater: CommandProcessor<Key>,
	private val key: Key
) : IDownloadFileListener {

	companion object {
		private const val NOTIFY_PERIOD = 1000 // millis
	}

	/**
	 * Starting at 0 queues the first progress call. For calls at t, t+400 and t+1200 ms, the t+400
	 * call is dropped because it is within 1000 ms of the last queued one.
	 */
	private var mTimeNotified: Long = 0

	override fun onStart() {}

	override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
		val timeNow = System.currentTimeMillis()
		if (timeNow - mTimeNotified > NOTIFY_PERIOD) {
			mTimeNotified = timeNow
			addCommand {
				doOnProgress(bytesDownloaded, bytesTotal)
			}
		}
	}

	override fun onComplete(file: File) {
		addCommand {
			doOnComplete(file)
		}
	}

	override fun onError(error: DomainError) {
		addCommand {
			doOnError(error)
		}
	}

	private fun addCommand(command: () -> Unit) {
		downloadProgressUpdater.addCommand(key, command)
	}

	abstract fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long)
	abstract fun doOnComplete(file: File)
	abstract fun doOnError(error: DomainError)

}
