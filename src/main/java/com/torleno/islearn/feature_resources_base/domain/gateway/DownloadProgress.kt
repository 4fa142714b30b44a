/*
 * Describes a download as started, completed, in progress with an Int amount, or failed with a
 * DownloadError, a type string and an optional estimate and cause.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

sealed class DownloadProgress {

    object Started : DownloadProgress()

    object Completed : DownloadProgress()

    class InProgress(
        val progress: Int,
    ) : DownloadProgress()

    class Error(
        val value: DownloadError,
        val type: String,
        val estimatedMillis: Long?,
        val throwable: Throwable?,
    ) : DownloadProgress()
}
