/*
 * The two recaptcha kinds, DIALOG and WEBVIEW, with no extra data.
 */
package com.torleno.islearn.feature_account_api.domain.recaptcha

enum class RecaptchaType {
    DIALOG,
    WEBVIEW
}
