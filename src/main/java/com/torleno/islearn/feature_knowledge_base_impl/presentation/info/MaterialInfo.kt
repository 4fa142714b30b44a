/*
 * Immutable state for one material's info screen: display text, an icon resource, a state for each
 * action button and the current downloading state. The two computed properties read only
 * downloadingState, so callers get progress without branching on its subtypes.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState

data class MaterialInfo(
    val title: String,
    val description: String,
    val iconRes: Int,
    val subtitle: String,
    val openButtonState: ButtonState,
    val shareButtonState: ButtonState,
    val downloadButtonState: ButtonState,
    val downloadToStorageButtonState: ButtonState,
    val openCommentsButtonState: ButtonState,
    val bookmarkButtonState: ButtonState,
    val positiveFeedbackButtonState: FeedbackButtonState,
    val negativeFeedbackButtonState: FeedbackButtonState,
    val downloadingState: MaterialDownloadingState
) {
    val isDownloading
        get() = downloadingState is MaterialDownloadingState.Downloading

    /**
     * Downloaded maps to 100 and NotDownloaded to 0, while Downloading passes its own percent
     * through unchanged; for example, a Downloading state with percent 40 yields 40.
     */
    val downloadingPercent
        get() = when (downloadingState) {
            is MaterialDownloadingState.Downloaded -> MAX_PERCENT
            is MaterialDownloadingState.Downloading -> downloadingState.percent
            MaterialDownloadingState.NotDownloaded -> 0
        }

    companion object {
        private const val MAX_PERCENT = 100
    }
}
