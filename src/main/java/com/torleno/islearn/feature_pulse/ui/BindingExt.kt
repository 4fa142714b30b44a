/*
 * Shows a PulseState.ScreenType on the shared web-view layout. CONTENT shows the web view and
 * hides the empty layout. Every other type hides the web view behind the empty layout, set up for
 * loading, server error or no internet. Both error states receive onRefresh so the user can retry.
 */
package com.torleno.islearn.feature_pulse.ui

import android.webkit.WebView
import com.torleno.islearn.core_ui_kit.databinding.FragmentBaseWebviewBinding
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_pulse.presentation.PulseState

/**
 * isEmptyImageEnabled and onRefresh are used only by the two error branches.
 */
internal fun FragmentBaseWebviewBinding.renderScreenType(
    webView: WebView,
    type: PulseState.ScreenType,
    isEmptyImageEnabled: Boolean,
    onRefresh: () -> Unit
) {
    when (type) {
        PulseState.ScreenType.LOADING -> {
            webView.invisible()
            emptyLayout.visible()
            emptyScreenView.setLoadingState()
        }
        PulseState.ScreenType.CONTENT -> {
            webView.visible()
            emptyLayout.gone()
        }
        PulseState.ScreenType.SERVER_ERROR -> {
            webView.invisible()
            emptyLayout.visible()
            emptyScreenView.setServerErrorState(isEmptyImageEnabled, onRefresh)
        }
        PulseState.ScreenType.NO_INTERNET -> {
            webView.invisible()
            emptyLayout.visible()
            emptyScreenView.setNoInternetState(isEmptyImageEnabled, onRefresh)
        }
    }
}
