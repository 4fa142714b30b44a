package com.torleno.islearn.feature_pulse.presentation

sealed class PulseEvent {
    /**
     * The page at url is opened again in the screen's WebView.
     */
    data class ReloadWebview(val url: String) : PulseEvent()
}
