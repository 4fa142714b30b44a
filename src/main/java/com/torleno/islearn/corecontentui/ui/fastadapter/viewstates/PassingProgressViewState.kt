/*
 * Progress indicator state: either hidden, or shown with a style and an optional current value and
 * maximum.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

sealed class PassingProgressViewState {
    object Hidden : PassingProgressViewState()

    data class Progress(
        val style: Style,
        val value: Double? = null,
        val max: Int? = null
    ) : PassingProgressViewState()

    enum class Style {
        NORMAL,
        IN_PROGRESS,
        FAILED,
    }
}
