/*
 * Downloads a certificate by id and exposes the download as a flow of states. It logs an open
 * event, then hands the downloader a listener. The listener pushes InProgress, Success with the
 * file's canonical path, or Error into the channel, and closes it on completion or error.
 * Exceptions thrown by the download call itself are logged and turned into Error states.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.achievements.analytics.logCertificateOpenEvent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import ispring.islearn.core_dagger2.FeatureScope

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@FeatureScope
class OpenUserCertificateUseCase @Inject constructor(
    private val downloader: ICertificateDownloader,
    private val analyticsLogger: IAnalyticsLogger
) : IOpenUserCertificateUseCase {

    /**
     * callbackFlow runs this block once per collector, so each collection starts a separate
     * download and logs a separate event.
     */
    override fun invoke(certificateId: Long): Flow<CertificateDownloadState> = callbackFlow {
        try {
            analyticsLogger.logCertificateOpenEvent()
            downloader.download(
                certificateId = certificateId,
                listener = object : IDownloadFileListener {
                    override fun onStart() {
                        trySend(CertificateDownloadState.InProgress)
                    }

                    override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                        // Byte counts are ignored, so every progress callback emits the same
                        // InProgress value. trySend drops it without suspending if the buffer is
                        // full or closed.
                        trySend(CertificateDownloadState.InProgress)
                    }

                    override fun onComplete(file: File) {
                        trySend(CertificateDownloadState.Success(file.canonicalPath))
                        // Closing after the terminal state ends the flow and lets awaitClose below
                        // return.
                        close()
                    }

                    override fun onError(error: DomainError) {
                        trySend(CertificateDownloadState.Error(error))
                        close()
                    }
                }
            )
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            trySend(CertificateDownloadState.Error(e.error))
            close()
        } catch (e: Exception) {
            analyticsLogger.log(e)
            trySend(CertificateDownloadState.Error(DomainError.UNKNOWN_ERROR))
            close()
        }

        // Suspends until a listener or catch block calls close, or the collector cancels. Without
        // it, callbackFlow fails when the block returns before the channel is closed.
        awaitClose()
    }
}
