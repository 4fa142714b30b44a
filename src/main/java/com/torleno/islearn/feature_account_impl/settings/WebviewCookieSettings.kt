/*
 * Persists one Boolean flag through a DelegatesExt preference delegate, so each read or write of
 * the property goes to stored preferences.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IWebviewCookieSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class WebviewCookieSettings @Inject constructor(
    context: Context
) : IWebviewCookieSettings {
    companion object {
        private const val KEY_IS_ENABLED = "webview_cookie_settings_need_clear_cookie_on_init"
    }

    /**
     * Defaults to false until written, and is stored under KEY_IS_ENABLED.
     */
    override var authenticationInWebviewWithCookiesAvailable: Boolean by DelegatesExt.preference(context, KEY_IS_ENABLED, false)
}
