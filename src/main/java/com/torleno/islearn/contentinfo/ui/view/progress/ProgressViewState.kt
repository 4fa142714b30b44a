/*
 * Lists the four states ProgressView.update handles: a waiting placeholder, hidden, restriction
 * texts only, or progress plus restrictions, where a null text hides that row.
 */
package com.torleno.islearn.contentinfo.ui.view.progress

import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState

sealed class ProgressViewState {

    object Waiting : ProgressViewState()

    object Hidden : ProgressViewState()

    class ShowRestrictionsOnly(
        val dateRestriction: String?,
        val locked: String?
    ) : ProgressViewState()

    class ShowProgress(
        val progress: PassingProgressViewState.Progress,
        val dateRestriction: String?,
        val locked: String?
    ) : ProgressViewState()

}
