package com.torleno.islearn.coredomain.model.consts

/**
 * The loading state an item has while its download is in this state.
 */
fun DownloadProgressState.asLoadingState(): LoadingState = when (this) {
    DownloadProgressState.BEFORE_START -> LoadingState.QUEUED
    DownloadProgressState.DOWNLOADING -> LoadingState.DOWNLOADING
    DownloadProgressState.FAILED -> LoadingState.FAILED
    DownloadProgressState.FINISH -> LoadingState.DOWNLOADED
}

/**
 * The download state an item in this loading state reports; an item that is not loading reports
 * BEFORE_START.
 */
fun toDownloadProgressState(state: LoadingState): DownloadProgressState = when (state) {
    LoadingState.DOWNLOADED -> DownloadProgressState.FINISH
    LoadingState.DOWNLOADING, LoadingState.PARTIALLY_DOWNLOADED, LoadingState.UPLOADING -> DownloadProgressState.DOWNLOADING
    LoadingState.FAILED -> DownloadProgressState.FAILED
    LoadingState.IDLE, LoadingState.QUEUED, LoadingState.NOT_DOWNLOADABLE -> DownloadProgressState.BEFORE_START
}
