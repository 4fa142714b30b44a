/*
 * Copies the webview request inspector logs to Downloads, creating a new logger from the injected
 * context on each call.
 */
package com.torleno.islearn.settings.domain

import android.content.Context

import com.torleno.islearn.coreutils.logging.WebviewRequestInspectorLogger

import javax.inject.Inject

internal class DownloadLogsUseCase @Inject constructor(
    private val context: Context
) {
    suspend operator fun invoke() {
        WebviewRequestInspectorLogger(context).copyLogsToDownloads()
    }
}
