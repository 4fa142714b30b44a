/*
 * Models what a duration display can show as a sealed set of states: duration with attempts,
 * either one alone, a waiting state, or hidden.
 */
package com.torleno.islearn.contentinfo.ui.view.duration

sealed class DurationViewState {
    data class ShowAll(
        val duration: String,
        val attemptsCount: Int,
        val maxAttemptsCount: Int,
        val accentAttempts: Boolean
    ) : DurationViewState()

    data class ShowDuration(val duration: String) : DurationViewState()
    data class ShowAttemptsCount(val count: Int, val max: Int, val accent: Boolean) :
        DurationViewState()

    object Waiting : DurationViewState()
    object Hidden : DurationViewState()
}
