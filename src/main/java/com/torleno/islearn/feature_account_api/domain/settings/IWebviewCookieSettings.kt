/*
 * Read-write flag saying whether webview sign-in with cookies is available.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IWebviewCookieSettings {
    var authenticationInWebviewWithCookiesAvailable: Boolean
}
