package com.torleno.islearn.feature_services_impl.presentation

import com.torleno.islearn.feature_services_impl.data.Result

internal sealed interface ServiceListEvent {
    /**
     * A link the app has no screen for, opened in the browser.
     */
    data class OpenLink(val url: String) : ServiceListEvent
    data class ShowError(val error: Result.ErrorType) : ServiceListEvent
}
