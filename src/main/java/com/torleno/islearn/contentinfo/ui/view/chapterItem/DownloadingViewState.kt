/*
 * Sealed set of download indicator states for a chapter item; only Progress carries data, a value
 * against maxValue.
 */
package com.torleno.islearn.contentinfo.ui.view.chapterItem

sealed class DownloadingViewState {
    object Hidden : DownloadingViewState()
    object Unviewable : DownloadingViewState()
    data class Progress(val value: Int, val maxValue: Int) : DownloadingViewState()
    object Options : DownloadingViewState()
    object Downloaded : DownloadingViewState()
}
