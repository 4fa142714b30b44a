/*
 * Holds the pulse screen's UI state, which is one of four screen types plus the loaded URL, and
 * starts as LOADING with no URL.
 */
package com.torleno.islearn.feature_pulse.presentation

data class PulseState(
    val screenType: ScreenType,
    val url: String?
) {
    enum class ScreenType {
        LOADING,
        CONTENT,
        SERVER_ERROR,
        NO_INTERNET
    }

    companion object {
        fun default(): PulseState = PulseState(
            screenType = ScreenType.LOADING,
            url = null
        )
    }
}
