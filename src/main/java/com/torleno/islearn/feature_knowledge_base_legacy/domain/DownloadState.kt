/*
 * Models a file's download lifecycle and answers which user actions each state allows. Only
 * Completed can be opened. Only NotStarted can be downloaded. Only InProgress can be stopped.
 * InProgress and Completed can both be deleted. Await and NotDownloadable allow none of these
 * actions.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

sealed class DownloadState {
    object Await : DownloadState()
    class InProgress(val progress: Int, override val fileId: Long) : DownloadState()
    object Completed : DownloadState()
    object NotStarted : DownloadState()
    object NotDownloadable : DownloadState()

    /**
     * Only InProgress overrides this with a real id; every other state reports 0.
     */
    open val fileId: Long get() = 0

    fun canOpen(): Boolean =
        when (this) {
            is NotStarted -> false
            is Await -> false
            is InProgress -> false
            Completed -> true
            NotDownloadable -> false
        }

    fun canDownload(): Boolean =
        when (this) {
            is NotStarted -> true
            is Await -> false
            is InProgress -> false
            Completed -> false
            NotDownloadable -> false
        }

    fun canDelete(): Boolean =
        when (this) {
            is NotStarted -> false
            is Await -> false
            is InProgress -> true
            Completed -> true
            NotDownloadable -> false
        }

    fun canStop(): Boolean =
        when (this) {
            is NotStarted -> false
            is Await -> false
            is InProgress -> true
            Completed -> false
            NotDownloadable -> false
        }

}
