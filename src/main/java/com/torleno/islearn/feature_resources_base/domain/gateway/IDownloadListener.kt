/*
 * Suspending callback that is handed a Download when it changes.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

interface IDownloadListener {

    suspend fun onDownloadChanged(
        download: Download,
    )
}
