/*
 * Downloads a file over an account-authenticated AndroidNetworking request into
 * data.dirPath/data.fileName, reporting progress, completion or failure to an
 * IDownloadFileListener. download and downloadAsync each run a private helper inside
 * accountRequestsManager.request. They then map the ANResponse to onComplete with the saved File,
 * or to onError with a DomainError. accountRequestsManager is lateinit, so it must be assigned
 * before any download starts.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.androidnetworking.common.Priority
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.consts.RemoteRepoError
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.exceptions.toException
import com.torleno.islearn.coreremote.extensions.getAccountHeaders
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.coreutils.weak
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import java.io.File

object FileDownloader {

    /**
     * Minimum milliseconds between forwarded progress callbacks; the check is strictly greater, so
     * a callback exactly 500 ms later is dropped.
     */
    private const val NOTIFY_PERIOD = 500

    lateinit var accountRequestsManager: IAccountRequestsManager

    @SuppressWarnings("ThrowsCount")
    fun download(
        account: LearnAccountData,
        data: DownloadFileData,
        isCancelled: () -> Boolean,
        listener: IDownloadFileListener
    ) {
        val response = downloadRequest(account, data, isCancelled, listener)
        if (response.isSuccess) {
            listener.onComplete(File(data.dirPath + File.separator + data.fileName))
        } else {
            when {
                // Cancellation is checked before the error is mapped. A failure caused by the
                // cancel in the progress listener is therefore reported as DOWNLOAD_CANCELED, and
                // nothing is thrown.
                isCancelled() -> listener.onError(DomainError.DOWNLOAD_CANCELED)

                else -> {
                    val exception = toException(response.error)
                    val error = when (exception) {
                        is RemoteRepoException -> {
                            // Only a 404 becomes FILE_NOT_FOUND; every other remote status counts
                            // as a connection error.
                            if (exception.error == RemoteRepoError.HTTP_CLIENT_STATUS_404) {
                                DomainError.FILE_NOT_FOUND
                            } else {
                                DomainError.SERVER_CONNECTION_ERROR
                            }
                        }

                        is LearnAuthException -> exception.error
                        is DomainException -> exception.error
                        else -> DomainError.SERVER_CONNECTION_ERROR
                    }
                    listener.onError(error)
                    // The listener receives the mapped error first, then the exception propagates
                    // to the caller.
                    throw exception
                }
            }
        }
    }

    /**
     * Cancels the AndroidNetworking requests carrying this tag, which is the data.tag set on each
     * request builder.
     */
    fun cancelDownloadFile(tag: String) {
        AndroidNetworking.forceCancel(tag)
    }

    fun downloadAsync(
        account: LearnAccountData,
        data: DownloadFileData,
        listener: IDownloadFileListener
    ) {
        val response = downloadAsyncRequest(account, data, listener)
        if (response.isSuccess) {
            listener.onComplete(File(data.dirPath + File.separator + data.fileName))
        } else if (response.error != null) {
            val exception = toException(response.error)
            val error = when (exception) {
                is RemoteRepoException -> DomainError.SERVER_CONNECTION_ERROR

                is LearnAuthException -> exception.error

                is DomainException -> exception.error

                else -> DomainError.SERVER_CONNECTION_ERROR
            }

            listener.onError(error)
        }
    }

    private fun downloadRequest(
        account: LearnAccountData,
        data: DownloadFileData,
        isCancelled: () -> Boolean,
        listener: IDownloadFileListener
    ): ANResponse<*> {
        return accountRequestsManager.request(account) {

            @Suppress("Reformatting")
            val request = AndroidNetworking
                .download(forceHttps(data.url), data.dirPath, data.fileName)
                .setTag(data.tag)
                .addHeaders(getAccountHeaders(account))
                .setPriority(Priority.MEDIUM)
                .build()
            val requestWeakLink by weak(request)

            // Starts at 0, so the first progress callback always passes the throttle; the lambda
            // below updates it.
            var downloadTimeNotified = 0L
            request.setDownloadProgressListener { bytesDownloaded, totalBytes ->

                if (isCancelled()) {
                    // Cancellation is only polled when a progress callback arrives. The cancelled
                    // request then ends as a failed response, which download handles.
                    requestWeakLink?.cancel(true)
                }

                val now = System.currentTimeMillis()
                // Throttle example: callbacks at t, t+200 and t+600 forward only those at t and
                // t+600, since t+200 is within 500 ms of t.
                if (now - downloadTimeNotified > NOTIFY_PERIOD) {
                    downloadTimeNotified = now
                    listener.onProgress(bytesDownloaded, totalBytes)
                }
            }
            request.executeForDownload()
        }
    }

    private fun downloadAsyncRequest(
        account: LearnAccountData,
        data: DownloadFileData,
        listener: IDownloadFileListener
    ): ANResponse<*> {
        var downloadTimeNotified = 0L
        val downloadUrl = forceHttps(data.url)

        return accountRequestsManager.request(account) {

            @Suppress("Reformatting")
            val request = AndroidNetworking.download(downloadUrl, data.dirPath, data.fileName)
                .setTag(data.tag)
                .addHeaders(getAccountHeaders(account))
                .setPriority(Priority.MEDIUM)
                .build()

            // Same throttle as downloadRequest, but with no cancellation check; the only way to
            // stop it is cancelDownloadFile with data.tag.
            request.setDownloadProgressListener { bytesDownloaded, totalBytes ->

                val now = System.currentTimeMillis()

                if (now - downloadTimeNotified > NOTIFY_PERIOD) {
                    downloadTimeNotified = now
                    listener.onProgress(bytesDownloaded, totalBytes)
                }
            }
            request.executeForDownload()
        }
    }
}
