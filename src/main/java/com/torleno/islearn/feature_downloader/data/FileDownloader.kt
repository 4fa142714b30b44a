/*
 * Downloads a file to dirPath/fileName with AndroidNetworking, running each request inside
 * accountRequestsManager.request so the account's headers are attached. downloadAsync throttles
 * progress to one report per NOTIFY_PERIOD ms and delivers failures only through the listener.
 * download forwards every progress callback, polls isCancelled to cancel the request, and rethrows
 * failures that are not cancellations after notifying the listener. accountRequestsManager must be
 * assigned before either call.
 */
package com.torleno.islearn.feature_downloader.data

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.ANResponse
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.extensions.asException
import com.torleno.islearn.coreremote.extensions.requestHeaders
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.coreutils.weak
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import java.io.File

object FileDownloader {

	private const val NOTIFY_PERIOD = 500
	/**
	 * While this is null, both request helpers return a failed response carrying a "not
	 * initialized" error instead of downloading.
	 */
	var accountRequestsManager: IAccountRequestsManager? = null

	fun downloadAsync(data: DownloadFileData, listener: IDownloadFileListener) {
		val response = downloadAsyncRequest(data, listener)
		if (response.isSuccess) {
			// On success the result file path is rebuilt from the same dirPath and fileName that
			// createRequest passed to the download.
			listener.onComplete(File(data.dirPath + File.separator + data.fileName))
		} else {
			// If a failed response carries no error, the listener receives neither completion nor
			// error.
			response.error?.let { listener.onError(it.asException().asDomainError()) }
		}
	}

	fun download(data: DownloadFileData, isCancelled: () -> Boolean, listener: IDownloadFileListener) {
		val response = downloadRequest(data, isCancelled, listener)
		if (response.isSuccess) {
			listener.onComplete(File(data.dirPath + File.separator + data.fileName))
		} else {
			// Cancellation takes precedence over whatever error the response holds: the listener
			// gets DOWNLOAD_CANCELED and nothing is thrown.
			if (isCancelled()) {
				listener.onError(DomainError.DOWNLOAD_CANCELED)
			} else {
				val error = response.error.asException()
				listener.onError(error.asDomainError())
				// The listener is notified before the throw, so both the listener and the caller
				// observe the failure.
				throw error
			}
		}
	}

	fun cancelDownloadFile(tag: String) {
		AndroidNetworking.forceCancel(tag)
	}

	/**
	 * A remote 404 maps to FILE_NOT_FOUND, and other remote failures or unknown exception types
	 * map to SERVER_CONNECTION_ERROR. Auth and domain exceptions pass through their own error.
	 */
	private fun LearnAppException.asDomainError() = when (this) {
		is RemoteRepoException -> when (error) {
			RemoteRepoException.Type.HTTP_CLIENT_STATUS_404 -> DomainError.FILE_NOT_FOUND
			else -> DomainError.SERVER_CONNECTION_ERROR
		}
		is LearnAuthException -> error
		is DomainException -> error
		else -> DomainError.SERVER_CONNECTION_ERROR
	}

	private fun downloadAsyncRequest(
		data: DownloadFileData,
		listener: IDownloadFileListener
	): ANResponse<Any> {
		// Captured by the progress lambda, so the throttle lasts for one call. Starting at 0 lets
		// the first callback through. With later callbacks at +300 ms and +600 ms, +300 is skipped
		// (not > 500) and +600 passes.
		var mLastTimeProgressListenerCalledMillis: Long = 0
		return accountRequestsManager?.request { account ->
			val request = createRequest(account, data)
			request.setDownloadProgressListener { bytesDownloaded, bytesTotal ->
				val currentTime = System.currentTimeMillis()
				if (currentTime - mLastTimeProgressListenerCalledMillis > NOTIFY_PERIOD) {
					mLastTimeProgressListenerCalledMillis = currentTime
					listener.onProgress(bytesDownloaded, bytesTotal)
				}
			}
			val response = request.executeForDownload()
			// Swapping in a no-op listener after execution means the request no longer holds the
			// lambda that captures the caller's listener.
			request.setDownloadProgressListener { _, _ -> }
			response
		} ?: ANResponse.failed(ANError("accountRequestsManager not initialized"))
	}

	private fun downloadRequest(
		data: DownloadFileData,
		isCancelled: () -> Boolean,
		listener: IDownloadFileListener
	): ANResponse<Any> {
		return accountRequestsManager?.request { account ->
			val request = createRequest(account, data).let {
				// The progress lambda is stored on the request, so it references the request only
				// weakly. If the request is gone, cancel is skipped.
				val requestWeakLink by weak(it)
				it.setDownloadProgressListener { bytesDownloaded, bytesTotal ->
					if (isCancelled()) {
						// Cancellation is only checked inside progress callbacks, so it takes
						// effect the next time progress is reported.
						requestWeakLink?.cancel(true)
					}
					// Unknown total size is reported as the downloaded size
					listener.onProgress(bytesDownloaded, if (bytesTotal <= 0) bytesDownloaded else bytesTotal)
				}
				it
			}
			with(request) {
				val response = executeForDownload()
				this.setDownloadProgressListener { _, _ -> }
				response
			}
		} ?: ANResponse.failed(ANError("accountRequestsManager not initialized"))
	}

	/**
	 * The tag from data is what cancelDownloadFile later uses to force-cancel this request, and
	 * the URL is forced to https.
	 */
	private fun createRequest(account: LearnUser, data: DownloadFileData): ANRequest =
		AndroidNetworking.download(data.url.forceHttps(), data.dirPath, data.fileName)
			.setTag(data.tag)
			.addHeaders(account.requestHeaders)
			.setPriority(Priority.MEDIUM)
			.build()

}
