package com.torleno.islearn.corecontentui.ui.view.progress

import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState

/**
 * An info screen's progress bar with the item's date restriction and lock texts.
 */
sealed class ProgressViewState {
    object Waiting : ProgressViewState()
    object Hidden : ProgressViewState()
    data class ShowRestrictionsOnly(val dateRestriction: String?, val locked: String?) : ProgressViewState()
    data class ShowProgress(
        val progress: PassingProgressViewState.Progress,
        val dateRestriction: String?,
        val locked: String?,
    ) : ProgressViewState()
}
