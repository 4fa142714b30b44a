/*
 * One-off screen events: a reset-password link error, a link to open in the browser, an OpenID
 * Connect Intent to start, and two dialogs without payload.
 */
package com.torleno.islearn.feature_account_impl.presentation.initUrl

import android.content.Intent
import com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent

internal sealed interface UrlInitEvent {
    data class ShowLinkError(val error: ResetPasswordLinkEvent.ShowError) : UrlInitEvent
    data class OpenInBrowser(val link: String) : UrlInitEvent
    data class StartOpenIdConnectEvent(val intent: Intent) : UrlInitEvent
    object ShowTwoFactorRequiredErrorDialog : UrlInitEvent
    object ShowUnsupportedApiVersionDialog : UrlInitEvent
}
