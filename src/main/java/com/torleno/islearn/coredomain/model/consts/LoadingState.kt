/*
 * Lists eight loading states, including queueing, uploading, partial downloads and
 * non-downloadable items.
 */
package com.torleno.islearn.coredomain.model.consts

enum class LoadingState {
    IDLE,
    DOWNLOADED,
    DOWNLOADING,
    UPLOADING,
    FAILED,
    QUEUED,
    PARTIALLY_DOWNLOADED,
    NOT_DOWNLOADABLE
}
