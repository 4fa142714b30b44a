/*
 * Logs an open event and wraps a callback-based certificate download in an Observable of download
 * states. The work runs on each subscription. The listener maps start and progress callbacks to
 * InProgress, and completion to Success with the file's canonical path. Downloader failures and
 * exceptions thrown while starting are emitted as an Error state followed by completion, not
 * through onError.
 */
package com.torleno.islearn.achievements.domain

import com.torleno.islearn.achievements.analytics.newCertificateOpenEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener

import io.reactivex.Observable

import java.io.File

class OpenCertificateUseCase(
    private val downloader: ICertificateDownloader,
    private val analyticsLogger: IAnalyticsLogger
) : IOpenCertificateUseCase {

    override fun invoke(certificateId: Long): Observable<CertificateDownloadState> {
        return Observable.create { emitter ->
            try {
                // Logged before the download starts, so an open whose download later fails is
                // still counted.
                analyticsLogger.log(newCertificateOpenEvent())
                downloader
                    .download(
                        certificateId,
                        object : IDownloadFileListener {
                            override fun onStart() {
                                emitter.onNext(CertificateDownloadState.InProgress)
                            }

                            // Byte counts are ignored, so every progress callback re-emits the
                            // same InProgress object.
                            override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                                emitter.onNext(CertificateDownloadState.InProgress)
                            }

                            override fun onComplete(file: File) {
                                emitter.onNext(CertificateDownloadState.Success(file.canonicalPath))
                                emitter.onComplete()
                            }

                            // Downloader failures end the stream normally, and the state carries
                            // the error.
                            override fun onError(error: DomainError) {
                                emitter.onNext(CertificateDownloadState.Error(error))
                                emitter.onComplete()
                            }
                        }
                    )
            } catch (ex: DomainException) {
                // Covers only exceptions thrown synchronously by logging or by download itself.
                // Listener callbacks invoked later, on another thread, run outside this try.
                ex.printStackTrace()
                emitter.onNext(CertificateDownloadState.Error(ex.error))
                emitter.onComplete()
            } catch (ex: Exception) {
                // Any other exception loses its detail and maps to UNKNOWN_ERROR.
                ex.printStackTrace()
                emitter.onNext(CertificateDownloadState.Error(DomainError.UNKNOWN_ERROR))
                emitter.onComplete()
            }
        }
    }
}
