/*
 * Models a file's download lifecycle and says which actions each state allows. Every query is an
 * exhaustive when, so adding a state forces each one to be revisited.
 */
package com.torleno.islearn.feature_resources_base.domain

internal sealed class DownloadState {

    object NotStarted : DownloadState()

    object Completed : DownloadState()

    /**
     * progress is stored as given; no range is checked here.
     */
    class InProgress(val progress: Int) : DownloadState()

    object Await : DownloadState()

    object NotDownloadable : DownloadState()

    fun canDownload(): Boolean = when (this) {
        Await -> false
        Completed -> false
        NotDownloadable -> false
        NotStarted -> true
        is InProgress -> false
    }

    fun canOpen(): Boolean = when (this) {
        NotStarted -> false
        Await -> false
        NotDownloadable -> false
        is InProgress -> false
        Completed -> true
    }

    fun canDelete(): Boolean = when (this) {
        Await -> false
        NotDownloadable -> false
        NotStarted -> false
        is InProgress -> true
        Completed -> true
    }

    /**
     * Taken together: download only from NotStarted, open only when Completed, stop only while
     * InProgress, delete while InProgress or Completed.
     */
    fun canStop(): Boolean = when (this) {
        Await -> false
        Completed -> false
        NotDownloadable -> false
        NotStarted -> false
        is InProgress -> true
    }
}
