package com.torleno.islearn.feature_account_impl.ui.recaptcha

import android.webkit.JavascriptInterface

/**
 * The captcha page's bridge: the page posts the token it got (or a log line) through [post].
 */
class ReCaptchaJSInterface(private val onPost: (String) -> Unit) {
    @JavascriptInterface
    fun post(value: String?) = onPost(value.orEmpty())
}
